package app.obtetix.android.ui

import app.obtetix.android.data.Batch
import unnamed.hm1

// Maps a list index to the key of the batch at that position.
internal class BatchKeyLookup(
    private val key: hm1,
    private val items: List<Batch>,
) : hm1 {

    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    fun invoke(p1: Int): Any? {
        return key.invoke(items[p1])
    }

    /**
     * A non-Number argument throws ClassCastException, and Long or Double values are truncated by
     * toInt.
     */
    override fun invoke(p1: Any?): Any? {
        return invoke((p1 as Number).toInt())
    }
}
