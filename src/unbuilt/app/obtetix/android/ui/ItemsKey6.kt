package app.obtetix.android.ui

/** Looks up the key of the item at the given list index. */
class ItemsKey6<T>(private val key: (T) -> Any, private val items: List<T>) : (Int) -> Any {
    /**
     * index must be within items; key must give each item a non-null value.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
