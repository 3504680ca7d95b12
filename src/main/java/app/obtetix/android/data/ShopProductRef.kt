package app.obtetix.android.data

import kotlinx.serialization.Serializable

/** Um produto do catálogo: id, nome e unidade (padrão "un"). */
@Serializable
data class ShopProductRef(
    val id: String,
    val name: String,
    val unit: String = "un",
)
