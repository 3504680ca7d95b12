/*
 * Turns a per-item content-type function into a lookup by list index.
 */
package app.obtetix.android.ui

class AlertContentType(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : (Int) -> Any? {
    /**
     * An index outside items throws before contentType is called.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
