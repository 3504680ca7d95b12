package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Plano nutricional. */
@Serializable
data class Nutrition(
    val totals: NutritionTotals = NutritionTotals(),
    val people: Int = 0,
    val need: NutritionNeed = NutritionNeed(),
    val autonomy: NutritionAutonomy = NutritionAutonomy(),
    val groups: List<NutritionGroupRef> = emptyList(),
    @SerialName("can_edit") val canEdit: Boolean = false,
    val products: List<NutritionProduct> = emptyList(),
)
