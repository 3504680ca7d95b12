/*
 * Maps a list index to the key computed for the item at that index.
 */
package app.obtetix.android.ui

class SpendingScreenItem6(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
