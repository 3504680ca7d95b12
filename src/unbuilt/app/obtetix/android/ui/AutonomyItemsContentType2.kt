package app.obtetix.android.ui

import app.obtetix.domain.ContinuousUseView

/** Lazy content-type resolver for the continuous-use list. */
class AutonomyItemsContentType2(
    private val contentType: Function1<ContinuousUseView, Any?>,
    private val items: List<ContinuousUseView>
) : (Int) -> Any? {
    /**
     * Reads the list captured at construction; the index must be in bounds.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
