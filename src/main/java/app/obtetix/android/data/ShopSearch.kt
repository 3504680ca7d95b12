package app.obtetix.android.data

import kotlinx.serialization.Serializable

/** Resultado de uma busca de produtos do catálogo. */
@Serializable
data class ShopSearch(val products: List<ShopProductRef> = emptyList())
