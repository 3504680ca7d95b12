/*
 * Serializable record of a person's product use; only until may be null.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class ContinuousUseData(
    val person: String,
    val product: String,
    val per_day: String,
    val until: String? = null,
    val notes: String = "",
)
