/*
 * Describes one nutrition product for kotlinx.serialization, keeping quantity, energy and volume
 * values as strings instead of numbers.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name have no default, so decoding needs just those two keys.
 */
@Serializable
data class NutritionProduct(
    val id: String,
    val name: String,
    val kind: String = "",
    val unit: String = "",
    val quantity: String = "0",
    val kcal: String = "0",
    val liters: String = "0",
    @SerialName("expired_kcal") val expiredKcal: String = "0",
    val missing: List<String> = emptyList(),
)
