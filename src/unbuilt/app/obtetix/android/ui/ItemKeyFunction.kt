/*
 * Returns the result of key for the kit at the given index of items.
 */
package app.obtetix.android.ui

import app.obtetix.domain.KitView

class ItemKeyFunction(
    private val key: (Any) -> Any,
    private val items: List<KitView>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
