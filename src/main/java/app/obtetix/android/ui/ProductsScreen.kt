/*
 * Shows the product catalogue either as a grid of kinds with counts or as a searchable list of
 * products. ProductsScreen holds the query and chosen kind. Whenever either changes, a
 * LaunchedEffect either loads kind counts for KindGrid or, after a 300 ms pause, loads matching
 * products that ProductRow draws as cards. Picking a grid card sets the kind, which restarts the
 * effect. The back gesture or the header button clears it again. kindColor and Thumb are internal
 * so other screens in the module can reuse the same colours and thumbnails.
 */
package app.obtetix.android.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.KindCount
import app.obtetix.android.data.Product
import app.obtetix.android.data.kindLabel
import app.obtetix.android.data.qty
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import coil3.compose.AsyncImage
import java.math.BigDecimal
import kotlinx.coroutines.delay

@Composable
fun ProductsScreen(
    c: AppContainer,
    onProduct: (String) -> Unit,
    onEdit: () -> Unit,
    lowOnly: Boolean = false,
) {
    // Query and kind use rememberSaveable and survive recreation. The loaded data below uses plain
    // remember, so it is lost and refetched by the effect.
    var query by rememberSaveable { mutableStateOf("") }
    var kind by rememberSaveable { mutableStateOf<String?>(null) }
    // Stays null until the first kind load succeeds. The header label and KindGrid both treat null
    // as "nothing loaded yet".
    var kinds by remember { mutableStateOf<List<KindCount>?>(null) }
    // Sem busca nem tipo escolhido: mostra a grade de tipos.
    val overview = !lowOnly && kind == null && query.isBlank()

    // Enabled under the same condition that shows the header button. With text typed, back is not
    // intercepted here. Example: kind "limpeza", blank query; back returns to the grid.
    BackHandler(enabled = kind != null && query.isBlank()) { kind = null }

    var items by remember { mutableStateOf(emptyList<Product>()) }
    var total by remember { mutableStateOf(0) }
    var loading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }

    val me by c.session.me.collectAsState()

    // Keyed on query and kind. Each keystroke cancels the running block, even during the delay, so
    // only the last change within 300 ms reaches the API.
    LaunchedEffect(query, kind) {
        // The grid path skips the debounce because it only runs with a blank query. Kind counts
        // are refetched every time the user returns to the grid.
        if (overview) {
            loading = true
            safe { c.api.productKinds() }
                .onSuccess { kinds = it; error = null }
                .onFailure { error = userMessage(it) }
            loading = false
            return@LaunchedEffect
        }
        // Debounce: espera a digitação parar antes de buscar.
        delay(300)
        loading = true
        val filter = kind?.takeIf { it != "todos" && query.isBlank() }
        safe {
            c.api.products(
                query.trim().ifEmpty { null },
                lowStock = if (lowOnly) true else null,
                kind = filter,
            )
        }
            .onSuccess { items = it.results; total = it.count; error = null }
            .onFailure { error = userMessage(it) }
        loading = false
    }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it.take(100) },
                modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp),
                label = { Text("Buscar produtos") },
                placeholder = { Text("Nome ou marca") },
                singleLine = true,
            )

            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())

            ErrorText(error)

            if (lowOnly) {
                Text(
                    "Só produtos abaixo do estoque mínimo.",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            if (overview) {
                KindGrid(kinds ?: emptyList(), loading) { kind = it }
            } else {
                if (kind != null && query.isBlank()) {
                    TextButton(
                        onClick = { kind = null },
                        modifier = Modifier.padding(horizontal = 8.dp),
                    ) {
                        Text("‹ Tipos · ${kinds?.firstOrNull { it.kind == kind }?.label ?: "Todos os produtos"}")
                    }
                }

                // The 96 dp bottom padding leaves room below the last row for the floating button.
                LazyColumn(
                    contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 96.dp),
                ) {
                    // Previous results stay visible during a new load. The empty message appears
                    // only after a load that ends with no items and no error.
                    if (!loading && items.isEmpty() && error == null) {
                        item {
                            Text("Nenhum produto encontrado.")
                        }
                    }
                    // Rows are keyed by product id. LazyColumn rejects duplicate keys, so ids in
                    // one result must be distinct.
                    items(items, key = { it.id }) { p ->
                        ProductRow(p) { onProduct(p.id) }
                    }
                    // total is the server's full count and may exceed the returned page. Example:
                    // 50 results with count 132 shows "Mostrando 50 de 132".
                    if (total > items.size) {
                        item {
                            Text(
                                "Mostrando ${items.size} de $total. Refine a busca.",
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
        }

        // Só quem pode editar vê o FAB de criar produto.
        if (me?.canEdit == true && !lowOnly) {
            ExtendedFloatingActionButton(
                text = { Text("Novo") },
                icon = { Icon(Icons.Default.Add, contentDescription = null) },
                onClick = onEdit,
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            )
        }
    }
}

@Composable
private fun KindGrid(kinds: List<KindCount>, loading: Boolean, onPick: (String) -> Unit) {
    val all = kinds.sumOf { it.count }
    // Each entry is (kind code, display label, count). The kind code is passed to onPick and
    // kindColor.
    val entries = listOf(Triple("todos", "📋 Todos os produtos", all)) +
        kinds.map { Triple(it.kind, "${it.icon} ${it.label}", it.count) }
    LazyVerticalGrid(
        columns = GridCells.Adaptive(150.dp),
        contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 96.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        if (!loading && kinds.isEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                Text("Nenhum produto publicado ainda.")
            }
        }
        items(entries.size) { i ->
            val (k, label, count) = entries[i]
            val color = kindColor(k)
            Card(
                onClick = { onPick(k) },
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = color.copy(alpha = 0.13f)),
            ) {
                Column(Modifier.padding(14.dp)) {
                    Text(
                        count.toString(),
                        color = color,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    Text(label, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/**
 * Matches on kind codes, not labels. Any unlisted code, including an empty one, gets the neutral
 * grey.
 */
internal fun kindColor(kind: String): Color = when (kind) {
    "alimento" -> Brand; "hidratacao" -> Info
    "medicamento" -> Danger; "higiene" -> Color(0xFFC792EA)
    "limpeza" -> Color(0xFF4FC1C9); "seguranca" -> Ok
    "equipamento" -> Color(0xFFB0B8C4); "todos" -> BrandLight
    else -> Color(0xFF9AA0A8)
}

@Composable
private fun ProductRow(p: Product, onClick: () -> Unit) = Card(
    onClick = onClick,
    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
) {
    Row(Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
        // Falls back to a letter placeholder when the product has no photo.
        Thumb(p.photoUrl, p.kind, size = 56)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(p.title, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Blank parts are dropped, so a product without a brand shows no trailing separator.
            Text(
                listOf(kindLabel(p.kind), p.brand).filter { it.isNotBlank() }.joinToString(" · "),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Abaixo do mínimo: só quando há mínimo positivo e o estoque é menor que ele.
        val low = (p.minStock.toBigDecimalOrNull()?.signum() ?: 0) > 0 &&
            (p.stock.toBigDecimalOrNull() ?: BigDecimal.ZERO) < BigDecimal(p.minStock)
        // low is true only when minStock parses to a positive number and stock is below it.
        // Unparseable stock counts as zero. Because the signum check runs first,
        // BigDecimal(minStock) is only built from a string that already parsed. Example: min "5",
        // stock "3.5" is red; min "0" is never red; min "2", stock "abc" is red.
        Text(
            "${qty(p.stock)} ${p.unit}",
            color = if (low) Danger else MaterialTheme.colorScheme.onSurface,
        )
    }
}

@Composable
internal fun Thumb(photoUrl: String?, kind: String, size: Int) {
    val box = Modifier.size(size.dp).clip(RoundedCornerShape(10.dp))
    // Only null selects the placeholder. An empty URL string still goes to AsyncImage.
    if (photoUrl != null) {
        AsyncImage(
            model = photoUrl,
            contentDescription = null,
            modifier = box,
            contentScale = ContentScale.Crop,
        )
    } else {
        // Sem foto: inicial do tipo sobre fundo neutro.
        Box(box.background(MaterialTheme.colorScheme.surfaceVariant), contentAlignment = Alignment.Center) {
            // Shows the first character of the kind label, or nothing if the label is empty.
            Text(kindLabel(kind).take(1), style = MaterialTheme.typography.titleLarge)
        }
    }
}
