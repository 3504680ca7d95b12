/*
 * Serializable contact record where only name is required; absent fields decode to their defaults.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class ContactData(
    val name: String,
    val phone: String = "",
    val relation: String = "",
    val out_of_town: Boolean = false,
    val notes: String = "",
    val order: Int = 0,
)
