/*
 * Serializable record whose fields are all strings; reason and user default to empty, and both
 * locations default to null.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class MovementData(
    val batch: String,
    val product: String,
    val type: String,
    val quantity: String,
    val reason: String = "",
    val from_location: String? = null,
    val to_location: String? = null,
    val user: String = "",
    val at: String
)
