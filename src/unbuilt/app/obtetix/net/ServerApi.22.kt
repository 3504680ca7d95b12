/*
 * Implements SyncApi over an OkHttp client and a base URL, keeping a session token that setSession
 * replaces and requireSession reads, failing while it is null.
 */
package app.obtetix.net

import app.obtetix.crypto.KdfParams
import app.obtetix.sync.SyncApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

class ServerApi(
    private val baseUrl: String,
    private val client: OkHttpClient = OkHttpClient.Builder().build(),
) : SyncApi {

    companion object {
        /**
         * Unknown keys are ignored so extra response fields don't fail decoding.
         */
        val JSON = Json { ignoreUnknownKeys = true }
    }

    private val root = baseUrl.trimEnd('/')   // .../v1
    /**
     * For "x/v1/", root becomes "x/v1" and this becomes "x"; without a trailing /v1 it equals
     * root.
     */
    private val authRoot = root.removeSuffix("/v1")

    private var session: String? = null

    fun setSession(token: String?) { session = token }
    /**
     * Throws IllegalArgumentException when no token is set.
     */
    private fun requireSession(): String = requireNotNull(session) { "Sessão ausente" }

    // ---- DTOs ----

    @Serializable private data class Challenge(val salt: String, val kdf: KdfParams)
    @Serializable private data class Login(val username: String, val password: String, val otp: String)
    @Serializable private data class NewFamily(val id: String, val nameEnc: String, val grant: String)
    @Serializable private data class GrantBody(val grant: String)
    @Serializable private data class Email(val email: String)
    @Serializable private data class ChangePassword(val authKey: String, val newAuthKey: String, val kdf: KdfParams, val secretByPassword: String)
}
