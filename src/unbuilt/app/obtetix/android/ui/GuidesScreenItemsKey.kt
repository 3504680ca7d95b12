/*
 * Gives a lazy list the key for each index by applying key to the item stored there.
 */
package app.obtetix.android.ui

class GuidesScreenItemsKey(key: Function1<Any?, Any?>, items: List<Any?>) :
    Function1<Int, Any?> {
    private val items: List<*>
    private val key: Function1<Any?, Any?> = key

    init {
        this.items = items
    }

    override fun invoke(index: Int): Any? = key.invoke(items.get(index))
}
