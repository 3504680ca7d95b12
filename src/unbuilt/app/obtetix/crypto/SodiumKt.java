/*
 * Fixed byte sizes for the package; RecoveryKey and UserKeyPair generate and require KEY_BYTES.
 */
package app.obtetix.crypto;

// ── Tamanhos do sodium.h ────────────────────────────────────────

public final class SodiumKt {
    public static final int KEY_BYTES = 32;

    public static final int SALT_BYTES = 16;

    public static final int NONCE_BYTES = 24;        // XChaCha20-Poly1305

    public static final int TAG_BYTES = 16;          // Poly1305

    /**
     * 48 is a 32-byte ephemeral public key plus the 16-byte tag.
     */
    public static final int SEAL_OVERHEAD = 48;      // crypto_box_SEALBYTES
}
