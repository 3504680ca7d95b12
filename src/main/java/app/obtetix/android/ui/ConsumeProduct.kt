/*
 * Sends one consume request for a product with the quantity and reason strings as given; the reply
 * is dropped and API errors reach the caller.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.ConsumeRequest
import app.obtetix.android.data.Product

internal class ConsumeProduct(
    private val container: AppContainer,
    private val product: Product,
    private val quantity: String,
    private val reason: String,
) {
    suspend fun run() {
        container.api.consume(product.id, ConsumeRequest(quantity, reason))
    }
}
