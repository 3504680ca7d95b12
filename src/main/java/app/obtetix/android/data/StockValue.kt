package app.obtetix.android.data

import kotlinx.serialization.Serializable

/**
 * StockValue — leitura pronta do valor do estoque, já formatada como string.
 *
 * - total: valor total formatado.
 * - unpriced: quantas unidades não puderam ser valoradas.
 * - kinds: o desdobramento por tipo de insumo.
 */
@Serializable
data class StockValue(
    val total: String = "0",
    val unpriced: Int = 0,
    val kinds: List<StockKind> = emptyList(),
)
