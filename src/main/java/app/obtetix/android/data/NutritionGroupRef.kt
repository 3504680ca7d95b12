package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Grupo de populacao com suas faixas de calorias e agua.
@Serializable
data class NutritionGroupRef(
    val id: Long = 0L,
    val label: String,
    val people: Int = 0,
    @SerialName("kcal_min")
    val kcalMin: Int = 0,
    @SerialName("kcal_ideal")
    val kcalIdeal: Int = 0,
    @SerialName("water_min")
    val waterMin: String = "0",
    @SerialName("water_ideal")
    val waterIdeal: String = "0",
)
