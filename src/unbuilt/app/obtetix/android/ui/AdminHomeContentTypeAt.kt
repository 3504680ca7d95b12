/*
 * Turns a per-item content-type function into a lookup by index over a fixed list.
 */
package app.obtetix.android.ui

class AdminHomeContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
