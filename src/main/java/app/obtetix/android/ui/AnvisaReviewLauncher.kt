/*
 * Handles one review action on an Anvisa match for the product identified by id. The review is
 * sent in a coroutine on the given scope. Only after it succeeds is the screen's state reloaded
 * through load, using the same state holders. A failure writes a user-facing message to the error
 * state and reloads nothing.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AnvisaMatch
import app.obtetix.android.data.AnvisaOverview
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Batch
import app.obtetix.android.data.Movement
import app.obtetix.android.data.Product
import app.obtetix.android.data.ProductDetails
import app.obtetix.android.data.RecipeSummary
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Captures the scope, the container and the state holders that load takes, so the screen can pass
 * this object wherever an (AnvisaMatch, String) callback is expected.
 */
internal class AnvisaReviewLauncher(
    private val scope: CoroutineScope,
    private val container: AppContainer,
    private val loadingDelegate: MutableState<Boolean>,
    private val id: String,
    private val productDelegate: MutableState<Product?>,
    private val batchesDelegate: MutableState<List<Batch>>,
    private val movementsDelegate: MutableState<List<Movement>>,
    private val errorDelegate: MutableState<String?>,
    private val recipesDelegate: MutableState<List<RecipeSummary>>,
    private val anvisaDelegate: MutableState<AnvisaOverview?>,
    private val showDetailsDelegate: MutableState<Boolean>,
    private val detailsDelegate: MutableState<ProductDetails?>,
) : (AnvisaMatch, String) -> Unit {
    override fun invoke(match: AnvisaMatch, action: String) {
        // invoke returns at once; the request and the reload both run later on scope, so
        // cancelling the scope drops them.
        scope.launch {
            safe { reviewMatchRequest(container, match, action) }
                .onSuccess {
                    // The reload starts only after the review call has completed, so the refreshed
                    // state comes after the match was reviewed.
                    load(
                        loadingDelegate, container, id, productDelegate, batchesDelegate, movementsDelegate,
                        errorDelegate, recipesDelegate, anvisaDelegate, showDetailsDelegate, detailsDelegate,
                    )
                }
                .onFailure { errorDelegate.value = userMessage(it) }
        }
    }
}
