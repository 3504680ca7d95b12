/*
 * ServerApi sends JSON requests under baseUrl's api/v1 path. It decodes successful bodies into
 * KdfParams or PullResult, and turns any other status into an ApiException. When manageTokens is
 * set, a 401 makes pull call refresh() and retry once with the current access token.
 */
package app.obtetix.net

import app.obtetix.crypto.KdfParams
import app.obtetix.sync.PullResult
import app.obtetix.sync.SyncApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess

class ServerApi(
    val baseUrl: String,
    private val http: HttpClient,
    private val manageTokens: Boolean,
) : SyncApi {

    /**
     * While this is null, requests go out with no Authorization header.
     */
    var tokens: Tokens? = null
        private set

    /**
     * Busca os parametros do KDF da conta. Pedido publico, feito antes do login: vai sem token.
     */
    suspend fun prelogin(email: String): KdfParams {
        val path = "conta/prelogin/"
        val auth = false
        val body = Email(email)
        // trimEnd('/') keeps a single slash, so baseUrl "srv/" yields
        // "srv/api/v1/conta/prelogin/".
        var response = http.post("${baseUrl.trimEnd('/')}/api/v1/conta/prelogin/") {
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        // Token vencido: renova e repete o pedido uma vez (so para pedidos autenticados).
        if (manageTokens && response.status == HttpStatusCode.Unauthorized && auth) {
            if (refresh()) {
                response = http.post("${baseUrl.trimEnd('/')}/api/v1/$path") {
                    if (auth) tokens?.let { bearerAuth(it.access) }
                    contentType(ContentType.Application.Json)
                    setBody(body)
                }
            }
        }
        // Only 2xx statuses decode; otherwise the exception carries the numeric status and
        // message() applied to the UTF-8 body text.
        return if (response.status.isSuccess()) {
            response.body<KdfParams>()
        } else throw ApiException(response.status.value, message(response.bodyAsText(Charsets.UTF_8)))
    }

    @Throws(ApiException::class)
    override suspend fun pull(familiaId: String, cursor: Long, limite: Int): PullResult {
        // For familiaId "f1", cursor 40 and limite 100, this is
        // "familias/f1/registros/?depois=40&limite=100"; familiaId is inserted unescaped.
        val path = "familias/$familiaId/registros/?depois=$cursor&limite=$limite"
        var response = http.get("${baseUrl.trimEnd('/')}/api/v1/$path") {
            tokens?.let { bearerAuth(it.access) }
        }
        // Token vencido: renova e repete o pedido uma vez.
        if (manageTokens && response.status == HttpStatusCode.Unauthorized) {
            if (refresh()) {
                response = http.get("${baseUrl.trimEnd('/')}/api/v1/$path") {
                    tokens?.let { bearerAuth(it.access) }
                }
            }
        }
        return if (response.status.isSuccess()) {
            response.body<PullResult>()
        } else throw ApiException(response.status.value, message(response.bodyAsText(Charsets.UTF_8)))
    }

}
