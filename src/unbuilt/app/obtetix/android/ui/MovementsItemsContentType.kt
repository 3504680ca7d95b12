/*
 * Maps a list index to whatever contentType returns for the item at that position.
 */
package app.obtetix.android.ui

import unnamed.hm1

class MovementsItemsContentType(
    private val contentType: hm1,
    private val items: List<*>
) : hm1 {
    fun invoke(idx: Int): Any? =
        contentType.invoke(items[idx])

    override fun invoke(int1: Any?): Any? = invoke((int1 as Number).toInt())
}
