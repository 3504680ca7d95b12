/*
 * Fetches one product's details into a Compose state; if the API call throws, the state keeps its
 * earlier value because assignment comes after the call.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.ProductDetails

internal class LoadProductDetails(
    private val container: AppContainer,
    private val id: String,
    private val detailsState: MutableState<ProductDetails?>,
) {
    suspend fun load() {
        val details = container.api.productDetails(id)
        detailsState.value = details
    }
}
