package app.obtetix.android.ui

/**
 * Returns null for every argument, whatever its type or value.
 */
object SpendingScreenItem9 : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
