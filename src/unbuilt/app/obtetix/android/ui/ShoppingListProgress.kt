/*
 * Returns the checked share of the list's totals as a float, so 3 checked of 4 gives 0.75.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.ShopList

private class ShoppingListProgress(private val shopList: ShopList) : () -> Float {
  override fun invoke(): Float =
    shopList.totals.checked.toFloat() / shopList.totals.count.toFloat()
}
