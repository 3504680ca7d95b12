/*
 * Fetches one product by id from the API through the container.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Product

internal suspend fun fetchProduct(container: AppContainer, productId: String): Product = container.api.product(productId)
