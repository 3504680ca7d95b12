/*
 * Shows two report screens built on LazyColumn: a spending breakdown filtered by product type, and
 * a list of lots without a cost where each lot's unit cost is entered. SpendingScreen keeps the
 * chosen type in one state that both its dropdown and the type rows write, and a LaunchedEffect
 * keyed on that state fetches the report again on each change. UnpricedBatchesScreen keeps its
 * loading flag, data, saved results, remaining count and error in separate states, and
 * unpricedBatchesScreenLoad fills them from the API. CostCard renders one lot and hands the typed
 * cost and store to an onCost callback; the message that callback reports becomes the card's error
 * and ends its busy state.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.SpendGroup
import app.obtetix.android.data.SpendingReport
import app.obtetix.android.data.UnpricedBatch
import app.obtetix.android.data.UnpricedBatches
import app.obtetix.android.data.brDate
import app.obtetix.android.data.brl
import app.obtetix.android.data.qty
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage

/**
 * Spending ("spending"): by type (a tap filters by that type), by store, where most was spent and
 * the stock's value by type, for the type chosen in the filter.
 */
@Composable
fun SpendingScreen(container: AppContainer) {
    // Held as a MutableState rather than a delegated var so that spendingScreenShareAction can
    // write it when a type row is tapped.
    val kind = remember { mutableStateOf("") }
    // Null until the first successful fetch, which keeps every report section hidden.
    var report by remember { mutableStateOf<SpendingReport?>(null) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    // Whether the type dropdown is open.
    var choosing by remember { mutableStateOf(false) }

    // Keyed on the type, so picking a different one cancels any fetch still running and starts a
    // new one; picking the same type again does not refetch.
    LaunchedEffect(kind.value) {
        loading = true
        // On success the error is cleared; on failure the previous report stays on screen and only
        // the error is set.
        safe { container.api.spending(kind = kind.value) }
            .onSuccess { report = it; error = null }
            .onFailure { error = it.userMessage() }
        loading = false
    }

    // Copied to a local val because report is a delegated state property, which cannot be smart
    // cast to non-null in the checks below.
    val r = report
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item {
            Box {
                OutlinedButton(onClick = { choosing = true }) {
                    Text(r?.kinds?.firstOrNull { it.key == kind.value }?.label ?: "Todos os tipos")
                }
                DropdownMenu(choosing, { choosing = false }) {
                    // Resets the filter to the empty key the screen starts with, which the fetch
                    // passes on as kind.
                    DropdownMenuItem(text = { Text("Todos os tipos") }, onClick = { kind.value = ""; choosing = false })
                    // The type choices come from the current report, so until a report loads the
                    // menu holds only the fixed first item.
                    r?.kinds?.forEach { k ->
                        DropdownMenuItem(text = { Text(k.label) }, onClick = { kind.value = k.key; choosing = false })
                    }
                }
            }
            // The bar shows above any report already loaded during each fetch, so old data stays
            // visible while new data arrives.
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 8.dp))
            ErrorText(error)
        }
        if (r != null) {
            item { SectionTitle("Por tipo") }
            // Only type rows are tappable: a tap sets the filter to that group's key, which
            // restarts the LaunchedEffect above.
            items(r.byKind) { group -> ShareRow(group, onClick = spendingScreenShareAction(group, kind)) }
            item { SectionTitle("Por loja") }
            // Store rows add the purchase count to the caption, for example "40% · 3 compra(s)".
            items(r.bySupplier, key = { it.key }) { group -> ShareRow(group, "${group.count} compra(s)") }
            item { SectionTitle("Onde mais se gastou") }
            items(r.byProduct, key = { it.key }) { group -> ShareRow(group) }
            item { SectionTitle("Valor do estoque por tipo") }
            // Stock value rows show only the label and total, without the share bar that ShareRow
            // draws.
            items(r.stock.kinds) { k ->
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Text(k.label, Modifier.weight(1f))
                    Text(brl(k.total), fontWeight = FontWeight.SemiBold)
                }
            }
            item { Spacer(Modifier.height(24.dp)) }
        }
    }
}

/** A tap on a type's row shows only that type. */
private fun spendingScreenShareAction(group: SpendGroup, kind: MutableState<String>): () -> Unit =
    { kind.value = group.key }

