package app.obtetix.crypto

/**
 * A chave secreta do usuário selada com o segredo de uma passkey (a saída PRF do WebAuthn): um
 * terceiro caminho de desbloqueio, ao lado da senha e da recuperação. O AD amarra o envelope ao
 * caminho e ao usuário, como em [Accounts].
 */
object PasskeyKeys {

    private fun ad(userId: String) = label("user-secret", "passkey", userId)

    private fun wrapKey(secret: ByteArray) = subkey(secret, "passkey", "wrap")

    /** O envelope (Base64) que o servidor guarda como secretByPasskey. */
    @Throws(CryptoException::class)
    fun seal(
        pair: UserKeyPair,
        userId: String,
        secret: ByteArray,
    ): String = toB64(Envelope.seal(wrapKey(secret), pair.secretKey, ad(userId)))

    /** Abre o envelope e confere a chave contra a pública da conta. */
    @Throws(CryptoException::class)
    fun open(
        keys: AccountKeys,
        secretByPasskey: String,
        secret: ByteArray,
    ): UserKeyPair {
        val opened =
            try {
                Envelope.open(wrapKey(secret), fromB64(secretByPasskey), ad(keys.userId))
            } catch (e: CryptoException) {
                throw CryptoException("a passkey não é desta conta")
            }
        // restore copies the secret and checks it against the account's public key.
        return try {
            UserKeyPair.restore(opened, fromB64(keys.publicKey))
        } finally {
            wipe(opened)
        }
    }
}
