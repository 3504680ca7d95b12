package app.obtetix.net

import app.obtetix.crypto.AccountKeys
import app.obtetix.crypto.KdfParams
import app.obtetix.domain.AnvisaFeed
import app.obtetix.sync.PullResult
import app.obtetix.sync.PushItem
import app.obtetix.sync.PushResult
import app.obtetix.sync.SyncApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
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
import io.ktor.http.encodeURLParameter
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Adaptador REST ↔ [SyncApi] usando Ktor.
 *
 * - `baseUrl` e o [HttpClient] são injetados; o cliente recebe um ContentNegotiation com [JSON].
 * - Com `manageTokens`, os tokens JWT vivem em memória após [login]; o cliente anexa `Authorization: Bearer`.
 * - Em 401, tenta refrescar o access token e repete a requisição uma vez.
 */
class ServerApi(
    val baseUrl: String,
    http: HttpClient,
    // Se true, refresca o JWT e repete a requisição em 401.
    private val manageTokens: Boolean = true,
) : SyncApi {

    private var tokens: Tokens? = null
    fun getTokens(): Tokens? = tokens
    fun setTokens(t: Tokens?) { tokens = t }

    private val http: HttpClient = http.config {
        install(ContentNegotiation) { json(JSON) }
    }

    /** Autentica no backend em `auth/token/`; com [manageTokens], guarda os tokens. */
    suspend fun login(username: String, password: String, otp: String = ""): Tokens {
        // auth = false sends no bearer and skips retry, so bad credentials surface as an
        // ApiException instead of a refresh attempt.
        val t: Tokens = post("auth/token/", Login(username, password, otp), auth = false)
        // Without manageTokens the pair is only returned (the caller keeps it).
        if (manageTokens) tokens = t
        return t
    }

    // ---- conta ----------------------------------------------------

    /** Busca os parâmetros do KDF da conta. Pedido público, feito antes do login: vai sem token. */
    suspend fun prelogin(email: String): KdfParams = post("conta/prelogin/", Email(email), auth = false)

    /** Registers a new account; throws [ApiException] when the server rejects the request. */
    suspend fun signup(email: String, authKey: String, recoveryAuth: String, keys: AccountKeys) {
        post<Signup, JsonObject>("conta/cadastro/", Signup(email, authKey, recoveryAuth, keys), auth = false)
    }

    /** A conta do usuário logado, lida diretamente do núcleo. */
    suspend fun account(): AccountInfo = get("conta/")

    /** Solicita a troca de e-mail. */
    suspend fun changeEmail(authKey: String, email: String) {
        post<ChangeEmail, JsonObject>("conta/email/", ChangeEmail(authKey, email))
    }

    /** Troca a senha em `conta/senha/`; em sucesso, os tokens da sessão são descartados. */
    suspend fun changePassword(authKey: String, newAuthKey: String, kdf: KdfParams, secretByPassword: String) {
        // If decoding the success body throws, the next line is not reached and the tokens are kept.
        post<ChangePassword, JsonObject>("conta/senha/", ChangePassword(authKey, newAuthKey, kdf, secretByPassword))
        tokens = null
    }

    /** Começa a recuperação com as palavras: devolve as chaves da conta. Vai sem token. */
    suspend fun recoveryStart(email: String, recoveryAuth: String): AccountKeys =
        post("conta/recuperar/", Recovery(email, recoveryAuth), auth = false)

    // Sends the account recovery completion without an access token; a failed status
    // is turned into an ApiException carrying the server's message.
    suspend fun recoveryFinish(email: String, recoveryAuth: String, newAuthKey: String, kdf: KdfParams, secretByPassword: String) {
        post<RecoveryFinish, JsonObject>(
            "conta/recuperar/concluir/", RecoveryFinish(email, recoveryAuth, newAuthKey, kdf, secretByPassword), auth = false,
        )
    }

    /** Troca as palavras de recuperação. */
    suspend fun newRecovery(authKey: String, recoveryAuth: String, secretByRecovery: String) {
        post<NewRecovery, JsonObject>("conta/recuperacao/", NewRecovery(authKey, recoveryAuth, secretByRecovery))
    }

    // ---- famílias -------------------------------------------------

    suspend fun createFamily(id: String, nameEnc: String, grant: String): FamilyInfo =
        post("familias/", NewFamily(id, nameEnc, grant))

    /** Members of the given family. */
    suspend fun members(familyId: String): List<Member> = get("familias/$familyId/membros/")

    /** Creates an invite in the family (valid for [days]); a failed request throws [ApiException]. */
    suspend fun createInvite(familyId: String, inviteId: String, role: String, epoch: Int, payload: String, days: Int = 7) {
        post<NewInvite, JsonObject>("familias/$familyId/convites/", NewInvite(inviteId, role, epoch, payload, days))
    }

    /** Abre um convite pelo código. */
    suspend fun claimInvite(codigo: String): InviteClaim = post("convites/$codigo/abrir/", JsonObject(emptyMap()))

    /** Entra numa família via [inviteId] com a concessão da chave para si. */
    suspend fun joinInvite(inviteId: String, grant: String): FamilyInfo = post("convites/$inviteId/entrar/", GrantBody(grant))

    // ---- registros ------------------------------------------------

    @Throws(ApiException::class)
    override suspend fun pull(familyId: String, since: Long, limit: Int): PullResult =
        get("familias/$familyId/registros/?depois=$since&limite=$limit")

    @Throws(ApiException::class)
    override suspend fun push(familyId: String, items: List<PushItem>): PushResult =
        post("familias/$familyId/registros/", Push(items))

    // ---- anexos ---------------------------------------------------

    /** Baixa o binário (cifrado) de um anexo via servidor. */
    suspend fun getFile(familyId: String, fileId: String): ByteArray = get("familias/$familyId/anexos/$fileId/")

    suspend fun putFile(familyId: String, fileId: String, bytes: ByteArray?) {
        ok(retry {
            send(HttpMethod.Put, "familias/$familyId/anexos/$fileId/", true) {
                contentType(ContentType.Application.OctetStream)
                // A null goes out with an empty body.
                bytes?.let { setBody(it) }
            }
        })
    }

    /** Remove an anexo; a failed request throws [ApiException]. */
    suspend fun deleteFile(familyId: String, fileId: String) {
        ok(retry { send(HttpMethod.Delete, "familias/$familyId/anexos/$fileId/", true) {} })
    }

    // ---- público --------------------------------------------------

    /** O referencial público da ANVISA. Com [geracaoAnterior], o pedido leva `?desde=`. */
    suspend fun anvisaFeed(geracaoAnterior: String?): AnvisaFeed {
        // A null geracaoAnterior adds no query string at all. The value is URL-encoded so
        // characters such as `&` or spaces cannot split the parameter.
        val query = geracaoAnterior?.let { "?desde=${it.encodeURLParameter()}" }.orEmpty()
        return get("publico/anvisa/$query")
    }

    private suspend inline fun send(method: HttpMethod, path: String, auth: Boolean, block: HttpRequestBuilder.() -> Unit): HttpResponse {
        return http.request {
            url("${baseUrl.trimEnd('/')}/api/v1/$path")
            this.method = method
            // Without tokens the request goes out with no Authorization header.
            if (auth) getTokens()?.let { bearerAuth(it.access) }
            block()
        }
    }

    /** Executa [request] e, em 401, refresca o token e executa de novo (uma única vez). */
    private suspend inline fun retry(auth: Boolean = true, request: () -> HttpResponse): HttpResponse {
        // request is inlined, so calling it again rebuilds and resends the whole request, body
        // included, with the new bearer token.
        val response = request()
        // Only a 401 on an authenticated call triggers a refresh, and request runs at most twice, so a
        // second 401 is returned as is.
        if (manageTokens && response.status == HttpStatusCode.Unauthorized && auth && refresh()) {
            return request()
        }
        return response
    }

    private suspend fun refresh(): Boolean {
        val current = tokens ?: return false
        // Calls http directly instead of going through retry, so a 401 here cannot start another
        // refresh.
        val response = http.request {
            url("${baseUrl.trimEnd('/')}/api/v1/auth/token/refresh/")
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody(RefreshBody(current.refresh))
        }
        // A failed refresh drops both tokens; later requests go without Authorization and refresh
        // returns false at once.
        if (!response.status.isSuccess()) {
            tokens = null
            return false
        }
        val json = response.body<JsonObject>()
        val newAccess = json["access"]!!.jsonPrimitive.content
        // If the server does not rotate the refresh token, the current one is kept.
        val newRefresh = json["refresh"]?.jsonPrimitive?.content ?: current.refresh
        tokens = Tokens(newAccess, newRefresh)
        return true
    }

    // ---- helpers ------------------------------------------------

    private suspend inline fun <reified B, reified T> post(path: String, body: B, auth: Boolean = true): T {
        return finish(retry(auth) {
            send(HttpMethod.Post, path, auth) {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
        })
    }

    private suspend inline fun <reified T> get(path: String): T {
        return finish(retry { send(HttpMethod.Get, path, true) {} })
    }

    private suspend inline fun <reified T> finish(response: HttpResponse): T {
        ok(response)
        return response.body()
    }

    private suspend fun ok(response: HttpResponse) {
        // Any non-2xx status becomes an ApiException carrying the numeric code.
        if (!response.status.isSuccess()) {
            throw ApiException(response.status.value, message(response.bodyAsText()))
        }
    }

    /**
     * Extrai uma mensagem legível do corpo de erro:
     * - `{"detail": "..."}` → detail
     * - `{"username": ["msg"]}` → "msg" (primeiro campo com lista de erros)
     * - `["msg", ...]` → "msg"
     * - qualquer outro → o próprio corpo truncado em 200 chars
     */
    private fun message(body: String): String {
        return try {
            val element = JSON.parseToJsonElement(body)
            when (element) {
                is JsonObject -> {
                    // {"detail": "..."}
                    element["detail"]?.jsonPrimitive?.content
                    // {"field": ["erro", ...]}
                        ?: element.values
                            .firstNotNullOfOrNull { (it as? JsonArray)?.firstOrNull()?.jsonPrimitive?.content }
                        ?: body.take(200)
                }
                is JsonArray -> element.firstOrNull()?.jsonPrimitive?.content ?: body.take(200)
                else -> body.take(200)
            }
        } catch (_: Exception) {
            // Also covers non-JSON bodies and elements where jsonPrimitive throws.
            body.take(200)
        }
    }

    // ---- corpos dos pedidos (property names are the wire names) ----

    @Serializable private data class Login(val username: String, val password: String, val otp: String)
    @Serializable private data class RefreshBody(val refresh: String)
    @Serializable private data class Email(val email: String)
    @Serializable private data class Signup(val email: String, val authKey: String, val recoveryAuth: String, val keys: AccountKeys)
    @Serializable private data class ChangeEmail(val authKey: String, val email: String)
    @Serializable private data class ChangePassword(val authKey: String, val newAuthKey: String, val kdf: KdfParams, val secretByPassword: String)
    @Serializable private data class Recovery(val email: String, val recoveryAuth: String)
    @Serializable private data class RecoveryFinish(
        val email: String, val recoveryAuth: String, val newAuthKey: String, val kdf: KdfParams, val secretByPassword: String,
    )
    @Serializable private data class NewRecovery(val authKey: String, val recoveryAuth: String, val secretByRecovery: String)
    @Serializable private data class NewFamily(val id: String, val nameEnc: String, val grant: String)
    @Serializable private data class NewInvite(val id: String, val role: String, val epoch: Int, val payload: String, val days: Int)
    @Serializable private data class GrantBody(val grant: String)
    @Serializable private data class Rotate(val epoch: Int, val grants: Map<String, String>, val previousKey: String)
    @Serializable private data class Push(val items: List<PushItem>)

    @Serializable
    private data class Challenge(val email: String, val password: String)

    @Serializable
    private data class Account(
        val email: String,
        val password: String,
        val kdf: KdfParams,
        val encryptedKeys: String,
    )

    @Serializable
    private data class TokenPair(val access: String, val refresh: String)

    /**
     * The login reply carries the KDF parameters and encryptedKeys alongside both tokens, so one
     * response holds the key material and the session.
     */
    @Serializable
    private data class AuthResponse(
        val kdf: KdfParams,
        val encryptedKeys: String,
        val access: String,
        val refresh: String,
    )

    @Serializable private data class Confirm(val token: String)
    @Serializable private data class SignupResult(val id: String, val totp_secret_base32: String, val family_key_wrapped: String)
    @Serializable private data class SessionReply(val token: String)
    @Serializable private data class Me(val id: String)
    @Serializable private data class PairBody(val pairing_code: String, val client: String = "mobile")

    companion object {
        /**
         * ignoreUnknownKeys keeps extra server fields from failing decoding; encodeDefaults sends
         * fields left at their defaults, such as an empty otp or KdfParams' limits.
         */
        val JSON = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    }

}

/** Resposta de erro da API. `code` = status HTTP. */
class ApiException(val code: Int, message: String) : Exception("$code: $message")

/** Item do feed de notícias. */
@Serializable
data class Noticia(val slug: String, val titulo: String, val corpo: String, val publicado_em: String? = null)

/**
 * clube, posicao and pe stay as raw JsonElement, so any JSON shape is accepted. PlayerPublic
 * instead requires plain strings there.
 */
@Serializable
data class PlayerPublicInfo(
    val nome: String,
    val data_nasc: String? = null,
    val idade: Int? = null,
    val clube: JsonElement? = null,
    val posicao: JsonElement? = null,
    val pe: JsonElement? = null,
    val altura: Int? = null,
    val peso: Int? = null,
    val indicado_por: String? = null,
)

@Serializable
data class PlayerPublic(
    val local_pid: String,
    val nome: String,
    val data_nasc: String? = null,
    val clube: String? = null,
    val posicao: String? = null,
    val pe: String? = null,
    val pais_nasc: String? = null,
    val nacionalidades: List<String> = emptyList(),
    val altura: Int? = null,
    val peso: Int? = null,
    val ca: Int? = null,
    val valor: Int? = null,
    val indicado_por: String? = null,
    val foto: String? = null,
)

@Serializable
data class TokenResponse(val access: String, val refresh: String)

/** Perfil público. */
@Serializable
data class Perfil(
    val apelido: String = "",
    val minhas_estrelas: Int = 0,
    val compartilhar_foto: Boolean = false,
    val avatar: String? = null,
)

/** Ranking público do clube. */
@Serializable
data class RankingEntry(val apelido: String, val estrelas: Int, val avatar: String? = null)

/** Um personagem sorteado para o jogador escolher. */
@Serializable
data class PersonagemEscolha(val local_pid: String, val nome: String, val menor: Int = 0, val foto: String? = null)

/** Notificação de evolução recebida. */
data class IncomingTreinamentoNotif(
    val id: Int,
    val geradaEm: String,
    val uid: String,
    val nome: String,
)

/** Uma linha do resumo mensal de estrelas. */
@Serializable
data class ResumoEstrelasMes(
    /** `YYYY-MM`. */
    val ref_month: String,
    /** "ganhou" ou "gastou". */
    val tipo: String,
    /** Quantidade líquida do mês naquela direção. */
    val quantidade: Int,
)

private data class Registration(
    val username: String,
    val secret_key: String,
    val public_key: String,
)

private data class Credential(
    val username: String,
    val password: String,
)

private data class Recovery(
    val username: String,
    val recovery_code: String,
)

private data class Refresh(
    val refresh: String,
)

private data class Access(
    val access: String,
)
