/*
 * Wraps the libsodium binding in one shared instance, so the package calls plain methods for
 * random bytes, XChaCha20-Poly1305, sealed boxes, X25519 public keys, Argon2id, BLAKE2b and
 * SHA-256. init must finish before any other method runs, because each one calls straight into the
 * library. Both opening methods turn the library's runtime failure into a CryptoException, so
 * callers catch one type whether the key was wrong or the data was altered.
 */
package app.obtetix.crypto;

import com.ionspin.kotlin.crypto.LibsodiumInitializer;
import com.ionspin.kotlin.crypto.aead.AuthenticatedEncryptionWithAssociatedData;
import com.ionspin.kotlin.crypto.box.Box;
import com.ionspin.kotlin.crypto.generichash.GenericHash;
import com.ionspin.kotlin.crypto.hash.Hash;
import com.ionspin.kotlin.crypto.pwhash.PasswordHash;
import com.ionspin.kotlin.crypto.pwhash.PasswordHashKt;
import com.ionspin.kotlin.crypto.scalarmult.ScalarMultiplication;
import com.ionspin.kotlin.crypto.util.LibsodiumRandom;

import unnamed.ByteArrays;
import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.Unit;

// ============================================================
//  As operações do Sodium.
// ============================================================
public final class Sodium {
    public static final Sodium INSTANCE = new Sodium();

    private Sodium() {}

    /** Sobe o libsodium — uma vez, antes da primeira operação. */
    public final Object init(Continuation<? super Unit> continuation) {
        LibsodiumInitializer initializer = LibsodiumInitializer.INSTANCE;
        if (!initializer.isInitialized()) {
            Object result = initializer.initialize(continuation);
            // Handing the suspended marker back lets the caller's coroutine wait for
            // initialization; any other result means it finished at once, so Unit follows.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    /** Aleatório de verdade, do Sodium. */
    public final byte[] random(int size) {
        // RecoveryKey.generate and UserKeyPair.generate take their 32 random bytes from here.
        return LibsodiumRandom.INSTANCE.buf_NTtOWj4(size);
    }

    // ── AEAD: XChaCha20-Poly1305 ───────────────────────────────

    public final byte[] aeadEncrypt(byte[] message, byte[] aad, byte[] nonce, byte[] key) {
        return AuthenticatedEncryptionWithAssociatedData.INSTANCE.xChaCha20Poly1305IetfEncrypt_rbmCGg0(message, aad,
                nonce, key);
    }

    /**
     * A changed aad, nonce, key or ciphertext all end in the same CryptoException, so the message
     * cannot tell them apart.
     */
    public final byte[] aeadDecrypt(byte[] ciphertext, byte[] aad, byte[] nonce, byte[] key) throws CryptoException {
        try {
            return AuthenticatedEncryptionWithAssociatedData.INSTANCE.xChaCha20Poly1305IetfDecrypt_rbmCGg0(ciphertext,
                    aad, nonce, key);
        } catch (RuntimeException error) {
            // O próprio Sodium avisa adulteração com exceção crua
            throw new CryptoException("dado adulterado ou chave errada");
        }
    }

    // ── Sealed Box: X25519 ─────────────────────────────────────

    public final byte[] seal(byte[] message, byte[] recipientPublicKey) {
        return Box.INSTANCE.seal_RgKIqx8(message, recipientPublicKey);
    }

    /**
     * Needs both halves of the recipient's pair; a box sealed to another key and a tampered box
     * fail alike.
     */
    public final byte[] sealOpen(byte[] sealed, byte[] publicKey, byte[] secretKey) throws CryptoException {
        try {
            return Box.INSTANCE.sealOpen_X7Xg57U(sealed, publicKey, secretKey);
        } catch (RuntimeException error) {
            throw new CryptoException("n\u00e3o foi poss\u00edvel abrir: n\u00e3o \u00e9 para esta chave ou foi adulterado");
        }
    }

    /** Público de uma chave secreta X25519 (crypto_scalarmult_base). */
    public final byte[] boxPublicKey(byte[] secretKey) {
        // UserKeyPair derives its public key here, and restore compares the stored public key
        // against this result.
        return ScalarMultiplication.INSTANCE.scalarMultiplicationBase_IyW4Rww(secretKey);
    }

    // ── KDF: Argon2id e BLAKE2b ───────────────────────────────

    /** A passphrase vem em bytes; os custos vêm de fora. */
    public final byte[] argon2id(byte[] passphrase, byte[] salt, int outputSize, long opsLimit, int memLimit) {
        // opsLimit and memLimit pass through unchanged, so the caller alone sets the cost; the
        // same passphrase, salt and costs always give the same output.
        return PasswordHash.INSTANCE.pwhash_Z8tWpuE(outputSize, ByteArrays.asUByteArray(passphrase), salt, opsLimit,
                memLimit, PasswordHashKt.getCrypto_pwhash_argon2id_ALG_ARGON2ID13());
    }

    public final byte[] blake2b(byte[] data, int outputSize, byte[] key) {
        return GenericHash.INSTANCE.genericHash_x9Cj33k(data, outputSize, key);
    }

    /** SHA-256. */
    public final byte[] sha256(byte[] data) {
        return Hash.INSTANCE.sha256_IyW4Rww(data);
    }
}
