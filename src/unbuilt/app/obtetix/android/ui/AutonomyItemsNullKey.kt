package app.obtetix.android.ui

/** Default content type for the autonomy lines list: always null. */
object AutonomyItemsNullKey : (Any?) -> Nothing? {
    /**
     * Every item gets the same null key, whatever its value.
     */
    override fun invoke(item: Any?): Nothing? = null
}
