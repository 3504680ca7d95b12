/*
 * Immutable row pairing a product view with five Dec figures and a list of strings.
 */
package app.obtetix.domain

data class NutritionRow(
    val product: ProductView,
    val quantity: Dec,
    val kcal: Dec,
    val liters: Dec,
    val expiredKcal: Dec,
    val expiredLiters: Dec,
    val missing: List<String>,
)
