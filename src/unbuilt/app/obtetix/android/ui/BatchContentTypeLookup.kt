package app.obtetix.android.ui

import app.obtetix.android.data.Batch
import unnamed.hm1

// Maps a list index to the content type of the batch at that position.
internal class BatchContentTypeLookup(
    private val contentType: hm1,
    private val items: List<Batch>,
) : hm1 {

    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    fun invoke(p1: Int): Any? {
        return contentType.invoke(items[p1])
    }

    /**
     * A non-Number argument throws ClassCastException, and wider numbers are truncated.
     */
    override fun invoke(p1: Any?): Any? {
        return invoke((p1 as Number).toInt())
    }
}
