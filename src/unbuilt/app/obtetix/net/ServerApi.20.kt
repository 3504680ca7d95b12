package app.obtetix.net

import app.obtetix.sync.SyncApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject

/**
 * Client for the sync/family backend.
 */
class ServerApi(
    val baseUrl: String,
    private val http: HttpClient,
    /**
     * When true, a 401 response triggers one token refresh and a single retry of the request.
     */
    private val manageTokens: Boolean = false,
) : SyncApi {

    /**
     * Session tokens whose access token is sent as `Authorization: Bearer`; null when none are set.
     */
    private var tokens: Tokens? = null

    /**
     * Submits a new key epoch for the family; throws [ApiException] with the server's message on a
     * non-2xx response.
     */
    suspend fun rotate(
        familyId: String,
        keyEpoch: Int,
        memberWraps: Map<String, String>,
        onCreate: String,
    ) {
        val path = "familias/$familyId/epocas/"
        val response = authedRequest(
            path = path,
            method = HttpMethod.Post,
            body = Rotate(keyEpoch, memberWraps, onCreate),
        )
        if (!response.status.isSuccess()) {
            // The status code is kept alongside the server's message taken from the UTF-8 body.
            throw ApiException(response.status.value, message(response.bodyAsText(Charsets.UTF_8)))
        }
        // A 2xx body must still decode as a JSON object, or this call throws.
        response.body<JsonObject>()
    }

    /**
     * Issue [method] to [path] with the access token, if any, and a JSON [body]; on a 401 (when
     * [manageTokens]), refresh once and retry with the rotated token. Returns the final response
     * (which may still be a non-2xx after the one refresh).
     */
    private suspend inline fun <reified T : Any> authedRequest(
        path: String,
        method: HttpMethod,
        body: T? = null,
    ): HttpResponse {
        val response = http.request {
            this.method = method
            // trimEnd makes a base URL with or without a trailing slash give one separator, e.g.
            // "host/" and "host" both become "host/api/v1/familias/7/epocas/".
            url(baseUrl.trimEnd('/') + "/api/v1/" + path)
            // With no tokens set the request goes out without an Authorization header.
            tokens?.let { bearerAuth(it.access) }
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        // Without token management a 401 is handed back unchanged to the caller.
        if (!manageTokens) return response
        // Refresh only on a genuine 401, then retry once.
        return if (response.status == HttpStatusCode.Unauthorized && refresh()) {
            // Rebuilt rather than reused, so the access token is read again after refresh() has
            // replaced it; no further retry follows, even on a second 401.
            http.request {
                this.method = method
                url(baseUrl.trimEnd('/') + "/api/v1/" + path)
                tokens?.let { bearerAuth(it.access) }
                contentType(ContentType.Application.Json)
                setBody(body)
            }
        } else {
            response
        }
    }

    /**
     * Replace the session tokens used for requests.
     */
    fun setTokens(tokens: Tokens?) {
        this.tokens = tokens
    }
}
