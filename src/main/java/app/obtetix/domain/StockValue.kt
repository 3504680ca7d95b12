package app.obtetix.domain

import unnamed.KindValue

/** Value of the food currently in stock. */
data class StockValue(val total: Dec, val kinds: List<KindValue>, val unpriced: Int)
