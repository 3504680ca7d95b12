/*
 * Bundles calorie and water totals, their expired parts, rows, groups, a people count and targets
 * into one value; the four day fields are nullable.
 */
package app.obtetix.domain

data class NutritionSummary(
    val kcal: Dec, val liters: Dec,
    val expiredKcal: Dec, val expiredLiters: Dec,
    val rows: List<NutritionRow>, val groups: List<NutritionGroup>,
    val people: Int,
    val kcalMin: Dec, val kcalIdeal: Dec, val waterMin: Dec, val waterIdeal: Dec,
    val foodMinDays: Dec?, val foodIdealDays: Dec?,
    val waterMinDays: Dec?, val waterIdealDays: Dec?,
)
