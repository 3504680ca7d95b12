/*
 * Serializable supplier price record with text fields; source may be omitted.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class PriceRef(
    val supplier: String,
    val price: String,
    val date: String,
    val source: String = "",
)
