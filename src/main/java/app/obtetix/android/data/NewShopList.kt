/*
 * Describes a new shopping list for JSON serialization.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sharedWith defaults to an empty list, so decoding accepts JSON without it.
 */
@Serializable
data class NewShopList(
    val name: String,
    val suggestions: Boolean,
    @SerialName("shared_with") val sharedWith: List<String> = emptyList(),
)
