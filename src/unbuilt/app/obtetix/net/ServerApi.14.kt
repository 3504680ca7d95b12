/*
 * Posts a passkey registration as JSON to the cloud API and returns the decoded PasskeyInfo. Each
 * request carries the current access token when one is held. On a 401, when manageTokens is set,
 * it calls refresh() and retries once; any other failure becomes an ApiException.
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
import unnamed.f82

/** Cliente HTTP da API de nuvem. Bearer em toda rota autenticada; refresh automático em 401. */
class ServerApi(
    val baseUrl: String,
    private val http: HttpClient,
    tokens: Tokens?,
    private val manageTokens: Boolean,
) : SyncApi {
    /**
     * Readable outside but set only here; when null, requests go out without an Authorization
     * header.
     */
    var tokens: Tokens? = tokens
        private set

    override suspend fun passkeyRegister(
        clientData: String,
        attestationObject: f82,
        credentialId: String,
        name: String?,
    ): PasskeyInfo {
        val body = PasskeyRegister(clientData, attestationObject, credentialId, name)
        val path = "conta/passkeys/"
        // trimEnd drops every trailing slash, so a baseUrl ending in "/" or "//" still yields a
        // single slash before "api/v1/conta/passkeys/".
        var resp = http.request("${baseUrl.trimEnd('/')}/api/v1/$path") {
            method = HttpMethod.Post
            tokens?.let { bearerAuth(it.access) }
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        // Em 401 renova os tokens uma única vez e repete a requisição.
        if (manageTokens && resp.status == HttpStatusCode.Unauthorized && refresh()) {
            // Reads tokens again, so the retry carries whatever access token is current after
            // refresh().
            resp = http.request("${baseUrl.trimEnd('/')}/api/v1/$path") {
                method = HttpMethod.Post
                tokens?.let { bearerAuth(it.access) }
                contentType(ContentType.Application.Json)
                setBody(body)
            }
        }
        if (resp.status.isSuccess()) {
            return resp.body()
        }
        // Also reached when the retry returns 401 again, since there is no further attempt.
        throw ApiException(resp.status.value, message(resp.bodyAsText()))
    }
}
