package app.obtetix.crypto

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RecoveryKeyJvmTest {
    @Test
    fun wordsRoundTripAndAChangedWordIsRefused() {
        runBlocking { Crypto.init() }
        val key = RecoveryKey.generate()
        val words = key.words()
        assertEquals(24, words.size)
        assertArrayEquals(key.authToken, RecoveryKey.parse(words.joinToString(" ")).authToken)
        // Flipping the last bit of the last word changes only checksum bits, so it always fails.
        val last = WordList.words[WordList.indexOf(words.last())!! xor 1]
        val changed = (words.dropLast(1) + last).joinToString(" ")
        assertThrows(CryptoException::class.java) { RecoveryKey.parse(changed) }
    }
}
