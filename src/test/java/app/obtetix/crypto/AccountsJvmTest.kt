/*
 * Checks account creation and unlocking, with the crypto library initialised once before any test
 * in the class. A password unlocks the key pair it created, and a different one makes unlock throw
 * CryptoException. Two passwords that differ only in a final accented letter derive different
 * key-encryption and auth keys.
 */
package app.obtetix.crypto

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test

class AccountsJvmTest {
    companion object {
        /**
         * BeforeClass needs a static method, hence the companion object and JvmStatic; init
         * suspends, so it runs inside runBlocking.
         */
        @JvmStatic @BeforeClass
        fun sodium() = runBlocking { Crypto.init() }
    }

    @Test
    fun passwordUnlocksTheAccountAndAWrongOneIsRefused() {
        val account = Accounts.create(Crypto.randomId(), "senha correta 123")
        val pair = Accounts.unlock(account.keys, "senha correta 123")
        // Equal public keys show the unlocked pair is the one created.
        assertArrayEquals(account.keyPair.publicKey, pair.publicKey)
        assertThrows(CryptoException::class.java) { Accounts.unlock(account.keys, "senha errada 1234") }
    }

    @Test
    fun passwordsDifferingInOneAccentedLetterGiveDifferentKeys() {
        // The accent is the last character, so its last UTF-8 byte is the one a char-count length
        // would cut off.
        val kdf = KdfParams.generate()
        val a = PasswordKeys.derive("minha senha é", kdf)
        val b = PasswordKeys.derive("minha senha ê", kdf)
        assertFalse(a.kek.contentEquals(b.kek))
        assertFalse(a.authKey.contentEquals(b.authKey))
    }
}
