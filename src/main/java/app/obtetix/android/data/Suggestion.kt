/*
 * Describes one suggestion decoded with kotlinx.serialization, keeping amounts as strings and
 * carrying an optional main price plus a list of others.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input take the defaults below; min_stock and weekly_use map to camelCase
 * properties.
 */
@Serializable
data class Suggestion(
    val product: String,
    val name: String,
    val unit: String = "un",
    val stock: String = "0",
    @SerialName("min_stock") val minStock: String = "0",
    val quantity: String = "1",
    val reason: String = "",
    val urgent: Boolean = false,
    @SerialName("weekly_use") val weeklyUse: String? = null,
    val price: SuggestionPrice? = null,
    val others: List<SuggestionPrice> = emptyList(),
    val cost: String? = null
)
