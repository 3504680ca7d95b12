package app.obtetix.domain

/**
 * Purchase suggestion for one product; dailyUse and price are optional, so cost can be null.
 */
data class Suggestion(
    val product: ProductView,
    val stock: Dec,
    val dailyUse: Dec?,
    val reason: String,
    val urgent: Boolean,
    /** Purchase quantity. */
    val quantity: Dec,
    /** Best price found, if any. */
    val price: PricePoint?,
    /** Other alternatives besides the best price. */
    val others: List<PricePoint>,
) {
    /** Cost of buying [quantity] at the best price, or null without a price. */
    val cost: Dec? get() = price?.let { it.price * quantity }
}
