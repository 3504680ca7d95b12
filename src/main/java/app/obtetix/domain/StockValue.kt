package app.obtetix.domain

/** Value of the food currently in stock. */
data class StockValue(val total: Dec, val kinds: List<Pair<String, Dec>>, val unpriced: Int)
