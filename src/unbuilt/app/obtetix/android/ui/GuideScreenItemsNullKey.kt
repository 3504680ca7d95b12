package app.obtetix.android.ui

// Default content type: every item gets null.
object GuideScreenItemsNullKey : Function1<Any?, Any?> {

    /**
     * Ignores the item; every call returns null.
     */
    override fun invoke(item: Any?): Any? = null
}
