/*
 * Shows a paged, status-filtered list of batches from the container's API, with filter chips, a
 * summary line and a load-more button. The screen's state lives in Compose state holders, and only
 * the selected status is kept through saved-state restoration. A LaunchedEffect keyed on status
 * bumps a reload counter and fetches page one, while the button fetches later pages in a
 * remembered coroutine scope. Both paths go through one local load function, which ignores
 * responses that belong to an earlier run.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Batch
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.launch

/**
 * Lists product batches filtered by expiry status, earliest expiry first.
 * "Carregar mais" requests the next page and appends. Tapping a row
 * opens the parent product's detail.
 */
@Composable
fun BatchesScreen(
    container: AppContainer,
    initialStatus: String,
    onProduct: (Any) -> Unit,
) {
    // Only the filter uses rememberSaveable, so after recreation the rest resets and the
    // LaunchedEffect fetches the first page again.
    var status by rememberSaveable { mutableStateOf(initialStatus) }
    var loading by remember { mutableStateOf(false) }
    var page by remember { mutableStateOf(1) }
    var total by remember { mutableStateOf(0) }
    var items by remember { mutableStateOf<List<Batch>>(emptyList()) }
    var hasMore by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    var reloads by remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()

    // Computes the page to fetch, either 1 or the last loaded page plus one. It snapshots the
    // reload counter before the suspending call and returns early if the counter moved meanwhile,
    // leaving all state to the newer run.
    suspend fun load(first: Boolean) {
        loading = true
        val nextPage = if (first) 1 else page + 1
        val run = reloads
        val result = safe { container.api.batchesByStatus(status, nextPage) }
        if (run != reloads) return
        result.onSuccess {
            // A first load replaces the list and later loads append, so with page 1 loaded, page
            // 2's results follow it and page becomes 2.
            items = if (first) it.results else items + it.results
            total = it.count
            page = nextPage
            // More pages are offered only while the response carries a next link.
            hasMore = it.next != null
            error = null
        }.onFailure { error = it.userMessage() }
        loading = false
    }

    // Initial load + reload when the status filter changes.
    LaunchedEffect(status) {
        // The increment comes before loading, so a load-more coroutine still in flight from the
        // old filter sees the mismatch. That coroutine runs in the composition scope and is not
        // cancelled when this effect restarts.
        reloads++
        load(first = true)
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
    ) {
        item {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                STATUSES.forEach { (value, label) ->
                    FilterChip(
                        selected = status == value,
                        onClick = { status = value },
                        label = { Text(label) },
                    )
                }
            }
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 8.dp))
            ErrorText(error)
            // The summary only appears when the screen is idle and has no error.
            if (!loading && error == null) {
                Text(
                    when {
                        // A positive total always wins; otherwise the empty message depends on the
                        // selected status value.
                        total > 0 -> "$total lote(s), do que vence primeiro para o último."
                        status == "vencidos" -> "Nenhum lote vencido. 👍"
                        status == "vencendo" -> "Nada vencendo nos próximos dias. 👍"
                        else -> "Nenhum lote em estoque."
                    },
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // Keying by id keeps each row's identity when pages are appended.
        items(items, key = { it.id }) { batch ->
            BatchCard(batch, "", true, { onProduct(batch.product) })
        }
        if (hasMore) {
            item {
                OutlinedButton(
                    onClick = { scope.launch { load(first = false) } },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    enabled = !loading,
                ) { Text("Carregar mais") }
            }
        }
    }
}

/**
 * Each pair holds the status value sent to the API and the label shown on its chip.
 */
private val STATUSES = listOf(
    "vencidos" to "Vencidos",
    "vencendo" to "Vencendo",
    "todos" to "Todos",
)