/** One group with its total and its share of the period (bar and %), a caption and an optional tap. */
@Composable
internal fun ShareRow(group: SpendGroup, caption: String? = null, onClick: (() -> Unit)? = null) {
    // The clickable modifier is added only when onClick is given, so rows that can't be tapped get
    // no ripple or click semantics.
    Column(
        Modifier.fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(vertical = 6.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(group.label, Modifier.weight(1f))
            Text(brl(group.total), fontWeight = FontWeight.SemiBold)
        }
        // The bar reads pct as a percentage: pct 25 gives progress 0.25.
        LinearProgressIndicator(
            progress = { group.pct / 100f },
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        )
        // The percent comes first, then the caption if there is one: pct 40 with caption "3
        // compra(s)" reads "40% · 3 compra(s)", and with no caption just "40%".
        Text(
            listOfNotNull("${group.pct}%", caption).joinToString(" · "),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/** Lots without cost ("unpriced"): each lot's cost, and its store when it has none, saved one by one. */
@Composable
fun UnpricedBatchesScreen(container: AppContainer, onProduct: (String) -> Unit) {
    // Scope tied to this screen's composition, passed on to each row item.
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(true) }
    val data = remember { mutableStateOf<UnpricedBatches?>(null) }
    // Saved results for this list; the Pair values are the cost and optional alert text that
    // CostCard receives as saved.
    val saved = remember { mutableStateMapOf<String, Pair<String, String?>>() }
    // Null until the first successful load, which keeps the count line hidden.
    val remaining = remember { mutableStateOf<Int?>(null) }
    val error = remember { mutableStateOf<String?>(null) }

    // Runs once when the screen enters composition, since Unit as a key never changes.
    LaunchedEffect(Unit) { unpricedBatchesScreenLoad(loading, container, saved, data, remaining, error) }

    val batches = data.value
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item {
            if (loading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
            ErrorText(error.value)
            // For example, a count of 5 reads "5 lote(s) sem custo.".
            remaining.value?.let { Text("$it lote(s) sem custo.", style = MaterialTheme.typography.bodySmall) }
        }
        if (batches != null) {
            val rows = batches.rows
            // Keyed by lot id, so each row keeps its remembered state when the rows around it
            // change.
            items(rows.size, key = { rows[it].id }) { index ->
                UnpricedBatchItem(rows, batches, saved, { onProduct(it.product) }, scope, container, remaining)(this, index)
            }
        }
    }
}

/** Loads the lots without cost; what was saved before is forgotten. */
internal suspend fun unpricedBatchesScreenLoad(
    loading: MutableState<Boolean>,
    container: AppContainer,
    saved: MutableMap<String, Pair<String, String?>>,
    data: MutableState<UnpricedBatches?>,
    remaining: MutableState<Int?>,
    error: MutableState<String?>,
) {
    loading.value = true
    // On failure only the error is set; data and saved keep their previous values.
    safe { container.api.unpricedBatches() }
        .onSuccess {
            // Cleared before the new data is set, so saved results from an earlier list never show
            // against the reloaded rows.
            saved.clear()
            data.value = it
            // The remaining count starts from the server's count, not from the number of rows.
            remaining.value = it.count
            error.value = null
        }
        .onFailure { error.value = it.userMessage() }
    // Runs after either outcome, so the bar always goes away.
    loading.value = false
}

/**
 * One lot without cost: product (tap opens it), quantity, date, lot and store, the last price
 * known; the unit cost and, when the lot has no store, the store. Once saved, the cost shown (and
 * the price alert, if any).
 */
@Composable
internal fun CostCard(
    batch: UnpricedBatch,
    batches: UnpricedBatches,
    saved: Pair<String, String?>?,
    onProduct: (UnpricedBatch) -> Unit,
    onCost: (String, String?, (String?) -> Unit) -> Unit,
) {
    // Prefilled from the last known price with a decimal comma, so "12.5" becomes "12,5"; keyed on
    // batch.id, so a card reused for another lot starts over.
    var cost by remember(batch.id) { mutableStateOf(batch.hint?.price?.replace('.', ',') ?: "") }
    // Preselects the store whose name matches the hint's store; with no hint or no match it is
    // null, shown as — nenhum —.
    var supplier by remember(batch.id) {
        mutableStateOf(batches.suppliers.firstOrNull { it.name == batch.hint?.supplier }?.id)
    }
    var choosing by remember { mutableStateOf(false) }
    // Set while a save is in flight; it disables the button so the same lot isn't submitted again
    // before the callback answers.
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }

    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            // The product name is the tap target that opens the product.
            Text(batch.name, Modifier.clickable { onProduct(batch) }, fontWeight = FontWeight.SemiBold)
            // Details are joined by " · "; a blank lot number and a null store are left out of the
            // line.
            Text(
                listOfNotNull(
                    "${qty(batch.quantity)} ${batch.unit}",
                    brDate(batch.purchaseDate),
                    batch.lotNumber.ifBlank { null }?.let { "Lote $it" },
                    batch.supplier,
                ).joinToString(" · "),
                style = MaterialTheme.typography.bodySmall,
            )
            batch.hint?.let {
                Text("Último preço: ${brl(it.price)} em ${brDate(it.date)} (${it.supplier})", style = MaterialTheme.typography.bodySmall)
            }
            // Once saved, the field, store picker and button give way to the saved cost and the
            // alert text, if any.
            if (saved != null) {
                Text("✓ ${brl(saved.first)} por ${batch.unit}", color = Ok)
                saved.second?.let { Text(it, color = Warn, style = MaterialTheme.typography.bodySmall) }
            } else {
                // Decimal keyboard; the text is kept exactly as typed.
                OutlinedTextField(
                    cost, { cost = it }, Modifier.fillMaxWidth().padding(top = 8.dp),
                    label = { Text("Custo por ${batch.unit} (R$)") }, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
                // The store only counts for a lot that has none.
                if (batch.supplier == null) {
                    Box(Modifier.padding(top = 8.dp)) {
                        OutlinedButton(onClick = { choosing = true }) {
                            Text(batches.suppliers.firstOrNull { it.id == supplier }?.name ?: "— nenhum —")
                        }
                        DropdownMenu(choosing, { choosing = false }) {
                            // Choosing — nenhum — sends a null store.
                            DropdownMenuItem(text = { Text("— nenhum —") }, onClick = { supplier = null; choosing = false })
                            batches.suppliers.forEach { s ->
                                DropdownMenuItem(text = { Text(s.name) }, onClick = { supplier = s.id; choosing = false })
                            }
                        }
                    }
                }
                // Sends the trimmed cost as typed, without converting its comma, together with the
                // chosen store; the callback's message becomes the error shown below and clears
                // busy.
                Button(
                    onClick = {
                        busy = true
                        onCost(cost.trim(), supplier) { message -> error = message; busy = false }
                    },
                    modifier = Modifier.padding(top = 8.dp),
                    enabled = cost.isNotBlank() && !busy,
                ) { Text("Salvar") }
                ErrorText(error)
            }
        }
    }
}
