/*
 * Item payload naming its category by numeric id; unit defaults to "un".
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class CatalogItemData(
    val name: String,
    val category: Long,
    val unit: String = "un",
)
