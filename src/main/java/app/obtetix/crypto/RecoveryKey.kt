package app.obtetix.crypto

// ============================================================
//  RecoveryKey — a chave de recuperação, como 24 palavras.
//
//  256 bits de entropia + um byte de checksum (SHA-256) somam
//  264 bits, repartidos em 24 palavras de 11 bits cada, na WordList.
// ============================================================
class RecoveryKey private constructor(
    /**
     * Keeps the array as given, without copying. generate, fromEntropy and parse each pass a fresh
     * array, so wipe clears only this key's bytes.
     */
    private val entropy: ByteArray,
) {

    /** Token de autenticação: subchave "recovery"/"auth" da entropia. */
    val authToken: ByteArray
        get() = subkey(entropy, "recovery", "auth")

    /** Chave de embrulho: subchave "recovery"/"wrap" da entropia. */
    internal val wrapKey: ByteArray
        get() = subkey(entropy, "recovery", "wrap")

    fun wipe() = wipe(entropy)

    /** As 24 palavras de exibir pro dono, na ordem. */
    fun words(): List<String> {
        // + 1 byte de checksum (os primeiros 8 bits do SHA-256)
        val check = Sodium.sha256(entropy)[0]
        // With 32 bytes of entropy, this gives 33 bytes, exactly the 24 × 11 = 264 bits the loop
        // reads.
        val all = entropy.copyOf(entropy.size + 1) // 33 bytes = 264 bits
        all[entropy.size] = check
        val words = ArrayList<String>(WORDS)
        for (wi in 0 until WORDS) {
            var index = 0
            for (b in 0 until 11) {
                val bitPos = wi * 11 + b
                // Bits are read most significant first. For example, bit 13 is in byte 1 at shift
                // 7 - 5 = 2. The and 1 discards the sign extension of the signed byte.
                val bit = (all[bitPos / 8].toInt() shr (7 - bitPos % 8)) and 1
                // After 11 bits the index is in 0..2047, so the word list needs 2048 entries.
                index = (index shl 1) or bit
            }
            words.add(WordList.words[index])
        }
        return words
    }

    companion object {
        const val WORDS = 24

        /**
         * Only lowercase accented letters are mapped, because parse lowercases the text before
         * unaccent looks anything up. Characters missing from the map pass through unchanged.
         */
        private val ACCENTS =
            mapOf(
                'á' to 'a', 'à' to 'a', 'â' to 'a', 'ã' to 'a',
                'é' to 'e', 'ê' to 'e',
                'í' to 'i',
                'ó' to 'o', 'ô' to 'o', 'õ' to 'o',
                'ú' to 'u',
                'ç' to 'c',
            )

        /** Gera uma chave nova: 32 bytes de entropia aleatória. */
        fun generate(): RecoveryKey = RecoveryKey(Sodium.random(KEY_BYTES))

        /** Monta a chave a partir de 32 bytes de entropia, copiados. */
        internal fun fromEntropy(entropy: ByteArray): RecoveryKey {
            // Copies the input so wiping the key and wiping the caller's array don't affect each
            // other.
            require(entropy.size == KEY_BYTES)
            return RecoveryKey(entropy.copyOf())
        }

        /**
         * Lê a chave a partir das palavras digitadas.
         * Palavra fora da lista ou checksum que não fecha dá CryptoException.
         */
        @Throws(CryptoException::class)
        fun parse(text: String): RecoveryKey {
            val lower = text.lowercase()
            // Anything outside a-z and U+00E0–U+00FA separates words, including spaces, commas,
            // digits and line breaks. Accented letters that ACCENTS doesn't map stay as they are.
            // Empty pieces, as at a leading separator, are skipped.
            val words =
                lower.split(Regex("[^a-z\u00e0-\u00fa]+")).filter { it.isNotEmpty() }.map { unaccent(it) }
            // The count is checked before any lookup, so a wrong count is reported ahead of an
            // unknown word.
            if (words.size != WORDS) {
                throw CryptoException("a chave de recuperação tem 24 palavras; vieram ${words.size}")
            }

            // Remonta os 264 bits a partir das 24 palavras de 11 bits
            val bits = ByteArray(KEY_BYTES + 1)
            for ((wi, word) in words.withIndex()) {
                val wordIndex =
                    WordList.indexOf(word)
                        ?: throw CryptoException("palavra ${wi + 1} (\"$word\") não está na lista")
                for (b in 0 until 11) {
                    // Sets the index bits most significant first, mirroring words(). The array
                    // starts zeroed, so only the one bits need writing.
                    if ((wordIndex shr (10 - b)) and 1 == 1) {
                        val pos = wi * 11 + b
                        bits[pos / 8] = (bits[pos / 8].toInt() or (1 shl (7 - pos % 8))).toByte()
                    }
                }
            }
            // 32 bytes de entropia + o byte de checksum (os primeiros 8
            // bits do SHA-256). Errou uma palavra: o checksum não fecha.
            val entropy = bits.copyOf(KEY_BYTES)
            // The checksum is only 8 bits, so a wrong but listed word still passes about 1
            // time in 256.
            if (Sodium.sha256(entropy)[0] != bits[KEY_BYTES]) {
                throw CryptoException("chave de recuperação com palavra errada ou fora de ordem")
            }
            return RecoveryKey(entropy)
        }

        /** Tira a acentuação — ê vira e, ã vira a, ç vira c... */
        private fun unaccent(word: String): String = word.map { ACCENTS[it] ?: it }.joinToString("")
    }
}
