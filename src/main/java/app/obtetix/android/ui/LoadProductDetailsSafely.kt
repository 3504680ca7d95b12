/*
 * Runs LoadProductDetails inside safe and turns any failure that safe reports into a user-facing
 * message in errorState.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.ProductDetails
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage

internal class LoadProductDetailsSafely(
    private val container: AppContainer,
    private val id: String,
    private val detailsState: MutableState<ProductDetails?>,
    private val errorState: MutableState<String?>,
) {
    suspend fun run() {
        val result = safe { LoadProductDetails(container, id, detailsState).load() }
        val failure = result.exceptionOrNull()
        // Success leaves errorState as it was, so an earlier message stays set until something
        // else clears it.
        if (failure != null) {
            errorState.value = userMessage(failure)
        }
    }
}
