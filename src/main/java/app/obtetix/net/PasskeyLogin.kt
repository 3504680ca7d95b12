package app.obtetix.net

import app.obtetix.crypto.AccountKeys
import kotlinx.serialization.Serializable

/** Resultado do login por passkey: tokens, e-mail, chaves da conta e segredo ligado à passkey. */
@Serializable
data class PasskeyLogin(
    val access: String,
    val refresh: String,
    val email: String,
    val keys: AccountKeys,
    val secretByPasskey: String,
)
