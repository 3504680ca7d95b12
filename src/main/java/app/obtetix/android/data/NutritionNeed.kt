/*
 * Holds minimum and ideal calorie and water amounts as strings, read from snake_case JSON keys,
 * each falling back to "0" when its key is absent.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NutritionNeed(
    @SerialName("kcal_min")    val kcalMin: String = "0",
    @SerialName("kcal_ideal")  val kcalIdeal: String = "0",
    @SerialName("water_min")   val waterMin: String = "0",
    @SerialName("water_ideal") val waterIdeal: String = "0",
)
