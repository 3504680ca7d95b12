/*
 * Sector grouping catalog entries; a missing icon, order or items list decodes to its default.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class CatalogSector(
    val id: Long,
    val name: String,
    val icon: String = "",
    val order: Int = 99,
    val items: List<CatalogEntry> = emptyList(),
)
