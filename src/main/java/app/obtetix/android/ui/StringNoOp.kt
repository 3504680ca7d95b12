/*
 * String callback that ignores its argument, for places that need a handler that does nothing.
 */
package app.obtetix.android.ui

internal object StringNoOp : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
