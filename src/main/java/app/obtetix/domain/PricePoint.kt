package app.obtetix.domain

import kotlinx.datetime.LocalDate

/** Um ponto de preço: data, fornecedor, preço e origem. */
data class PricePoint(
    val date: LocalDate,
    val supplier: String,
    val supplierId: String?,
    val price: Dec,
    val source: String,
    /** Quantidade e id da cotação; nulos quando ausentes. */
    val quantity: Dec? = null,
    val quoteId: String? = null,
    val notes: String = "",
)
