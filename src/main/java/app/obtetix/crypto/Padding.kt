package app.obtetix.crypto

/**
 * Preenchimento antes de selar, para o tamanho cifrado não revelar o tamanho exato: ISO/IEC 7816-4
 * (um byte 0x80 e zeros) até o próximo múltiplo do bloco. O bloco é de 256 bytes, ou 1/16 da maior
 * potência de 2 que cabe no tamanho, se for maior: arquivos grandes crescem no máximo ~6%.
 */
object Padding {
    private const val BLOCK = 256
    private const val MARK = 0x80.toByte()

    fun pad(bytes: ByteArray): ByteArray {
        val block = maxOf(BLOCK, Integer.highestOneBit(bytes.size) / 16)
        // Always at least the marker byte, so an exact multiple still gets a whole block more.
        val padded = bytes.copyOf((bytes.size / block + 1) * block)
        padded[bytes.size] = MARK
        return padded
    }

    /** Sem o marcador depois dos dados: IllegalArgumentException. */
    fun unpad(padded: ByteArray): ByteArray {
        val end = padded.indexOfLast { it != 0.toByte() }
        require(end >= 0 && padded[end] == MARK) { "preenchimento inválido" }
        return padded.copyOf(end)
    }
}
