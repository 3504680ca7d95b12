/*
 * Holds the fixed map from food category keys to their Portuguese labels. It also holds the text
 * folding that FoodTable uses for accent-blind search.
 */
package app.obtetix.domain;

import java.util.Locale;
import java.util.Map;

import unnamed.MapsKt;
import unnamed.Pair;

public final class FoodsKt {
    /**
     * The keys are unaccented category codes and the values are their labels; "outros" maps to the
     * same text as Catalog.OTHER.
     */
    private static final Map<String, String> FOOD_CATEGORIES = MapsKt.mapOf(new Pair("cereais", "Farinhas, cereais e massas"), new Pair("leguminosas", "Feijões e leguminosas"), new Pair("acucares", "Açúcares e doces"), new Pair("leites", "Leites e derivados"), new Pair("oleos", "Óleos e gorduras"), new Pair("conservas", "Conservas"), new Pair("frutas", "Frutas secas, em calda e cristalizadas"), new Pair("carnes", "Carnes, embutidos e defumados"), new Pair("sementes", "Sementes, castanhas e grãos"), new Pair("temperos", "Temperos e especiarias"), new Pair("bebidas", "Bebidas"), new Pair("outros", "Outros"));

    public static final Map<String, String> getFOOD_CATEGORIES() {
        return FOOD_CATEGORIES;
    }

    // Lower-cases the text and strips the accents of Portuguese vowels and the cedilla.
    public static final String fold(String text) {
        StringBuilder sb = new StringBuilder();
        // Lower-casing with Locale.ROOT gives the same result whatever the device language, so a
        // folded query and folded names always use the same case rules.
        String lower = text.toLowerCase(Locale.ROOT);
        int length = lower.length();
        for (int i = 0; i < length; i++) {
            char c = lower.charAt(i);
            // Each character maps to exactly one character, so the folded text keeps the length of
            // the lower-cased text; accented letters not listed, such as ñ or ý, pass through
            // unchanged.
            switch (c) {
                case '\u00e0':
                case '\u00e1':
                case '\u00e2':
                case '\u00e3':
                case '\u00e4':
                    c = 'a';
                    break;
                case '\u00e7':
                    c = 'c';
                    break;
                case '\u00e8':
                case '\u00e9':
                case '\u00ea':
                case '\u00eb':
                    c = 'e';
                    break;
                case '\u00ec':
                case '\u00ed':
                case '\u00ee':
                case '\u00ef':
                    c = 'i';
                    break;
                case '\u00f2':
                case '\u00f3':
                case '\u00f4':
                case '\u00f5':
                case '\u00f6':
                    c = 'o';
                    break;
                case '\u00f9':
                case '\u00fa':
                case '\u00fb':
                case '\u00fc':
                    c = 'u';
                    break;
                default:
                    break;
            }
            // For example, "Feijão" lowers to "feijão", and its ã becomes a, giving "feijao".
            sb.append(c);
        }
        return sb.toString();
    }
}
