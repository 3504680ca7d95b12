package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Faixas minima e ideal de comida e agua para a simulacao de autonomia.
@Serializable
data class NutritionAutonomy(
    @SerialName("food_min")
    val foodMin: String? = null,
    @SerialName("food_ideal")
    val foodIdeal: String? = null,
    @SerialName("water_min")
    val waterMin: String? = null,
    @SerialName("water_ideal")
    val waterIdeal: String? = null,
)
