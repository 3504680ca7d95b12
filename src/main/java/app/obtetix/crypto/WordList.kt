package app.obtetix.crypto

/**
 * As 2048 palavras das chaves de recuperação (11 bits por palavra): a lista portuguesa do BIP-39,
 * em minúsculas e sem acento, uma por linha no arquivo wordlist-pt.txt ao lado desta classe.
 */
object WordList {

    val words: List<String> by lazy {
        val text =
            checkNotNull(WordList::class.java.getResourceAsStream("wordlist-pt.txt")) { "falta a lista de palavras" }
                .use { it.readBytes().decodeToString() }
        text.lines().map { it.trim() }.filter { it.isNotEmpty() }.also { check(it.size == 2048) }
    }

    private val positions: Map<String, Int> by lazy { words.withIndex().associate { it.value to it.index } }

    /** Posição da palavra (0..2047), ou null se não está na lista. */
    fun indexOf(word: String): Int? = positions[word]
}
