package app.obtetix.android.ui

import app.obtetix.domain.AutonomyLine

/** Lazy content-type resolver that uses the current line items. */
class AutonomyItemsContentType(
    private val contentType: Function1<AutonomyLine, Any?>,
    private val items: List<AutonomyLine>
) : (Int) -> Any? {
    /**
     * Reads the list captured at construction; the index must be in bounds.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
