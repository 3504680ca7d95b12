/*
 * Maps a list index to a key by applying the supplied key function to the item at that index.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.ShopItem

private class ItemKeyProvider(private val items: List<ShopItem>, private val key: (ShopItem) -> Any) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
