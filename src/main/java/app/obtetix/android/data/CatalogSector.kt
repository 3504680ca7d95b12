/*
 * Serializable catalog sector carrying its entries; a missing icon or item list decodes as empty.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class CatalogSector(
    val id: Long,
    val name: String,
    val icon: String = "",
    val items: List<CatalogEntry> = emptyList(),
)
