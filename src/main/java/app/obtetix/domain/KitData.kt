/*
 * Serializable kit record where only name is required; every other field has a default.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class KitData(
    val name: String, val type: String = "outro", val owner: String = "", val location: String = "",
    val review_months: Int = 6, val last_review: String? = null,
    val items: List<KitItem> = emptyList(), val notes: String = "",
)
