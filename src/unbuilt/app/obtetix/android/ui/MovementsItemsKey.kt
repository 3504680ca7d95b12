/*
 * Maps a list index to whatever key returns for items[idx].
 */
package app.obtetix.android.ui

import unnamed.hm1

class MovementsItemsKey(
    private val key: hm1,
    private val items: List<*>
) : hm1 {
    fun invoke(idx: Int): Any? =
        key.invoke(items[idx])

    override fun invoke(int1: Any?): Any? = invoke((int1 as Number).toInt())
}
