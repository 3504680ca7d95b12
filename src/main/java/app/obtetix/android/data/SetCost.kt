/*
 * holds a serializable unit cost, stored under the key unit_cost.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * supplier defaults to null when the encoded data omits it.
 */
@Serializable
data class SetCost(@SerialName("unit_cost") val unitCost: String, val supplier: String? = null)
