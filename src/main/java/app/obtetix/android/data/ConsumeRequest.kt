/*
 * Serializable request holding the quantity as a string plus a reason that defaults to empty.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class ConsumeRequest(
    val quantity: String,
    val reason: String = "",
)
