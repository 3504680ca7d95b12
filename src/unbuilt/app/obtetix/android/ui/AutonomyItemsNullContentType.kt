package app.obtetix.android.ui

/** Default content type for the continuous-use list: always null. */
object AutonomyItemsNullContentType : (Any?) -> Nothing? {
    /**
     * Every item shares the same null content type, whatever its value.
     */
    override fun invoke(item: Any?): Nothing? = null
}
