package app.obtetix.crypto

// ============================================================
//  UserKeyPair — o par de chaves X25519 (public + secret)
//
//  A secreta é gerada aleatória e a pública é derivada dela.
// ============================================================
/**
 * Both arrays are kept as given, not copied, so wipe also clears the array the caller passed
 * in.
 */
class UserKeyPair(
    val publicKey: ByteArray,
    /**
     * The internal array, so any change to it writes through to this pair.
     */
    internal val secretKey: ByteArray,
) {

    /** Entrega a chave secreta — COPIADA. */
    fun exportSecret(): ByteArray =
        // Returns a copy, so the caller can wipe its export without clearing the pair.
        secretKey.copyOf()

    /**
     * Only the secret is zeroed; the public key stays readable.
     */
    fun wipe() = wipe(secretKey)

    companion object {
        /** Gera um par novo. */
        fun generate(): UserKeyPair = fromSecret(Sodium.random(KEY_BYTES))

        /** Deriva o público da secreta. */
        internal fun fromSecret(secret: ByteArray): UserKeyPair =
            // The secret array is kept, not copied. generate passes a fresh random buffer.
            UserKeyPair(Sodium.boxPublicKey(secret), secret)

        /**
         * Restaura do que foi guardado — confere o público
         * guardado contra o da secreta: falha se a chave
         * guardada não for desta conta.
         */
        @Throws(CryptoException::class)
        fun restore(
            secret: ByteArray,
            publicKey: ByteArray,
        ): UserKeyPair {
            // Rejects any length other than 32 before deriving, since an X25519 secret is 32
            // bytes.
            if (secret.size != KEY_BYTES) {
                throw CryptoException("chave guardada inválida")
            }
            // Works on a copy, so the pair owns its secret and wiping it leaves the caller's bytes
            // intact.
            val pair = fromSecret(secret.copyOf())
            if (!pair.publicKey.sameAs(publicKey)) {
                throw CryptoException("a chave guardada não é desta conta")
            }
            return pair
        }
    }
}
