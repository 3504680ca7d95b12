package app.obtetix.android.data

import kotlinx.serialization.Serializable

/** an item whose price went up. */
@Serializable
data class RisingPrice(val product: String, val name: String, val pct: Int, val latest: PriceRef, val best: PriceRef)
