package app.obtetix.android.ui

// Default content type of a lazy list item: none.
object ProductItemNull1 : (Any?) -> Nothing? {
    /**
     * Returns null for any item, null included, so all items share one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
