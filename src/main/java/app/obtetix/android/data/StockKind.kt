package app.obtetix.android.data

import kotlinx.serialization.Serializable

/**
 * StockKind — um tipo de insumo do estoque: o rótulo e o total daquele tipo,
 * ambos já formatados como string.
 */
@Serializable
data class StockKind(
    val label: String,
    val total: String,
)
