/*
 * Saves a cost and an optional supplier for one unpriced batch. invoke launches a coroutine in
 * scope that calls setBatchCost inside safe. On success it stores the returned unitCost and
 * warning in saved under batch.id, sets remainingState, then calls done(null). On failure it calls
 * done with userMessage of the error.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.SetCost
import app.obtetix.android.data.UnpricedBatch
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UnpricedBatchRowAction(
    private val scope: CoroutineScope,
    private val container: AppContainer,
    private val batch: UnpricedBatch,
    private val saved: MutableMap<String, Pair<String, String?>>,
    private val remainingState: MutableState<Int?>,
) : Function3<String, String?, Function1<String?, Unit>, Unit> {
    override fun invoke(cost: String, supplier: String?, done: Function1<String?, Unit>) {
        // invoke returns right away and done runs later, so a second submit for the same batch
        // overwrites its saved entry.
        scope.launch {
            safe { container.api.setBatchCost(batch.id, SetCost(cost, supplier)) }
                .onSuccess { result ->
                    saved[batch.id] = Pair(result.unitCost, result.warning)
                    remainingState.value = result.remaining
                    done(null)
                }
                .onFailure { done(userMessage(it)) }
        }
    }
}
