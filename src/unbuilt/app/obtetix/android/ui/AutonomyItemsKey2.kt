package app.obtetix.android.ui

import app.obtetix.domain.ContinuousUseView

/** Lazy item key for the continuous-use list. */
class AutonomyItemsKey2(
    private val key: Function1<ContinuousUseView, Any>,
    private val items: List<ContinuousUseView>
) : (Int) -> Any? {
    /**
     * The index must lie within items, or items[index] throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
