/*
 * Returns the result of contentType for the kit at the given index of items.
 */
package app.obtetix.android.ui

import app.obtetix.domain.KitView

class ItemContentTypeFunction(
    private val contentType: (Any) -> Any?,
    private val items: List<KitView>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
