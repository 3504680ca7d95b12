package app.obtetix.android.ui

import app.obtetix.domain.AutonomyLine

/** Lazy item key that resolves a key from the current items collection. */
class AutonomyItemsKey(
    private val key: Function1<AutonomyLine, Any>,
    private val items: List<AutonomyLine>
) : (Int) -> Any? {
    /**
     * The index must lie within items, or items[index] throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
