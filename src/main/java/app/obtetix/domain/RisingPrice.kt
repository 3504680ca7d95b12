package app.obtetix.domain

/** Produto com preço em alta: último preço, melhor preço e % da alta. */
data class RisingPrice(val product: ProductView, val latest: PricePoint, val best: PricePoint, val pct: Int)
