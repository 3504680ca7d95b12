/*
 * Serializable stock entry for a recipe product; the JSON key next_expiry maps to nextExpiry, and
 * missing optional fields take their defaults.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class RecipeStockProduct(
    val id: String,
    val name: String,
    val unit: String = "",
    val quantity: String = "0",
    @SerialName("next_expiry") val nextExpiry: String? = null,
    val expiring: Boolean = false,
)
