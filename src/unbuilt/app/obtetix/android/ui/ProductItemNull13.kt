package app.obtetix.android.ui

// Default content type of a lazy list item: none.
object ProductItemNull13 : (Any?) -> Nothing? {
    /**
     * Returns null for any item, so every item gets the same content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
