/*
 * Describes one ingredient's amount, flags and matching stock products.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

/**
 * Only name is required, and absent fields take their defaults.
 */
@Serializable
data class RecipeIngredientStatus(
    val name: String,
    val amount: String = "",
    val optional: Boolean = false,
    val basic: Boolean = false,
    val available: Boolean = false,
    val products: List<RecipeStockProduct> = emptyList(),
)
