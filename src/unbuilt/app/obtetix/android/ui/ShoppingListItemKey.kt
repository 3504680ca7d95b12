/*
 * Maps every shopping list to null, whatever its contents.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.ShopList

private object ShoppingListItemKey : Function1<ShopList, Nothing?> {
    override fun invoke(list: ShopList): Nothing? = null
}
