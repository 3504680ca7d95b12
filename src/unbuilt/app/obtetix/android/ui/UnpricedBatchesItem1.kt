package app.obtetix.android.ui

/**
 * Maps any argument to null, ignoring its type and value.
 */
object UnpricedBatchesItem1 : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
