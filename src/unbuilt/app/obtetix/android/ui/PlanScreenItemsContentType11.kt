package app.obtetix.android.ui

import unnamed.hm1

// Maps an item index to the content type of the item at that position.
public class PlanScreenItemsContentType11(private val contentType: hm1, private val items: List<*>) : hm1 {

    fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException when index is outside items.
        return contentType.invoke(items[index])
    }

    /**
     * Any Number index is accepted and truncated by toInt. Null or a non-number throws.
     */
    override fun invoke(o: Any?): Any? {
        return invoke((o as Number).toInt())
    }
}
