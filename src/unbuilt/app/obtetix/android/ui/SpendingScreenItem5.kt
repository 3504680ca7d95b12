/*
 * Maps any argument, of any type or value, to null.
 */
package app.obtetix.android.ui

object SpendingScreenItem5 : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
