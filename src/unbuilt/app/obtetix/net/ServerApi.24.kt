package app.obtetix.net

import app.obtetix.crypto.KdfParams
import app.obtetix.sync.PushItem
import app.obtetix.sync.SyncApi
import io.ktor.client.HttpClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Client do servidor opcional: fala direto com o servidor PRÓPRIO.
 *
 * A conta tem DOIS segredos distintos: a **chave de autenticação**
 * (email + authKey) que autentica este cliente, e o vault de recovery
 * (recoveryAuth) que recupera a password no próprio servidor pessoal.
 */
class ServerApi(
    private val baseUrl: String,
    private val http: HttpClient,
) : SyncApi {

    /**
     * Recovery finish sends the recovery proof, the new authKey, its KDF parameters and
     * secretByPassword in one request body.
     */
    @Serializable
    private data class RecoveryFinish(
        val email: String,
        val recoveryAuth: String,
        val newAuthKey: String,
        val kdf: KdfParams,
        val secretByPassword: String,
    )

    @Serializable
    private data class Recovery(
        val email: String,
        val recoveryAuth: String,
    )

    /**
     * The refresh body holds only the refresh token and no email.
     */
    @Serializable
    private data class RefreshBody(
        val refresh: String,
    )

    /**
     * Unlike the other bodies, Push is internal and can be used anywhere in this module.
     */
    @Serializable
    internal data class Push(
        val items: List<PushItem>,
    )

    companion object {
        // ignoreUnknownKeys: a resposta pode adicionar campos entre versões — o
        // cliente tem de ignorá-los, senão um servidor novo quebra cliente velho.
        val JSON = Json { ignoreUnknownKeys = true }
    }
}
