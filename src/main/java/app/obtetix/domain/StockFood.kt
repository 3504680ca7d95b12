package app.obtetix.domain

import kotlinx.datetime.LocalDate

/** Food in stock with its quantity and next expiry. */
data class StockFood(
    val product: ProductView,
    val quantity: Dec,
    val nextExpiry: LocalDate?,
    val expiring: Boolean,
    val searchText: String
)
