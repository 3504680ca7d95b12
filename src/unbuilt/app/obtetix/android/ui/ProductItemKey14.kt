/*
 * Gives the key of items[index]; an index outside items throws.
 */
package app.obtetix.android.ui

class ProductItemKey14<T>(
    private val key: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
