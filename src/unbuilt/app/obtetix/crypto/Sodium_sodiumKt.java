/*
 * Normalizes text to Unicode NFC, so composed and decomposed accented letters compare equal.
 */
package app.obtetix.crypto;

import java.text.Normalizer;

// ── Unicode NFC ─────────────────────────────────────────────────

public final class Sodium_sodiumKt {
    public static final String nfc(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFC);
    }
}
