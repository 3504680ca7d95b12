package app.obtetix.net

import app.obtetix.crypto.AccountKeys
import app.obtetix.sync.SyncApi
import kotlinx.serialization.Serializable

/**
 * Implements SyncApi; the signup and key-rotation request bodies are private, so only this class
 * can build them.
 */
class ServerApi : SyncApi {

    /** Corpo do pedido de cadastro de conta de sincronização. */
    @Serializable
    private data class Signup(
        val email: String,
        val authKey: String,
        val recoveryAuth: String,
        val keys: AccountKeys,
    )

    /** Corpo do pedido de rotação de chave: época, concessões e chave anterior. */
    @Serializable
    private data class Rotate(
        val epoch: Int,
        val grants: Map<String, String>,
        val previousKey: String,
    )

}
