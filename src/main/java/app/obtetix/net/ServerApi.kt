package app.obtetix.net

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
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Adaptador REST ↔ [SyncApi] usando Ktor.
 *
 * - `baseUrl` e o [HttpClient] são injetados; o cliente recebe um ContentNegotiation com [JSON].
 * - Os tokens JWT vivem em memória após [login]; o cliente anexa `Authorization: Bearer`.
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

    /** Autentica no backend e guarda os tokens. */
    suspend fun login(username: String, password: String, profileId: String = ""): Tokens {
        // auth = false sends no bearer and skips retry, so bad credentials surface as an
        // ApiException instead of a refresh attempt.
        val t: Tokens = post("auth/login/", LoginBody(username, password, profileId), auth = false)
        tokens = t
        return t
    }

    suspend fun register(name: String, email: String, password: String): AuthUser =
        post("auth/register/", RegisterBody(name, email, password), auth = false)

    suspend fun getProfile(): UserProfile = get("auth/profile/")

    suspend fun changePassword(oldPassword: String, newPassword: String, confirm: String): UserProfile =
        post("auth/profile/change-password/", ChangePasswordBody(oldPassword, newPassword, confirm))

    suspend fun getContacts(): List<Contact> = get("auth/profile/contacts/")

    suspend fun createContact(data: ContactBody): Contact = post("auth/profile/contacts/", data)

    suspend fun deleteContact(id: String) { retry { send(HttpMethod.Delete, "auth/profile/contacts/$id/", true) {} } }

    suspend fun createDeviceToken(
        data: DeviceTokenCreate,
        deviceId: Int = 0,
        platform: String = "",
        lastActive: String = "",
    ): ServerDeviceToken = post(devicePath(deviceId, platform, lastActive), data)

    private suspend inline fun send(method: HttpMethod, path: String, auth: Boolean, block: HttpRequestBuilder.() -> Unit): HttpResponse {
        val response = http.request {
            url("${baseUrl.trimEnd('/')}/api/v1/$path")
            this.method = method
            // Without tokens the request goes out with no Authorization header.
            if (auth) getTokens()?.let { bearerAuth(it.access) }
            block()
        }
        return response
    }

    private fun devicePath(deviceId: Int, platform: String, lastActive: String): String = "auth/device-tokens/"

    /** Executa [fm] e, em 401, refresca o token e executa de novo (uma única vez). */
    private suspend inline fun retry(auth: Boolean = true, fm: () -> HttpResponse): HttpResponse {
        // fm is inlined, so calling it again rebuilds and resends the whole request, body
        // included, with the new bearer token.
        val response = fm()
        // Only a 401 on an authenticated call triggers a refresh, and fm runs at most twice, so a
        // second 401 is returned as is.
        if (manageTokens && response.status == HttpStatusCode.Unauthorized && auth && refresh()) {
            return fm()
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
        val response = retry(auth) {
            send(HttpMethod.Post, path, auth) {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
        }
        return finish(response)
    }

    private suspend inline fun <reified T> get(path: String): T {
        val response = retry { send(HttpMethod.Get, path, true) {} }
        return finish(response)
    }

    private suspend inline fun <reified T> finish(response: HttpResponse): T {
        // Any non-2xx status becomes an ApiException carrying the numeric code.
        if (!response.status.isSuccess()) {
            throw ApiException(response.status.value, message(response.bodyAsText()))
        }
        return response.body()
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

    companion object {
        /**
         * ignoreUnknownKeys keeps extra server fields from failing decoding; encodeDefaults sends
         * fields left at their defaults, such as an empty profileId.
         */
        val JSON = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    }

}
