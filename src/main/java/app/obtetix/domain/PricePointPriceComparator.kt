package app.obtetix.domain

/** Preço mais baixo primeiro. */
internal val pricePointByPrice: Comparator<PricePoint> = compareBy<PricePoint> { it.price }
