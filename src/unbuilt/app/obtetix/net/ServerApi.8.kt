/*
 * Talks to the family server for SyncApi: each call appends a path to the base URL after /api/v1/
 * and sends it on the one shared HttpClient, adding the in-memory access token as a bearer header
 * when present. When manageTokens is on and the first response is 401, a true result from
 * refresh() allows exactly one retry. Any non-success final response becomes an ApiException
 * carrying the status code. Tokens start null until loadTokens() reads them from the TokenStore.
 */
package app.obtetix.net

import app.obtetix.sync.SyncApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable

/**
 * Cliente HTTP do Servidor da Família Obtetix.
 * Implementa [SyncApi].
 *
 * - access token em memória; refresh token no [TokenStore].
 * - Trata 401 com refresh transparente (1 retry).
 */
class ServerApi(
    private val baseUrl: () -> String,
    httpClientFactory: () -> HttpClient,
    private val tokenStore: TokenStore,
    private val manageTokens: Boolean = true,
) : SyncApi {

    // Um único HttpClient vive por toda a vida do ServerApi.
    private val http: HttpClient = httpClientFactory()

    /**
     * Null means logged out, and requests then go out with no Authorization header.
     */
    private var tokens: Tokens? = null
    val isLoggedIn: Boolean get() = tokens != null

    /**
     * Overwrites the in-memory tokens with what the store holds; calls made before this send no
     * bearer token.
     */
    suspend fun loadTokens() {
        tokens = tokenStore.load()
    }

    /** Baixa o binário de um anexo via servidor. */
    suspend fun getFile(familyId: String, attId: String): ByteArray {
        val path = "familias/$familyId/anexos/$attId/"

        var resp = http.request(getBaseUrl().trimEnd('/') + "/api/v1/" + path) {
            method = HttpMethod.Get
            getTokens()?.let { bearerAuth(it.access) }
        }

        // The retry builds a new request that reads getTokens() again, and its response replaces
        // the first, so a second 401 is thrown.
        if (manageTokens && resp.status == HttpStatusCode.Unauthorized && refresh()) {
            resp = http.request(getBaseUrl().trimEnd('/') + "/api/v1/" + path) {
                method = HttpMethod.Get
                getTokens()?.let { bearerAuth(it.access) }
            }
        }

        return if (resp.status.isSuccess()) resp.body<ByteArray>()
        else throw ApiException(resp.status.value, message(resp.bodyAsText()))
    }

    /** Os tokens atuais em memória (ou null se deslogado). */
    fun getTokens(): Tokens? = tokens

    /** Entra numa família via [inviteId] + [inviteToken]. */
    suspend fun joinInvite(inviteId: String, inviteToken: String): FamilyInfo {
        val path = "convites/$inviteId/entrar/"
        // Built once and sent by both attempts.
        val body = GrantBody(inviteToken)

        var resp = http.request(getBaseUrl().trimEnd('/') + "/api/v1/" + path) {
            method = HttpMethod.Post
            getTokens()?.let { bearerAuth(it.access) }
            contentType(ContentType.Application.Json)
            setBody(body)
        }

        if (manageTokens && resp.status == HttpStatusCode.Unauthorized && refresh()) {
            resp = http.request(getBaseUrl().trimEnd('/') + "/api/v1/" + path) {
                method = HttpMethod.Post
                getTokens()?.let { bearerAuth(it.access) }
                contentType(ContentType.Application.Json)
                setBody(body)
            }
        }

        // The body is deserialized to FamilyInfo, the return type.
        return if (resp.status.isSuccess()) resp.body()
        else throw ApiException(resp.status.value, message(resp.bodyAsText()))
    }


}
