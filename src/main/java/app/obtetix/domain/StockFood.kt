package app.obtetix.domain

import unnamed.CalendarDate

/** Food in stock with its quantity and next expiry. */
data class StockFood(
    val product: ProductView,
    val quantity: Dec,
    val nextExpiry: CalendarDate?,
    val expiring: Boolean,
    val searchText: String
)
