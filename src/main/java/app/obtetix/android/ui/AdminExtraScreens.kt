/*
 * Two admin Compose screens built on container.api: one lists login attempts and lets the admin
 * unlock each one, the other pages through stock movements filtered by type and search text. Each
 * screen keeps its list, loading flag and error in remembered state and fills it through a local
 * suspend load function. That function runs from a LaunchedEffect and again after user actions.
 * AttemptsScreen reloads the whole list after each successful unlock. MovementsScreen restarts
 * from page 1 whenever the type or query changes and appends later pages on request.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Attempt
import app.obtetix.android.data.Movement
import app.obtetix.android.data.brDateTime
import app.obtetix.android.data.qty
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Chip values in display order; the null entry means no type filter and is passed as a null type
 * to allMovements.
 */
private val MOVEMENT_TYPES = listOf(
    null to "Todos", "entrada" to "Entradas", "consumo" to "Uso",
    "descarte" to "Descartes", "ajuste" to "Ajustes", "transferencia" to "Transferências",
)

@Composable
fun AttemptsScreen(container: AppContainer) {
    var items by remember { mutableStateOf<List<Attempt>>(emptyList()) }
    // Starts at 5 until the first response arrives, then takes the server's limit, so the help
    // text and the failures/limit counters follow the server's value.
    var limit by remember { mutableStateOf(5) }
    var loading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    var message by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    // Wraps the request in loading; success replaces the list and limit and clears the error,
    // failure keeps the previous items and shows the message.
    suspend fun load() {
        loading = true
        safe { container.api.adminAttempts() }
            .onSuccess { items = it.results; limit = it.limit; error = null }
            .onFailure { error = it.userMessage() }
        loading = false
    }
    // The Unit key runs the first load once, when the screen enters composition.
    LaunchedEffect(Unit) { load() }

    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item {
            Text("Após $limit erros seguidos, a combinação usuário + IP fica bloqueada por 30 minutos. " +
                "Desbloqueie quem errou a senha de boa-fé.",
                style = MaterialTheme.typography.bodySmall)

            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 8.dp))
            ErrorText(error)

            message?.let { Text(it, Modifier.padding(vertical = 8.dp), color = Ok) }

            // The empty state needs no load in flight and no error, so a pending or failed request
            // is not shown as an empty list.
            if (!loading && items.isEmpty() && error == null) {
                Text("Nenhuma tentativa pendente. \uD83D\uDC4D", Modifier.padding(top = 12.dp))
            }
        }

        // Keyed by id so per-row remembered state, such as unlocking, stays with its attempt when
        // a reload changes the list.
        items(items, key = { it.id }) { a ->
            OutlinedCard(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Column(Modifier.padding(10.dp)) {
                    Text(a.username.ifBlank { "(sem identificador)" },
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.SemiBold)
                    Text("tentativas: ${a.failures}/$limit • bloqueada: ${if (a.locked) "sim" else "não"}")
                    // A missing IP shows as "—", and the country is appended only when it is not
                    // blank.
                    Text("${a.ip ?: "—"}${if (a.country.isNotBlank()) " · ${a.country}" else ""} · ${deviceName(a.userAgent)} · ${brDateTime(a.last)}",
                        style = MaterialTheme.typography.bodySmall)
                    // Keyed on a.id so a row that is reused for another attempt does not inherit a
                    // stale unlocking flag.
                    var unlocking by remember(a.id) { mutableStateOf(false) }
                    OutlinedButton(
                        onClick = {
                            scope.launch {
                                unlocking = true
                                safe { container.api.adminUnlockAttempt(a.id) }
                                    .onSuccess {
                                        message = "Desbloqueada."
                                        // Reloads the list so the unlocked attempt's new state or
                                        // removal shows; the success message stays visible
                                        // afterwards.
                                        load()
                                    }
                                    .onFailure { error = it.userMessage() }
                                unlocking = false
                            }
                        },
                        enabled = !unlocking, modifier = Modifier.fillMaxWidth(),
                    ) { Text(if (unlocking) "Desbloqueando…" else "Desbloquear") }
                }
            }
        }
    }
}

