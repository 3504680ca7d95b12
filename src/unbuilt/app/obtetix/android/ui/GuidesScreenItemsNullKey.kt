/*
 * Maps every item, null included, to null.
 */
package app.obtetix.android.ui

object GuidesScreenItemsNullKey : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? = null
}
