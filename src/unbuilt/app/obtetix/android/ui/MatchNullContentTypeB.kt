package app.obtetix.android.ui

// Default content type for list items: none.
object MatchNullContentTypeB : Function1<Any?, Nothing?> {
    /**
     * Returns null for every item, so all rows share one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
