/*
 * Renders one row of a lazy list of unpriced batches as a CostCard, giving it the batch's saved
 * cost, looked up by id, and a save action kept per batch.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.UnpricedBatch
import app.obtetix.android.data.UnpricedBatches
import kotlinx.coroutines.CoroutineScope

/** Um lote na lista de lotes sem preço: o cartão de custo, com a ação de salvar lembrada por lote. */
class UnpricedBatchItem(
    val items: List<UnpricedBatch>,
    val batches: UnpricedBatches,
    val saved: SnapshotStateMap<String, Pair<String, String?>>,
    val onProduct: (UnpricedBatch) -> Unit,
    val scope: CoroutineScope,
    val container: AppContainer,
    val remaining: MutableState<Int?>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must be within items, or the lookup throws.
        val batch = items[index]
        // This is null when no cost has been saved for this batch id yet.
        val cost = saved[batch.id]
        // The action is rebuilt only when scope, container or batch changes, because saved and
        // remaining are not remember keys.
        val onCost = remember(scope, container, batch) { UnpricedBatchRowAction(scope, container, batch, saved, remaining) }
        CostCard(batch, batches, cost, onProduct, onCost)
    }
}
