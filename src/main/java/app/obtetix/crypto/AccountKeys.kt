package app.obtetix.crypto

import kotlinx.serialization.Serializable

/**
 * Estado de chaves de um usuário: kdf, chave pública e a chave secreta ENVELOPADA por cada
 * caminho de desbloqueio (senha e recuperação).
 *
 * A chave secreta mora apenas dentro dos envelopes; seu valor em claro só existe (em memória do
 * dispositivo) depois de desbloquear.
 */
@Serializable
data class AccountKeys(
    val userId: String,
    val kdf: KdfParams,
    val publicKey: String, // Base64
    val secretByPassword: String, // Envelope seal com a KEK da senha
    val secretByRecovery: String, // Envelope seal com a chave de recuperação
)
