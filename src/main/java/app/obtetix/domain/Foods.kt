/*
 * Holds the fixed map from food category keys to their Portuguese labels. It also holds the text
 * folding that FoodTable uses for accent-blind search.
 */
@file:JvmName("FoodsKt")

package app.obtetix.domain

import java.util.Locale

/**
 * The keys are unaccented category codes and the values are their labels; "outros" maps to the
 * same text as Catalog.OTHER.
 */
val FOOD_CATEGORIES: Map<String, String> = mapOf(
    "cereais" to "Farinhas, cereais e massas",
    "leguminosas" to "Feijões e leguminosas",
    "acucares" to "Açúcares e doces",
    "leites" to "Leites e derivados",
    "oleos" to "Óleos e gorduras",
    "conservas" to "Conservas",
    "frutas" to "Frutas secas, em calda e cristalizadas",
    "carnes" to "Carnes, embutidos e defumados",
    "sementes" to "Sementes, castanhas e grãos",
    "temperos" to "Temperos e especiarias",
    "bebidas" to "Bebidas",
    "outros" to "Outros",
)

// Lower-cases the text and strips the accents of Portuguese vowels and the cedilla.
fun fold(text: String): String {
    val sb = StringBuilder()
    // Lower-casing with Locale.ROOT gives the same result whatever the device language, so a
    // folded query and folded names always use the same case rules.
    for (c in text.lowercase(Locale.ROOT)) {
        // Each character maps to exactly one character, so the folded text keeps the length of
        // the lower-cased text; accented letters not listed, such as ñ or ý, pass through
        // unchanged.
        sb.append(
            when (c) {
                in '\u00e0'..'\u00e4' -> 'a'
                '\u00e7' -> 'c'
                in '\u00e8'..'\u00eb' -> 'e'
                in '\u00ec'..'\u00ef' -> 'i'
                in '\u00f2'..'\u00f6' -> 'o'
                in '\u00f9'..'\u00fc' -> 'u'
                else -> c
            }
        )
    }
    // For example, "Feijão" lowers to "feijão", and its ã becomes a, giving "feijao".
    return sb.toString()
}
