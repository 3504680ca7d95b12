/*
 * Wraps an HttpClient as the SyncApi implementation and adds a recovery call that posts a JSON
 * body to a fixed path under the base URL.
 */
package app.obtetix.net

import app.obtetix.crypto.KdfParams
import app.obtetix.sync.SyncApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject

class ServerApi(
    private var tokens: Tokens?,
    private val manageTokens: Boolean,
    private val http: HttpClient,
) : SyncApi {

    // Sends the account recovery completion without an access token; a failed status
    // is turned into an ApiException carrying the server's message.
    suspend fun recoveryFinish(
        email: String,
        recoveryToken: String,
        new: String,
        params: KdfParams,
        saltB64: String,
    ) {
        // Trimming trailing slashes from the base URL keeps a single slash before the path, so a
        // base ending in "/" still yields ".../api/v1/...".
        val res = http.post("${getBaseUrl().trimEnd('/')}/api/v1/conta/recuperar/concluir/") {
            contentType(ContentType.Application.Json)
            setBody(RecoveryFinish(email, recoveryToken, new, params, saltB64))
        }
        if (!res.status.isSuccess()) throw ApiException(res.status.value, message(res.bodyAsText()))
        // The success body is decoded as a JsonObject and discarded, so a body that is not a JSON
        // object still makes the call throw.
        res.body<JsonObject>()
    }
}
