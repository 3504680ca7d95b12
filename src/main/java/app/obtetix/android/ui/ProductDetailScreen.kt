/*
 * Shows one product's detail screen. `load` fills a set of shared `MutableState` holders with the
 * product, its batches, movements, recipes and Anvisa overview, and `ProductDetailScreen` renders
 * those holders in a `LazyColumn`. The screen runs `load` when it opens and again after each use
 * or withdrawal dialog completes. The detail section (registry rows and lots) is fetched only when
 * the user first opens it, and on later reloads only while it is open. Dialogs and viewers are
 * driven by nullable or boolean state, and the private helpers at the end draw the detail table
 * and history rows.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AnvisaOverview
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Batch
import app.obtetix.android.data.DetailRow
import app.obtetix.android.data.LotDetails
import app.obtetix.android.data.Movement
import app.obtetix.android.data.Product
import app.obtetix.android.data.ProductDetails
import app.obtetix.android.data.RecipeSummary
import app.obtetix.android.data.brDateTime
import app.obtetix.android.data.kindLabel
import app.obtetix.android.data.qty
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import app.obtetix.domain.MovementType
import kotlinx.coroutines.launch

/** Rótulo de cada tipo de movimentação no histórico (o tipo cru quando não há rótulo). */
private val MOVEMENT_LABELS: Map<String, String> = MovementType.labels

/**
 * Carrega a ficha do produto: produto, lotes disponíveis, histórico, receitas e alertas da Anvisa;
 * com os detalhes abertos, recarrega também os detalhes (linhas do cadastro e dos lotes).
 */
internal suspend fun load(
    loading: MutableState<Boolean>,
    container: AppContainer,
    id: String,
    product: MutableState<Product?>,
    batches: MutableState<List<Batch>>,
    movements: MutableState<List<Movement>>,
    error: MutableState<String?>,
    recipes: MutableState<List<RecipeSummary>>,
    anvisa: MutableState<AnvisaOverview?>,
    showDetails: MutableState<Boolean>,
    details: MutableState<ProductDetails?>,
) {
    // `loading` stays true until both the main fetch and the optional details step below have
    // finished.
    loading.value = true
    // Each assignment runs as soon as its call returns, so a failure partway leaves the earlier
    // states holding new values and the later ones unchanged; the outcome then sets or clears
    // `error`.
    safe {
        product.value = fetchProduct(container, id)
        batches.value = container.api.batches(id).results
        movements.value = container.api.movements(id).results
        recipes.value = container.api.productRecipes(id).results
        anvisa.value = container.api.anvisa(product = id)
    }.onSuccess { error.value = null }.onFailure { error.value = userMessage(it) }
    // Details are refetched only while the section is open, and this step writes to the same
    // `error` holder as the main fetch.
    if (showDetails.value) LoadProductDetailsSafely(container, id, details, error).run()
    loading.value = false
}

/**
 * The four callbacks are invoked by the Entrada, Editar, batch edit and recipe card actions; all
 * data comes from `container`, keyed by `productId`.
 */
