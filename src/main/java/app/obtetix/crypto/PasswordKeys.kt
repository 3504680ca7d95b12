package app.obtetix.crypto

/**
 * As duas chaves que saem da senha (Argon2id13 com o sal e os custos de [KdfParams]): a [kek], que
 * abre o envelope da chave secreta e nunca sai do aparelho, e a [authKey], que vai ao servidor no
 * lugar da senha. São subchaves distintas do mesmo resultado, e uma não revela a outra.
 */
class PasswordKeys private constructor(
    val kek: ByteArray,
    val authKey: ByteArray,
) {
    fun wipe() {
        wipe(kek)
        wipe(authKey)
    }

    companion object {
        fun derive(
            password: String,
            kdf: KdfParams,
        ): PasswordKeys {
            // NFC first, so the same password typed with composed or combining accents gives the
            // same keys.
            val passphrase = nfc(password).encodeToByteArray()
            val master = Sodium.argon2id(passphrase, fromB64(kdf.salt), KEY_BYTES, kdf.opsLimit, kdf.memLimit)
            wipe(passphrase)
            val keys = PasswordKeys(subkey(master, "password", "kek"), subkey(master, "password", "auth"))
            wipe(master)
            return keys
        }
    }
}
