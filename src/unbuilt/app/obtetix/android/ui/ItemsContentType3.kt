package app.obtetix.android.ui

/** Looks up the content type of the item at the given list index. */
internal class ItemsContentType3<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    /**
     * Throws if index falls outside items; indexes must come from this list.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
