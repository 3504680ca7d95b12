/*
 * Turns a per-item key function into a lookup by list index.
 */
package app.obtetix.android.ui

class MatchKey(private val key: Function1<Any?, Any?>, private val items: List<Any?>) : (Int) -> Any? {
    /**
     * An index outside items throws before key is called.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
