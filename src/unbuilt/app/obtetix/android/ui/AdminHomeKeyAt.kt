/*
 * Turns a per-item key function into a lookup by index over a fixed list.
 */
package app.obtetix.android.ui

class AdminHomeKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
