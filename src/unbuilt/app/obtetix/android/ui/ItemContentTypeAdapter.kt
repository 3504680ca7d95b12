/*
 * Maps a list index to its item's content type by passing the item to the wrapped function.
 */
package app.obtetix.android.ui

import unnamed.OneArgFunction

class ItemContentTypeAdapter(
    private val contentType: OneArgFunction,
    private val items: List<Any?>,
) : OneArgFunction {
    fun invoke(index: Int): Any? = contentType.invoke(items[index])

    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
}
