/*
 * Holds one recipe's details as a serializable value, with ingredients carrying per-ingredient
 * status records.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name are required, and the serialized key can_make fills canMake.
 */
@Serializable
data class RecipeDetail(
    val id: Long,
    val name: String,
    val summary: String = "",
    val servings: Int = 0,
    val minutes: Int = 0,
    @SerialName("can_make")
    val canMake: Boolean = false,
    val missing: List<String> = emptyList(),
    val steps: List<String> = emptyList(),
    val tips: String = "",
    val ingredients: List<RecipeIngredientStatus> = emptyList(),
)
