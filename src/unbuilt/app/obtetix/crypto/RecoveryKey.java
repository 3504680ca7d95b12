package app.obtetix.crypto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.DefaultConstructorMarker;

// ============================================================
//  RecoveryKey — a chave de recuperação, como 24 palavras.
//
//  256 bits de entropia + um byte de checksum (SHA-256) somam
//  264 bits, repartidos em 24 palavras de 11 bits cada, na WordList.
// ============================================================
public final class RecoveryKey {
    public static final int WORDS = 24;
    public static final Companion Companion = new Companion(null);
    /**
     * Only lowercase accented letters are mapped, because parse lowercases the text before
     * unaccent looks anything up. Characters missing from the map pass through unchanged.
     */
    private static final Map<Character, Character> ACCENTS;
    private final byte[] entropy;

    static {
        Map<Character, Character> accents = new LinkedHashMap<>();
        accents.put('á', 'a');
        accents.put('à', 'a');
        accents.put('â', 'a');
        accents.put('ã', 'a');
        accents.put('é', 'e');
        accents.put('ê', 'e');
        accents.put('í', 'i');
        accents.put('ó', 'o');
        accents.put('ô', 'o');
        accents.put('õ', 'o');
        accents.put('ú', 'u');
        accents.put('ç', 'c');
        ACCENTS = accents;
    }

    /**
     * Keeps the array as given, without copying. generate, fromEntropy and parse each pass a fresh
     * array, so wipe clears only this key's bytes.
     */
    private RecoveryKey(byte[] entropy) {
        this.entropy = entropy;
    }

    public RecoveryKey(byte[] entropy, DefaultConstructorMarker marker) {
        this(entropy);
    }

    /** Token de autenticação: subchave "recovery"/"auth" da entropia. */
    public final byte[] getAuthToken() {
        return BytesKt.subkey(entropy, "recovery", "auth");
    }

    /** Chave de embrulho: subchave "recovery"/"wrap" da entropia. */
    public final byte[] getWrapKey$Obtetix_shared() {
        return BytesKt.subkey(entropy, "recovery", "wrap");
    }

    public final void wipe() {
        BytesKt.wipe(entropy);
    }

    /** As 24 palavras de exibir pro dono, na ordem. */
    public final List<String> words() {
        // + 1 byte de checksum (os primeiros 8 bits do SHA-256)
        byte check = Sodium.INSTANCE.sha256(entropy)[0];
        // With 32 bytes of entropy, this gives 33 bytes, exactly the 24 × 11 = 264 bits the loop
        // reads.
        byte[] all = Arrays.copyOf(entropy, entropy.length + 1); // 33 bytes = 264 bits
        all[entropy.length] = check;
        List<String> words = new ArrayList<>(WORDS);
        for (int wi = 0; wi < WORDS; wi++) {
            int index = 0;
            for (int b = 0; b < 11; b++) {
                int bitPos = wi * 11 + b;
                // Bits are read most significant first. For example, bit 13 is in byte 1 at shift
                // 7 - 5 = 2. The & 1 discards the sign extension of the signed byte.
                int bit = (all[bitPos / 8] >> (7 - bitPos % 8)) & 1;
                // After 11 bits the index is in 0..2047, so the word list needs 2048 entries.
                index = (index << 1) | bit;
            }
            words.add((String) WordList.INSTANCE.getWords().get(index));
        }
        return words;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Gera uma chave nova: 32 bytes de entropia aleatória. */
        public final RecoveryKey generate() {
            return new RecoveryKey(Sodium.INSTANCE.random(SodiumKt.KEY_BYTES), null);
        }

        /** Monta a chave a partir de 32 bytes de entropia, copiados. */
        public final RecoveryKey fromEntropy$Obtetix_shared(byte[] entropy) {
            // Copies the input so wiping the key and wiping the caller's array don't affect each
            // other.
            if (entropy.length == SodiumKt.KEY_BYTES) {
                return new RecoveryKey(Arrays.copyOf(entropy, entropy.length), null);
            }
            throw new IllegalArgumentException("Failed requirement.");
        }

        /**
         * Lê a chave a partir das palavras digitadas.
         * Palavra fora da lista ou checksum que não fecha dá CryptoException.
         */
        public final RecoveryKey parse(String text) {
            try {
                String lower = text.toLowerCase(Locale.ROOT);
                List<String> words = new ArrayList<>();
                // Anything outside a-z and U+00E0–U+00FA separates words, including spaces,
                // commas, digits and line breaks. Accented letters that ACCENTS doesn't map stay
                // as they are.
                for (String part : lower.split("[^a-z\u00e0-\u00fa]+")) {
                    // Skips the empty piece that split yields when the text starts with a
                    // separator.
                    if (part.length() > 0) {
                        words.add(unaccent(part));
                    }
                }
                // The count is checked before any lookup, so a wrong count is reported ahead of an
                // unknown word.
                if (words.size() != WORDS) {
                    throw new CryptoException(
                            "a chave de recupera\u00e7\u00e3o tem 24 palavras; vieram " + words.size());
                }

                // Remonta os 264 bits a partir das 24 palavras de 11 bits
                byte[] bits = new byte[33];
                for (int wi = 0; wi < words.size(); wi++) {
                    String word = words.get(wi);
                    Integer wordIndex = WordList.INSTANCE.indexOf(word);
                    if (wordIndex == null) {
                        throw new CryptoException("palavra " + (wi + 1) + " (\"" + word + "\") n\u00e3o est\u00e1 na lista");
                    }
                    for (int b = 0; b < 11; b++) {
                        // Sets the index bits most significant first, mirroring words(). The array
                        // starts zeroed, so only the one bits need writing.
                        if ((wordIndex >> (10 - b) & 1) == 1) {
                            int pos = wi * 11 + b;
                            bits[pos / 8] |= 1 << (7 - pos % 8);
                        }
                    }
                }
                // 32 bytes de entropia + o byte de checksum (os primeiros 8
                // bits do SHA-256). Errou uma palavra: o checksum não fecha.
                byte[] entropy = Arrays.copyOf(bits, 32);
                // The checksum is only 8 bits, so a wrong but listed word still passes about 1
                // time in 256.
                if (Sodium.INSTANCE.sha256(entropy)[0] != bits[32]) {
                    throw new CryptoException("chave de recupera\u00e7\u00e3o com palavra errada ou fora de ordem");
                }
                return new RecoveryKey(entropy, null);
            } catch (Throwable thrown) {
                // Rethrows the original exception unchanged, so CryptoException escapes without a
                // throws clause.
                throw sneakyThrow(thrown);
            }
        }

        /** Tira a acentuação — ê vira e, ã vira a, ç vira c... */
        private String unaccent(String word) {
            StringBuilder builder = new StringBuilder(word.length());
            for (int i = 0; i < word.length(); i++) {
                char ch = word.charAt(i);
                Character plain = ACCENTS.get(ch);
                builder.append(plain != null ? plain : ch);
            }
            return builder.toString();
        }

        // Relança a exceção (CryptoException) sem precisar declará-la
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is erased at runtime and the throw never returns. The return type only lets
            // callers write "throw sneakyThrow(...)".
            throw (T) thrown;
        }
    }
}
