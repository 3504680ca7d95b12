package app.obtetix.android.data

import kotlinx.serialization.Serializable

/**
 * Lotes sem preço: quantos são ao todo, os fornecedores para escolher e as linhas (no máximo 200).
 */
@Serializable
data class UnpricedBatches(
    val count: Int = 0,
    val suppliers: List<SupplierRef> = emptyList(),
    val rows: List<UnpricedBatch> = emptyList(),
)
