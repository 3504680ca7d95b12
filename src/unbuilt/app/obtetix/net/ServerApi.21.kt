/*
 * Registers accounts against a REST server and implements SyncApi over a shared HttpClient. The
 * signup call posts a JSON body under the base URL and turns any non-success status into an
 * ApiException.
 */
package app.obtetix.net

import app.obtetix.crypto.AccountKeys
import app.obtetix.sync.SyncApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

class ServerApi(val baseUrl: String, private val http: HttpClient, private val manageTokens: Boolean = true) : SyncApi {

    /**
     * Starts null and can be assigned only inside this class.
     */
    var tokens: Tokens? = null
        private set

    companion object {
        /**
         * Tolerates extra fields in server replies and always sends fields that keep their default
         * values.
         */
        val JSON = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    }

    /** Registers a new account; throws [ApiException] when the server rejects the request. */
    suspend fun signup(email: String, authKey: String, recoveryKey: String, keys: AccountKeys) {
        val r = http.post("${baseUrl.trimEnd('/')}/api/v1/conta/cadastro/") {
            contentType(ContentType.Application.Json)
            setBody(Signup(email, authKey, recoveryKey, keys))
        }
        // Carries the numeric HTTP status together with text derived from the error body.
        if (!r.status.isSuccess()) throw ApiException(r.status.value, message(r.bodyAsText()))
        // The reply is parsed but discarded, so a success body that is not a JSON object still
        // fails.
        r.body<JsonObject>()
    }

    @Serializable
    private data class ChangeEmail(val authKey: String, val email: String)

}
