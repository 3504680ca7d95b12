/*
 * Maps a list index to its item's key by passing the item to the wrapped function.
 */
package app.obtetix.android.ui

import unnamed.OneArgFunction

class ItemKeyAdapter(
    private val key: OneArgFunction,
    private val items: List<Any?>,
) : OneArgFunction {
    fun invoke(index: Int): Any? = key.invoke(items[index])

    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
}