@Composable
fun ProductDetailScreen(
    container: AppContainer,
    productId: String,
    onEntry: () -> Unit,
    onEdit: () -> Unit,
    onEditBatch: (String) -> Unit,
    onRecipe: (RecipeSummary) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Every holder is created with `remember`, so it survives recomposition; they are passed as
    // `MutableState` so `load` and the helpers can write into them.
    val loadingState = remember { mutableStateOf(false) }
    val productState = remember { mutableStateOf<Product?>(null) }
    val batchesState = remember { mutableStateOf<List<Batch>>(emptyList()) }
    val movementsState = remember { mutableStateOf<List<Movement>>(emptyList()) }
    val errorState = remember { mutableStateOf<String?>(null) }
    val recipesState = remember { mutableStateOf<List<RecipeSummary>>(emptyList()) }
    val anvisaState = remember { mutableStateOf<AnvisaOverview?>(null) }
    val showDetailsState = remember { mutableStateOf(false) }
    val detailsState = remember { mutableStateOf<ProductDetails?>(null) }
    // A non-null batch opens the withdraw dialog for that batch; setting it back to null closes
    // the dialog.
    val withdrawState = remember { mutableStateOf<Batch?>(null) }
    // A non-null lot opens the invoice viewer for that lot.
    val viewInvoiceState = remember { mutableStateOf<LotDetails?>(null) }
    // `using` opens the product-level use dialog, and `viewPhoto` opens the full photo.
    var using by remember { mutableStateOf(false) }
    var viewPhoto by remember { mutableStateOf(false) }
    // `me` can be null; every permission check below compares with `== true`, so a null user sees
    // no action buttons.
    val meState = container.session.me.collectAsState()
    val me = meState.value

    val loading by loadingState
    val error by errorState
    var showDetails by showDetailsState
    val details by detailsState

    // Bundles all the holders in the order `load` expects, so the first load and the post-dialog
    // refreshes share one path.
    suspend fun reload() = load(
        loadingState, container, productId, productState, batchesState, movementsState, errorState,
        recipesState, anvisaState, showDetailsState, detailsState,
    )

    // Keyed on `productId`: a new id cancels the running load and starts a fresh one.
    LaunchedEffect(productId) { reload() }

    // Recreated only when `scope`, `container` or `productId` change; it receives the same state
    // holders as `load` and is handed to each `MatchCard` as the review callback.
    val onReviewed = remember(scope, container, productId) {
        AnvisaReviewLauncher(
            scope, container, loadingState, productId, productState, batchesState, movementsState, errorState,
            recipesState, anvisaState, showDetailsState, detailsState,
        )
    }

    // Everything except the progress bar and the error text is drawn only once a product has
    // loaded.
    val p = productState.value
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        if (loading) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
        item { ErrorText(error) }
        if (p != null) {
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (p.photoUrl != null) {
                        Column(Modifier.clickable { viewPhoto = true }) { Thumb(p.photoUrl, p.kind, size = 72) }
                        Spacer(Modifier.width(12.dp))
                    }
                    Column(Modifier.weight(1f)) {
                        Text(p.title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
                        // Blank parts are dropped before joining, so an empty brand yields just
                        // the kind label with no trailing " · ".
                        Text(
                            listOf(kindLabel(p.kind), p.brand).filter { it.isNotBlank() }.joinToString(" · "),
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Text("Estoque: ${qty(p.stock)} ${p.unit}", fontWeight = FontWeight.SemiBold)
                    }
                }
            }
            // A null overview counts as no matches.
            val matches = anvisaState.value?.matches.orEmpty()
            // "afetado" wins over "pendente": if any match is affected, only the stronger banner
            // appears, even when others are pending.
            if (matches.any { it.status == "afetado" }) {
                item {
                    Text(
                        "⛔ Afetado por medida da Anvisa: não use; registre o descarte.",
                        Modifier.padding(bottom = 8.dp),
                        color = Danger,
                        fontWeight = FontWeight.Bold,
                    )
                }
            } else if (matches.any { it.status == "pendente" }) {
                item {
                    Text(
                        "\u26a0\ufe0f Este produto pode estar em um alerta da Anvisa. Confira abaixo.",
                        Modifier.padding(bottom = 8.dp),
                        color = Danger,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            item {
                Row(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (me?.canMove == true) {
                        Button(onClick = onEntry) {
                            Icon(Icons.Default.Add, contentDescription = null)
                            Spacer(Modifier.width(4.dp))
                            Text("Entrada")
                        }
                        OutlinedButton(onClick = { using = true }) { Text("Usar") }
                    }
                    if (me?.canEdit == true) {
                        OutlinedButton(onClick = onEdit) {
                            Icon(Icons.Default.Edit, contentDescription = null)
                            Spacer(Modifier.width(4.dp))
                            Text("Editar")
                        }
                    }
                }
            }
            // Detalhes do cadastro e de cada lote (com a nota fiscal), carregados ao abrir.
            item {
                // Opening the section fetches details only when none are loaded yet, so reopening
                // reuses earlier details; until they arrive, `d == null` shows a progress bar.
                TextButton(onClick = {
                    showDetails = !showDetails
                    if (showDetails && details == null) {
                        scope.launch { LoadProductDetailsSafely(container, productId, detailsState, errorState).run() }
                    }
                }) { Text(if (showDetails) "Ocultar detalhes" else "Ver detalhes e lotes") }
            }
            if (showDetails) {
                val d = details
                if (d == null) {
                    item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
                } else {
                    item { DetailTable(d.product) }
                    if (d.lots.isEmpty()) item { Text("Nenhum lote registrado.") }
                    // Each list prefixes its keys ("l", "b", "m", "r", "v"), so the same id
                    // appearing in two lists cannot collide among `LazyColumn` keys.
                    items(d.lots, key = { "l${it.id}" }) { lot ->
                        Card(Modifier.padding(vertical = 4.dp)) { ProductDetailLotContent(lot, viewInvoiceState) }
                    }
                }
            }
            item { SectionTitle("Lotes em estoque") }
            if (batchesState.value.isEmpty()) item { Text("Sem estoque.") }
            // The actions slot is built only for users who can move or edit stock; otherwise
            // `null` goes to `LotCard`.
            items(batchesState.value, key = { "b${it.id}" }) { batch ->
                val actions: (@Composable androidx.compose.foundation.layout.RowScope.() -> Unit)? =
                    if (me?.canMove == true || me?.canEdit == true) {
                        { ProductDetailBatchContent(onEditBatch, batch, meState, withdrawState) }
                    } else {
                        null
                    }
                LotCard(batch, p.unit, actions)
            }
            val overview = anvisaState.value
            // Both the overview and at least one match are required, because the card needs
            // `overview.canReview`.
            if (overview != null && matches.isNotEmpty()) {
                item { SectionTitle("⚠️ Alertas da Anvisa", Danger) }
                items(matches, key = { "m${it.id}" }) { match ->
                    MatchCard(match, overview.canReview, StringNoOp, onReviewed)
                }
            }
            if (recipesState.value.isNotEmpty()) {
                item { SectionTitle("\ud83c\udf73 Receitas com este produto") }
                // The click lambda is remembered per `onRecipe` and recipe pair, so each card
                // keeps a stable callback across recompositions.
                items(recipesState.value, key = { "r${it.id}" }) { recipe ->
                    RecipeCard(recipe, remember(onRecipe, recipe) { { onRecipe(recipe) } })
                }
            }
            if (movementsState.value.isNotEmpty()) {
                item { SectionTitle("Histórico recente") }
                items(movementsState.value, key = { "v${it.id}" }) { mv -> MovementRow(mv, p) }
            }
        }
    }

    // The use dialog needs the product's unit and passes `false` where the withdraw dialog passes
    // `true`; its type argument is ignored. After consuming stock the whole screen reloads.
    if (using && p != null) {
        UseDialog("Usar", p.unit, false, onDismiss = { using = false }) { q, _, reason ->
            ConsumeProduct(container, p, q, reason).run()
            reload()
        }
    }
    // Falls back to an empty unit if the product is null; after the withdrawal the screen reloads
    // so batch quantities and history update.
    withdrawState.value?.let { batch ->
        UseDialog("Retirar deste lote", p?.unit.orEmpty(), true, onDismiss = { withdrawState.value = null }) { q, type, reason ->
            WithdrawBatchAction(container, batch, q, type, reason)()
            reload()
        }
    }
    // The viewer appears only when the selected lot has an invoice URL.
    viewInvoiceState.value?.let { lot ->
        lot.invoiceUrl?.let { url ->
            InvoiceViewer(container, url, lot.invoiceType, onClose = { viewInvoiceState.value = null })
        }
    }
    val photo = p?.photoUrl
    // Requires both the flag and a photo URL, matching the thumbnail, which is clickable only when
    // a URL exists.
    if (viewPhoto && photo != null) PhotoViewer(photo, onClose = { viewPhoto = false })
}

/** Lote da ficha do produto: o cartão de lote, sem o nome do produto, com as ações à direita. */
@Composable
internal fun LotCard(batch: Batch, unit: String, actions: (@Composable androidx.compose.foundation.layout.RowScope.() -> Unit)?) =
    BatchCard(batch, unit, false, null, actions)

/** Tabela de duas colunas: rótulo e valor. */
@Composable
internal fun DetailTable(rows: List<DetailRow>) {
    // Labels take 40% of the row width and values take 60%, so the values line up in one column.
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        rows.forEach { row ->
            Row {
                Text(
                    row.label,
                    Modifier.weight(0.4f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(row.value, Modifier.weight(0.6f), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** Uma linha do histórico: sinal colorido (entrada / saída / descarte), tipo, quantidade e detalhes. */
@Composable
private fun MovementRow(mv: Movement, product: Product) {
    // Incoming only when the quantity parses to a positive number; for example "5" gives "+",
    // while "-3", "0" or an unparsable string gives "−".
    val incoming = (mv.quantity.toBigDecimalOrNull()?.signum() ?: 0) > 0
    // A discard is always shown in the danger tone, whatever its sign.
    val tone = if (mv.type == "descarte") Danger else if (incoming) Ok else MaterialTheme.colorScheme.onSurfaceVariant
    Row(Modifier.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Surface(shape = CircleShape, color = tone.copy(alpha = 0.15f)) {
            Text(
                if (incoming) "+" else "\u2212",
                Modifier.padding(horizontal = 11.dp, vertical = 4.dp),
                color = tone,
                fontWeight = FontWeight.Bold,
            )
        }
        Column(Modifier.padding(start = 12.dp)) {
            // The leading "-" is stripped because the badge already shows direction; for example
            // "-2.5" is shown as `qty("2.5")`. Types without a label are shown raw.
            Text(
                "${MOVEMENT_LABELS[mv.type] ?: mv.type} · ${qty(mv.quantity.removePrefix("-"))} ${product.unit}",
                fontWeight = FontWeight.SemiBold,
            )
            // Date, user and reason are joined with blank parts dropped, so a missing reason adds
            // no extra separator.
            Text(
                listOf(brDateTime(mv.createdAt), mv.username, mv.reason).filter { it.isNotBlank() }.joinToString(" · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

