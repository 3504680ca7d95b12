package app.obtetix.crypto;

import java.util.Arrays;

import unnamed.DefaultConstructorMarker;

// ============================================================
//  UserKeyPair — o par de chaves X25519 (public + secret)
//
//  A secreta é gerada aleatória e a pública é derivada dela.
// ============================================================
public final class UserKeyPair {
    public static final Companion Companion = new Companion(null);
    private final byte[] publicKey;
    private final byte[] secretKey;

    /**
     * Both arrays are kept as given, not copied, so wipe also clears the array the caller passed
     * in.
     */
    public UserKeyPair(byte[] publicKey, byte[] secretKey) {
        this.publicKey = publicKey;
        this.secretKey = secretKey;
    }

    /** Entrega a chave secreta — COPIADA. */
    public final byte[] exportSecret() {
        // Returns a copy, so the caller can wipe its export without clearing the pair.
        return Arrays.copyOf(secretKey, secretKey.length);
    }

    public final byte[] getPublicKey() {
        return publicKey;
    }

    /**
     * Returns the internal array, so any change to it writes through to this pair.
     */
    public final byte[] getSecretKey$Obtetix_shared() {
        return secretKey;
    }

    /**
     * Only the secret is zeroed; the public key stays readable.
     */
    public final void wipe() {
        BytesKt.wipe(secretKey);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Gera um par novo. */
        public final UserKeyPair generate() {
            return fromSecret$Obtetix_shared(Sodium.INSTANCE.random(SodiumKt.KEY_BYTES));
        }

        /** Deriva o público da secreta. */
        public final UserKeyPair fromSecret$Obtetix_shared(byte[] secret) {
            // The secret array is kept, not copied. generate passes a fresh random buffer.
            return new UserKeyPair(Sodium.INSTANCE.boxPublicKey(secret), secret);
        }

        /**
         * Restaura do que foi guardado — confere o público
         * guardado contra o da secreta: falha se a chave
         * guardada não for desta conta.
         */
        public final UserKeyPair restore(byte[] secret, byte[] publicKey) throws CryptoException {
            // Rejects any length other than 32 before deriving, since an X25519 secret is 32
            // bytes.
            if (secret.length != SodiumKt.KEY_BYTES) {
                throw new CryptoException("chave guardada inv\u00e1lida");
            }
            // Works on a copy, so the pair owns its secret and wiping it leaves the caller's bytes
            // intact.
            UserKeyPair pair = fromSecret$Obtetix_shared(Arrays.copyOf(secret, secret.length));
            if (!BytesKt.sameAs(pair.getPublicKey(), publicKey)) {
                throw new CryptoException("a chave guardada n\u00e3o \u00e9 desta conta");
            }
            return pair;
        }
    }
}
