/*
 * Describes one food and its nutrient amounts, stored as strings, for kotlinx.serialization.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name are required; absent keys take the defaults below.
 */
@Serializable
data class FoodRef(
    val id: Long,
    val name: String,
    val category: String = "",
    @SerialName("category_label") val categoryLabel: String = "",
    val measure: String = "g",
    val kcal: String = "0",
    val protein: String? = null,
    val carbs: String? = null,
    val fat: String? = null,
    val fiber: String? = null,
    val sodium: String? = null,
    val source: String = "",
)
