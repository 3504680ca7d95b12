/*
 * A single shared instance returns null for any item it is given.
 */
package app.obtetix.android.ui

class ItemsNullKey5 : (Any?) -> Nothing? {
    companion object {
        @JvmField
        val INSTANCE = ItemsNullKey5()
    }
    override fun invoke(item: Any?): Nothing? = null
}
