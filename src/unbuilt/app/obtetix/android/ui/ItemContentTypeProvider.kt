/*
 * Maps a list index to a content type by applying contentType to the shop item at that index.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.ShopItem

private class ItemContentTypeProvider(
    private val items: List<ShopItem>,
    private val contentType: (ShopItem) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
