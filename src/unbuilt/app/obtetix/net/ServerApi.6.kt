/*
 * Sends authenticated JSON POSTs to the backend's versioned API. When manageTokens is set, it
 * recovers from a 401 by refreshing the session and retrying once. refresh exchanges the stored
 * refresh token and writes the renewed Tokens to both the store and the tokens property, which
 * each request reads to set its bearer header.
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
import kotlinx.serialization.Serializable

/** Cliente HTTP da API REST do backend. */
class ServerApi(
    private val http: HttpClient,
    val baseUrl: String,
    private val store: TokenStore,
    private val manageTokens: Boolean,
) : SyncApi {

    /**
     * Null until a refresh succeeds, and while it is null requests carry no Authorization header.
     */
    var tokens: Tokens? = null
        private set

    /** Renova o access token com o refresh. False se a sessão expirou. */
    private suspend fun refresh(): Boolean {
        val refresh = store.refresh() ?: return false
        val resp = http.post("${baseUrl.trimEnd('/')}/api/v1/auth/refresh") {
            contentType(ContentType.Application.Json)
            setBody(RefreshBody(refresh))
        }
        // Any status other than exactly 200, even another 2xx, counts as an expired session and
        // leaves tokens unchanged.
        if (resp.status != HttpStatusCode.OK) return false
        val renewed = resp.body<Tokens>()
        store.saveTokens(renewed)
        // The retry in createFamily reads the access token from this property, not from the store.
        tokens = renewed
        return true
    }

    // ---- famílias ----
    @Serializable private class NewFamily(val name: String, val description: String, val key_verifier: String)

    suspend fun createFamily(name: String, description: String, keyVerifier: String): FamilyInfo {
        val family = NewFamily(name, description, keyVerifier)
        val path = "familias/"
        /**
         * trimEnd keeps the URL from getting a double slash when baseUrl ends in '/'.
         */
        var resp = http.post("${baseUrl.trimEnd('/')}/api/v1/$path") {
            tokens?.let { bearerAuth(it.access) }
            contentType(ContentType.Application.Json)
            setBody(family)
        }
        // Token expirado: renova e repete a requisição uma única vez
        if (manageTokens && resp.status == HttpStatusCode.Unauthorized && refresh()) {
            // This retry runs at most once. If it also returns 401, control falls through to the
            // exception below.
            resp = http.post("${baseUrl.trimEnd('/')}/api/v1/$path") {
                tokens?.let { bearerAuth(it.access) }
                contentType(ContentType.Application.Json)
                setBody(family)
            }
        }
        if (resp.status.isSuccess()) return resp.body()
        /**
         * This also covers a 401 when manageTokens is false or the refresh fails.
         */
        throw ApiException(resp.status.value, message(resp.bodyAsText()))
    }

}
