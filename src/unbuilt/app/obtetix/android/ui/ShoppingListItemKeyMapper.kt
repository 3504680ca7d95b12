/*
 * Maps a lazy-list index to the key computed for the item at that index.
 */
package app.obtetix.android.ui

private class ShoppingListItemKeyMapper(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
