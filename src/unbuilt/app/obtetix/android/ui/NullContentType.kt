/*
 * A function object that returns null for whatever argument it receives.
 */
package app.obtetix.android.ui

private object NullContentType : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
