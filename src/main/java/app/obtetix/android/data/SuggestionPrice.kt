/*
 * Holds one supplier's price, used as Suggestion.price and within Suggestion.others.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class SuggestionPrice(
    val supplier: String,
    val price: String,
    val date: String = "",
    val source: String = ""
)
