/*
 * Serializable bundle of product rows and lots; both lists default to empty.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class ProductDetails(
    val product: List<DetailRow> = emptyList(),
    val lots: List<LotDetails> = emptyList(),
)
