package app.obtetix.domain

/** Mesmo preço: o registro mais recente primeiro. */
internal val pricePointByPriceThenLatest: Comparator<PricePoint> =
    pricePointByPrice.thenByDescending { it.date }
