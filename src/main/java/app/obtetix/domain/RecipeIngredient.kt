package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class RecipeIngredient(
    val name: String,
    val amount: String = "",
    /** Chave de casamento com o estoque; em branco = item básico. */
    val match: String = "",
    val optional: Boolean = false,
) {
    /**
     * Blank, not only empty: a match of spaces also marks basic.
     */
    val basic: Boolean get() = match.isBlank()
}
