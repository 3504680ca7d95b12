/*
 * Adapts a content-type function that takes an item so that list positions can call it. Index i
 * returns contentType(items[i]).
 */
package app.obtetix.android.ui

class GuidesScreenItemsContentType(contentType: Function1<Any?, Any?>, items: List<Any?>) :
    Function1<Int, Any?> {
    private val items: List<*>
    private val contentType: Function1<Any?, Any?> = contentType

    init {
        this.items = items
    }

    override fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
