/*
 * Sends an email-change request to the server as JSON, adding a bearer header whenever tokens are
 * held. When token management is on, a 401 triggers refresh() and one retry. Any final non-success
 * status becomes an ApiException.
 */
package app.obtetix.net

import app.obtetix.sync.SyncApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject

class ServerApi(
    val baseUrl: String,
    private val http: HttpClient,
    private val manageTokens: Boolean,
) : SyncApi {

    /**
     * Starts null, so the first request goes out without a bearer header.
     */
    private var tokens: Tokens? = null

    /** Solicita a troca de e-mail. */
    suspend fun changeEmail(emailNovo: String, senha: String) {
        val pedido = ChangeEmail(senha, emailNovo)
        // trimEnd removes trailing slashes so a baseUrl ending in '/' doesn't produce '//' before
        // api.
        var resp = http.post("${baseUrl.trimEnd('/')}/api/v1/conta/email/") {
            tokens?.let { bearerAuth(it.access) }
            contentType(ContentType.Application.Json)
            setBody(pedido)
        }
        // Em 401, renova os tokens e repete o pedido uma vez.
        if (manageTokens && resp.status == HttpStatusCode.Unauthorized && refresh()) {
            resp = http.post("${baseUrl.trimEnd('/')}/api/v1/conta/email/") {
                tokens?.let { bearerAuth(it.access) }
                contentType(ContentType.Application.Json)
                setBody(pedido)
            }
        }
        if (!resp.status.isSuccess()) throw ApiException(resp.status.value, message(resp.bodyAsText()))
        // The body is parsed only to require a JSON object; its value is discarded.
        resp.body<JsonObject>()
    }

}
