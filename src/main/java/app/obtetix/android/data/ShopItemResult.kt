/*
 * Serializable result pairing a ShopItem with ShopTotals and a version string, both defaulted.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class ShopItemResult(
    val item: ShopItem,
    val totals: ShopTotals = ShopTotals(),
    val version: String = "",
)