@Composable
fun MovementsScreen(container: AppContainer, onProduct: (String) -> Unit) {
    // The filter and query use rememberSaveable and survive configuration changes, while the list
    // and paging state do not and are fetched again by the effect.
    var type by rememberSaveable { mutableStateOf<String?>(null) }
    var query by rememberSaveable { mutableStateOf("") }
    var items by remember { mutableStateOf<List<Movement>>(emptyList()) }
    var total by remember { mutableStateOf(0) }
    var page by remember { mutableStateOf(1) }
    var hasMore by remember { mutableStateOf(false) }
    var loading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    // reset=true fetches page 1 and replaces the list; reset=false fetches page+1 and appends. For
    // example, with page=2, load(false) requests page 3 and sets page=3 only on success.
    suspend fun load(reset: Boolean) {
        loading = true
        val next = if (reset) 1 else page + 1
        // Captures the filter values before suspending so the response can be checked against the
        // values current when it arrives.
        val t = type
        val q = query
        // Surrounding spaces are trimmed, and a blank query is sent as null so it does not filter.
        safe { container.api.allMovements(t, q.trim().ifEmpty { null }, next) }
            .onSuccess {
                // Drops a response whose filter has changed meanwhile, such as a result for "ab"
                // that arrives after the user typed "abc"; the load for the new values replaces
                // the list.
                if (t != type || q != query) return@onSuccess
                items = if (reset) it.results else items + it.results
                total = it.count; page = next; hasMore = it.next != null; error = null
            }
            .onFailure { if (t == type && q == query) error = it.userMessage() }
        loading = false
    }
    // short debounce so typing doesn't fire a request per keystroke
    LaunchedEffect(type, query) { delay(300); load(true) }

    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item {
            OutlinedTextField(
                value = query, onValueChange = { query = it.take(100) },
                placeholder = { Text("Produto, lote ou motivo") },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true, modifier = Modifier.fillMaxWidth(),
            )
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                MOVEMENT_TYPES.forEach { (value, label) ->
                    val sel = type == value
                    // Selecting a chip changes type, which restarts the effect and reloads from
                    // page 1.
                    FilterChip(selected = sel, onClick = { type = value }, label = { Text(label) })
                }
            }
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            ErrorText(error)
            // The count is hidden while loading or after an error, so a stale total is not shown
            // beside a failure.
            if (!loading && error == null) {
                Text("$total movimentação(ões)", style = MaterialTheme.typography.bodySmall)
            }
        }

        items(items, key = { it.id }) { m ->
            // A tap opens the movement's product.
            Card(onClick = { m.product?.let(onProduct) }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(m.productName, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                        // Falls back to the raw type when typeLabel is blank; entries get the Ok
                        // colour, discards Danger, and any other type the neutral
                        // onSurfaceVariant.
                        Badge(m.typeLabel.ifBlank { m.type }, when (m.type) {
                            "entrada" -> Ok
                            "descarte" -> Danger
                            else -> MaterialTheme.colorScheme.onSurfaceVariant
                        })
                    }
                    // The lot suffix is added only when lotNumber is not blank.
                    Text("${qty(m.quantity)} · saldo do lote ${qty(m.balanceAfter)}${if (m.lotNumber.isNotBlank()) " · lote ${m.lotNumber}" else ""}")
                    // Transfers show "from → to", other types their reason; blank parts are left out.
                    Text(listOf(
                        brDateTime(m.createdAt), m.username,
                        if (m.type == "transferencia") "${m.fromLocationName ?: "—"} → ${m.toLocationName ?: "—"}" else m.reason,
                    ).filter { it.isNotBlank() }.joinToString(" · "), style = MaterialTheme.typography.bodySmall)
                }
            }
        }

        // Shown only while the last response had a next page. Because page advances only on
        // success, disabling the button during a load stops two taps from requesting and appending
        // the same page twice.
        if (hasMore) {
            item {
                Button(onClick = { scope.launch { load(false) } },
                    Modifier.fillMaxWidth().padding(top = 8.dp),
                    enabled = !loading) { Text("Carregar mais") }
            }
        }
    }
}
