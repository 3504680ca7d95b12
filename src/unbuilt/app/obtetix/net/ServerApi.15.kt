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
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Conversa com o backend (API REST em `/api/v1/`).
 */
class ServerApi(
    val baseUrl: String,
    private var tokens: Tokens?,
    private val manageTokens: Boolean,
    private val http: HttpClient,
) : SyncApi {

    /** Opções de registro (desafio WebAuthn) para cadastrar uma chave de segurança (passkey). */
    suspend fun passkeyRegisterOptions(): PasskeyOptions {
        val path = "conta/passkeys/opcoes/"
        // The endpoint takes no parameters, but as a JSON POST it is sent the empty object "{}".
        val body = JsonObject(emptyMap())
        var response = http.request(baseUrl.trimEnd('/') + "/api/v1/" + path) {
            method = HttpMethod.Post
            // With no tokens the call goes out with no Authorization header. Any 401 is then
            // retried only if refresh() succeeds.
            getTokens()?.let { bearerAuth(it.access) }
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        // Token recusado: renova uma vez e repete a chamada.
        if (manageTokens && response.status == HttpStatusCode.Unauthorized && refresh()) {
            // The request is rebuilt rather than resent so that getTokens() is read again and the
            // renewed access token goes out. There is only one retry, so a second 401 falls
            // through to the error below.
            response = http.request(baseUrl.trimEnd('/') + "/api/v1/" + path) {
                method = HttpMethod.Post
                getTokens()?.let { bearerAuth(it.access) }
                contentType(ContentType.Application.Json)
                setBody(body)
            }
        }
        // This also covers the retried response. The HTTP status becomes ApiException.code, and
        // the body text is passed through message().
        if (!response.status.isSuccess()) {
            val code = response.status.value
            throw ApiException(code, message(response.bodyAsText()))
        }
        return response.body()
    }

    /** Passkeys já cadastradas. Exige sessão. */
    suspend fun passkeys(): List<PasskeyInfo> {
        val path = "conta/passkeys/"
        var response = http.request(baseUrl.trimEnd('/') + "/api/v1/" + path) {
            method = HttpMethod.Get
            getTokens()?.let { bearerAuth(it.access) }
        }
        // Token recusado: renova uma vez e repete a chamada.
        if (manageTokens && response.status == HttpStatusCode.Unauthorized && refresh()) {
            // This is the same one-shot retry as for the registration options. A GET carries no
            // body, so only the header is rebuilt.
            response = http.request(baseUrl.trimEnd('/') + "/api/v1/" + path) {
                method = HttpMethod.Get
                getTokens()?.let { bearerAuth(it.access) }
            }
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            throw ApiException(code, message(response.bodyAsText()))
        }
        return response.body()
    }

}

/** Resposta de erro da API. `code` = status HTTP. */
class ApiException(val code: Int, message: String) : Exception("$code: $message")

/** Opções de registro de passkey (`options.publicKey` do WebAuthn + id do desafio). */
@Serializable
data class PasskeyOptions(val challenge_id: String, val options: JsonElement)

@Serializable
data class PasskeyInfo(val id: Int, val nome: String, val criada_em: String? = null)

/** Estrelas da conta (saldo + histórico). */
@Serializable
data class EstrelasConta(val saldo: Int, val historico: List<MovimentoEstrela>)
