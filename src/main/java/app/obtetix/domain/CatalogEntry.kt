/*
 * Serializable catalog item; a missing unit decodes as the default "un".
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class CatalogEntry(
    val id: Long,
    val name: String,
    val unit: String = "un",
)
