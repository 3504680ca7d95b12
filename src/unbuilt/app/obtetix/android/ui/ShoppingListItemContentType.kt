/*
 * Maps a lazy-list index to the content type of the item at that index.
 */
package app.obtetix.android.ui

private class ShoppingListItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
