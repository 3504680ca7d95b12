package app.obtetix.android.ui

/** Looks up the content type of the item at the given list index. */
class ItemsContentType7<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    /**
     * Same lookup as the key one, but the content type may be null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
