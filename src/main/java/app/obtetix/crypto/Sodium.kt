@file:OptIn(ExperimentalUnsignedTypes::class)

package app.obtetix.crypto

import com.ionspin.kotlin.crypto.LibsodiumInitializer
import com.ionspin.kotlin.crypto.aead.AuthenticatedEncryptionWithAssociatedData
import com.ionspin.kotlin.crypto.box.Box
import com.ionspin.kotlin.crypto.generichash.GenericHash
import com.ionspin.kotlin.crypto.hash.Hash
import com.ionspin.kotlin.crypto.pwhash.PasswordHash
import com.ionspin.kotlin.crypto.pwhash.crypto_pwhash_argon2id_ALG_ARGON2ID13
import com.ionspin.kotlin.crypto.scalarmult.ScalarMultiplication
import com.ionspin.kotlin.crypto.util.LibsodiumRandom
import java.text.Normalizer

// ── Tamanhos do sodium.h ────────────────────────────────────────

/**
 * Used for both the recovery entropy and X25519 secret keys.
 */
const val KEY_BYTES = 32

const val SALT_BYTES = 16

const val NONCE_BYTES = 24        // XChaCha20-Poly1305

const val TAG_BYTES = 16          // Poly1305

/**
 * 48 bytes: a 32-byte ephemeral public key plus a 16-byte Poly1305 tag.
 */
const val SEAL_OVERHEAD = 48      // crypto_box_SEALBYTES

// ── Unicode NFC ─────────────────────────────────────────────────

/**
 * Composes sequences such as "e" plus a combining acute into the single "é", so text typed
 * either way yields the same string.
 */
fun nfc(s: String): String = Normalizer.normalize(s, Normalizer.Form.NFC)

// ============================================================
//  As operações do Sodium.
// ============================================================
object Sodium {

    /** Sobe o libsodium — uma vez, antes da primeira operação. */
    suspend fun init() {
        if (!LibsodiumInitializer.isInitialized()) {
            LibsodiumInitializer.initialize()
        }
    }

    /** Aleatório de verdade, do Sodium. */
    fun random(size: Int): ByteArray = LibsodiumRandom.buf(size).asByteArray()

    // ── AEAD: XChaCha20-Poly1305 ───────────────────────────────

    fun aeadEncrypt(message: ByteArray, aad: ByteArray, nonce: ByteArray, key: ByteArray): ByteArray =
        // The nonce must be NONCE_BYTES (24). The output is the message plus a TAG_BYTES (16) tag.
        AuthenticatedEncryptionWithAssociatedData.xChaCha20Poly1305IetfEncrypt(
            message = message.asUByteArray(),
            associatedData = aad.asUByteArray(),
            nonce = nonce.asUByteArray(),
            key = key.asUByteArray(),
        ).asByteArray()

    /**
     * Every failure gets the same message, so a wrong key and tampered data look the same to the
     * caller. The original exception is not kept.
     */
    @Throws(CryptoException::class)
    fun aeadDecrypt(ciphertext: ByteArray, aad: ByteArray, nonce: ByteArray, key: ByteArray): ByteArray =
        try {
            AuthenticatedEncryptionWithAssociatedData.xChaCha20Poly1305IetfDecrypt(
                ciphertextAndTag = ciphertext.asUByteArray(),
                associatedData = aad.asUByteArray(),
                nonce = nonce.asUByteArray(),
                key = key.asUByteArray(),
            ).asByteArray()
        } catch (error: RuntimeException) {
            // O próprio Sodium avisa adulteração com exceção crua
            throw CryptoException("dado adulterado ou chave errada")
        }

    // ── Sealed Box: X25519 ─────────────────────────────────────

    fun seal(message: ByteArray, recipientPublicKey: ByteArray): ByteArray =
        // The output is SEAL_OVERHEAD (48) bytes longer than the message. Only the holder of the
        // recipient's secret key can open it.
        Box.seal(message.asUByteArray(), recipientPublicKey.asUByteArray()).asByteArray()

    @Throws(CryptoException::class)
    fun sealOpen(sealed: ByteArray, publicKey: ByteArray, secretKey: ByteArray): ByteArray =
        try {
            Box.sealOpen(sealed.asUByteArray(), publicKey.asUByteArray(), secretKey.asUByteArray()).asByteArray()
        } catch (error: RuntimeException) {
            throw CryptoException("não foi possível abrir: não é para esta chave ou foi adulterado")
        }

    /** Público de uma chave secreta X25519 (crypto_scalarmult_base). */
    fun boxPublicKey(secretKey: ByteArray): ByteArray =
        ScalarMultiplication.scalarMultiplicationBase(secretKey.asUByteArray()).asByteArray()

    // ── KDF: Argon2id e BLAKE2b ───────────────────────────────

    /** A passphrase vem em bytes; os custos vêm de fora. */
    fun argon2id(passphrase: ByteArray, salt: ByteArray, outputSize: Int, opsLimit: Long, memLimit: Int): ByteArray =
        // The library hands the password to libsodium as a String with its char count as byte
        // length, so the bytes go in as Base64: plain ASCII, one byte per char, every byte hashed.
        // The same salt and costs always give the same output.
        PasswordHash.pwhash(
            outputSize, toB64(passphrase), salt.asUByteArray(), opsLimit.toULong(), memLimit,
            crypto_pwhash_argon2id_ALG_ARGON2ID13,
        ).asByteArray()

    fun blake2b(data: ByteArray, outputSize: Int, key: ByteArray): ByteArray =
        GenericHash.genericHash(data.asUByteArray(), outputSize, key.asUByteArray()).asByteArray()

    /** SHA-256. */
    fun sha256(data: ByteArray): ByteArray = Hash.sha256(data.asUByteArray()).asByteArray()
}
