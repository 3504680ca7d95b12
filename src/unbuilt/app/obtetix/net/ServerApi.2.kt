package app.obtetix.net

import app.obtetix.domain.AnvisaFeed
import app.obtetix.sync.SyncApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLParameter
import io.ktor.http.isSuccess

/**
 * Cliente HTTP da API do núcleo.
 *
 * Implementa a interface `SyncApi` do sincronizador. Aqui há só o transporte e a gestão
 * da sessão (token expirado → renovar e repetir uma vez).
 */
class ServerApi(
    /** URL-base do núcleo; as rotas ficam sob `/api/v1/`. */
    val baseUrl: String,
    /** Se este cliente renova o token quando o núcleo responde `401`. */
    private val manageTokens: Boolean,
    private val http: HttpClient,
) : SyncApi {

    // Tokens em memória: bons enquanto o processo vive.
    private var tokens: Tokens? = null

    /** A conta do obtetix logado, lida diretamente do núcleo. */
    suspend fun account(): AccountInfo {
        // Trimming trailing slashes keeps a single `/` before `api`, whether or not baseUrl ends
        // with one.
        val url = "${baseUrl.trimEnd('/')}/api/v1/conta/"
        var response = http.get(url) {
            // With no tokens held, the request goes out without an Authorization header.
            tokens?.let { bearerAuth(it.access) }
        }
        // 401 com sessão gerida: renova o token e repete o pedido uma vez.
        if (manageTokens && response.status == HttpStatusCode.Unauthorized && refresh()) {
            // The tokens are read again here, so the retry sends whatever token is current after
            // refresh().
            response = http.get(url) {
                tokens?.let { bearerAuth(it.access) }
            }
        }
        if (response.status.isSuccess()) return response.body()
        // Any non-2xx status, including a second 401 after the single retry, becomes an
        // ApiException.
        throw ApiException(response.status.value, message(response.bodyAsText()))
    }

    /**
     * O referencial público da ANVISA. Com [geracaoAnterior], o pedido leva `?desde=`.
     */
    suspend fun anvisaFeed(geracaoAnterior: String?): AnvisaFeed {
        // A null geracaoAnterior adds no query string at all. The value is URL-encoded so
        // characters such as `&` or spaces cannot split the parameter.
        val query = geracaoAnterior?.let { "?desde=${it.encodeURLParameter()}" }.orEmpty()
        val url = "${baseUrl.trimEnd('/')}/api/v1/publico/anvisa/$query"
        var response = http.get(url) {
            tokens?.let { bearerAuth(it.access) }
        }
        // 401 com sessão gerida: renova o token e repete o pedido uma vez.
        if (manageTokens && response.status == HttpStatusCode.Unauthorized && refresh()) {
            response = http.get(url) {
                tokens?.let { bearerAuth(it.access) }
            }
        }
        if (response.status.isSuccess()) return response.body()
        throw ApiException(response.status.value, message(response.bodyAsText()))
    }
}
