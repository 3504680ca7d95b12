package app.obtetix.crypto

/**
 * Envelope simétrico: XChaCha20-Poly1305 com nonce aleatório na frente, `nonce(24) ‖ cifra+tag`.
 * O AD não viaja; quem abre precisa montar o mesmo.
 */
object Envelope {

    fun seal(
        key: ByteArray,
        plaintext: ByteArray,
        ad: ByteArray,
    ): ByteArray {
        require(key.size == KEY_BYTES) { "chave de $KEY_BYTES bytes" }
        // A fresh random nonce per seal; 24 bytes make a repeat negligible.
        val nonce = Sodium.random(NONCE_BYTES)
        return nonce + Sodium.aeadEncrypt(plaintext, ad, nonce, key)
    }

    /** Chave errada, AD diferente, blob curto ou adulterado: tudo dá CryptoException. */
    @Throws(CryptoException::class)
    fun open(
        key: ByteArray,
        blob: ByteArray,
        ad: ByteArray,
    ): ByteArray {
        if (key.size != KEY_BYTES || blob.size < NONCE_BYTES + TAG_BYTES) {
            throw CryptoException("dado adulterado ou chave errada")
        }
        return Sodium.aeadDecrypt(blob.copyOfRange(NONCE_BYTES, blob.size), ad, blob.copyOf(NONCE_BYTES), key)
    }
}
