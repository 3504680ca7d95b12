package app.obtetix.android.data

import kotlinx.serialization.Serializable

// Catálogo de compras por setor; vazio quando o campo não vem na resposta.
@Serializable
data class ShopCatalog(
    val categories: List<CatalogSector> = emptyList()
)
