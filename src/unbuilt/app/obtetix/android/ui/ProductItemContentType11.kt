/*
 * Gives the content type of items[index]; an index outside items throws.
 */
package app.obtetix.android.ui

class ProductItemContentType11<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
