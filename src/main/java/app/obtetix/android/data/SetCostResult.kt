/*
 * Serializable result of setting a unit cost, with the cost kept as text.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing warning deserializes as null and a missing remaining as 0.
 */
@Serializable
data class SetCostResult(
    val id: String,
    @SerialName("unit_cost") val unitCost: String,
    val warning: String? = null,
    val remaining: Int = 0
)
