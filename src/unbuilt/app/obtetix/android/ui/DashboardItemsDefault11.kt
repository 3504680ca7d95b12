/*
 * Turns a list position into contentType's result for the item at that position; the argument must
 * be a Number within items' bounds.
 */
package app.obtetix.android.ui

import unnamed.hm1

class DashboardItemsDefault11(

    val contentType: hm1,

    val items: List<*>
) : hm1 {

    fun invoke(
        i: Int
    ): Any? {
        return this.contentType.invoke(
            this.items.get(
                i
            )
        )
    }

    override fun invoke(
        obj: Any?
    ): Any? {
        return invoke(
            (obj as Number).toInt()
        )
    }
}
