/*
 * Unboxes a numeric position, fetches the item there from items and returns key applied to it; a
 * non-Number argument fails the cast.
 */
package app.obtetix.android.ui

import unnamed.hm1

class DashboardItemsDefault2(

    val key: hm1,

    val items: List<*>
) : hm1 {

    fun invoke(
        i: Int
    ): Any? {
        return this.key.invoke(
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
