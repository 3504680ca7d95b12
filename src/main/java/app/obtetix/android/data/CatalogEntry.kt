package app.obtetix.android.data

import kotlinx.serialization.Serializable

/** A product from the catalog. */
@Serializable
data class CatalogEntry(
    val id: String,
    val name: String,
    val unit: String = "un",
)
