/*
 * Holds a suspend block that each call to run invokes once.
 */
package app.obtetix.android.ui

internal class ProductDetailAction(private val block: suspend () -> Unit) {
    suspend fun run() = block()
}
