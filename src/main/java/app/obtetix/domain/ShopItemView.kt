package app.obtetix.domain

/**
 * UI view of one item: data + HLC + derived metrics (best price, premium, total).
 */
data class ShopItemView(
    val id: String,
    val data: ShopItemData,
    val hlc: String,
    val best: PricePoint?,
    val highPct: Int?,
) {
    /** Unit price x effective quantity. Null when the unit price is missing or unparseable. */
    val total: Dec? get() = Dec.parseOrNull(data.unit_price)?.times(Spending.effectiveQuantity(data))
}
