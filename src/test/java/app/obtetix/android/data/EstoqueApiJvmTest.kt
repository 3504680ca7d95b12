/*
 * Builds EstoqueApi with Retrofit over an OkHttp client whose interceptor answers every request
 * with the same 200 JSON profile and records the request's method and URL. The converter factory
 * decodes every response body as Me, whatever type is asked for, which is enough because me() is
 * the only call made.
 */
package app.obtetix.android.data

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** EstoqueApi bound by Retrofit, the server answered by an interceptor. */
class EstoqueApiJvmTest {
    @Test fun theProfileIsFetched() {
        var asked = ""
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            asked = "${chain.request().method} ${chain.request().url}"
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"username":"ana","is_admin":true}""".toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Ignores `type`, so any other call made through this api would also be decoded as Me.
        val json = object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
                Converter<ResponseBody, Me> { Json.decodeFromString(Me.serializer(), it.string()) }
        }
        val api = Retrofit.Builder().baseUrl("http://localhost/api/v1/").client(client).addConverterFactory(json).build()
            .create(EstoqueApi::class.java)
        assertEquals("ana", runBlocking { api.me() }.username)
        // The trailing slash on the base URL keeps api/v1/ in the resolved path, so this checks
        // the full URL that me() requests.
        assertEquals("GET http://localhost/api/v1/auth/me/", asked)
    }
}
