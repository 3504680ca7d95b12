/*
 * Holds kcal and liter totals plus their expired counterparts as strings, each defaulting to "0"
 * when absent from decoded input.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NutritionTotals(
    val kcal: String = "0",
    val liters: String = "0",
    @SerialName("expired_kcal") val expiredKcal: String = "0",
    @SerialName("expired_liters") val expiredLiters: String = "0",
)
