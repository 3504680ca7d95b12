/*
 * Renders the Anvisa alerts screen and the card layouts for matches and alerts. AnvisaScreen keeps
 * the loaded overview, the search results, the query and the error text in Compose state. It
 * passes the overview and error holders to MatchItemContent, and from there to review(). When a
 * review succeeds, review() reloads the overview through loadAnvisa, so a match moves between the
 * pending and reviewed lists only after the server answers. MatchCard decides which actions a
 * match may show, and AlertBody lays out the alert text shared by matches and search results.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AnvisaAlert
import app.obtetix.android.data.AnvisaMatch
import app.obtetix.android.data.AnvisaOverview
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.brDate
import app.obtetix.android.data.brDateTime
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Painel de Alertas Anvisa: lista de matches pendentes (ou destaque verde quando limpo),
 * busca na base inteira, marcar afetado/descartado, e a seção "Já conferidos" recolhida
 * por padrão.
 */
@Composable
fun AnvisaScreen(
    container: AppContainer,
    onSelectProduct: (String) -> Unit,
) {
    // A null value means the overview has not loaded yet. The holder itself, not its value, is
    // passed on so that review() can replace it after marking a match.
    val data = remember { mutableStateOf<AnvisaOverview?>(null) }
    // Null means no search is active, which differs from an empty list meaning the search found
    // nothing.
    var results by remember { mutableStateOf<List<AnvisaAlert>?>(null) }
    // Saveable, so the typed query survives configuration changes. The state object itself is
    // handed to loadAnvisaOverview.
    val queryState = rememberSaveable { mutableStateOf("") }
    var query by queryState
    // Shared in the same way as data, so the initial load, searches and reviews all write one
    // error line.
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    var showReviewed by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // The key is Unit, so this runs once when the screen enters composition.
    LaunchedEffect(Unit) { loadAnvisa(container, data, errorState) }

    // Busca com espera curta após a digitação; menos de 3 letras limpa os resultados.
    LaunchedEffect(query) {
        // The check uses the trimmed text: "ab " trims to "ab", length 2, which clears the results
        // without a request.
        if (query.trim().length < 3) {
            results = null
            return@LaunchedEffect
        }
        // Each keystroke changes query and restarts this effect, which cancels the pending delay.
        // A request is sent only after 400 ms without typing.
        delay(400)
        // On failure the previous results stay on screen and only the error text changes.
        safe { loadAnvisaOverview(container, queryState) }.fold(
            onSuccess = { results = it.results },
            onFailure = { error = it.userMessage() },
        )
    }

    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item {
            Text(
                "Produtos do estoque que aparecem em medidas da Anvisa (proibição, suspensão, recolhimento…). " +
                    "É um aviso para conferir: confirme nome, marca, registro e lote na embalagem.",
                style = MaterialTheme.typography.bodySmall,
            )
            ErrorText(error)
        }

        val d = data.value
        // Until data arrives, the list shows only the intro, plus either the progress bar or the
        // error. The search field stays hidden too, because the return ends the list builder here.
        if (d == null) {
            if (error == null) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            return@LazyColumn
        }

        item {
            val sub = buildString {
                append("Fonte: dados abertos da Anvisa · ${d.alertsTotal} alertas")
                d.importedAt?.let { append(" · atualizada em ${brDateTime(it)}") }
            }
            Text(sub, Modifier.padding(top = 4.dp), style = MaterialTheme.typography.labelSmall)
            // The title is green when nothing is pending and red otherwise.
            SectionTitle("Para conferir (${d.pending.size})", if (d.pending.isEmpty()) Ok else Danger)
            if (d.pending.isEmpty()) {
                Text("Nenhum produto do estoque bate com os alertas. 👍")
            }
        }
        // Keys carry a "p", "r" or "v" prefix, so one id can sit in the pending, search and
        // reviewed lists without breaking LazyColumn's rule that keys are unique.
        items(
            d.pending.size,
            key = { "p${d.pending[it].id}" },
            itemContent = MatchItemContent(d.pending, d, onSelectProduct, scope, container, data, errorState),
        )

        item {
            SectionTitle("Procurar na base da Anvisa")
            Text(
                "Não achou o produto ou ele não está cadastrado? Procure pelo nome, marca, empresa ou registro.",
                style = MaterialTheme.typography.bodySmall,
            )
            // Input is cut to 80 characters, which also bounds what the search effect sends.
            OutlinedTextField(
                value = query,
                onValueChange = { query = it.take(80) },
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                placeholder = { Text("Ex.: dipirona, marca, registro") },
                singleLine = true,
            )
        }
        val found = results
        if (found != null) {
            if (found.isEmpty()) {
                item { Text("Nada encontrado.") }
            }
            items(found.size, key = { "r${found[it].id}" }, itemContent = AlertItemContent(found))
        }

        // The toggle uses plain remember, so the section folds up again whenever the screen leaves
        // composition.
        if (d.reviewed.isNotEmpty()) {
            item {
                TextButton(onClick = { showReviewed = !showReviewed }) {
                    Text((if (showReviewed) "▾ " else "▸ ") + "Já conferidos (${d.reviewed.size})")
                }
            }
            if (showReviewed) {
                items(
                    d.reviewed.size,
                    key = { "v${d.reviewed[it].id}" },
                    itemContent = MatchItemContent(d.reviewed, d, onSelectProduct, scope, container, data, errorState),
                )
            }
        }
    }
}

/**
 * Success replaces the overview and clears any old error. Failure keeps the previous overview and
 * only sets the message.
 */
private suspend fun loadAnvisa(container: AppContainer, data: MutableState<AnvisaOverview?>, error: MutableState<String?>) {
    safe { container.api.anvisa() }.fold(
        onSuccess = { data.value = it; error.value = null },
        onFailure = { error.value = it.userMessage() },
    )
}

/**
 * The status string is sent as given, and this code uses "afetado", "descartado" and "pendente".
 * The local state is never edited directly: a success reloads the whole overview, and a failure
 * only shows the error.
 */
internal fun review(
    scope: CoroutineScope,
    container: AppContainer,
    data: MutableState<AnvisaOverview?>,
    error: MutableState<String?>,
    match: AnvisaMatch,
    status: String,
) = scope.launch {
    safe { container.api.anvisaReview(match.id, status) }.fold(
        onSuccess = { loadAnvisa(container, data, error) },
        onFailure = { error.value = it.userMessage() },
    )
}

@Composable
fun MatchCard(
    match: AnvisaMatch,
    canReview: Boolean,
    onSelectProduct: (String) -> Unit,
    onReviewed: (AnvisaMatch, String) -> Unit,
) {
    val alert = match.alert
    // A match is strong when the alert matched on lot or registration. It decides the red card
    // tint, the red badge and whether a pending match can be marked.
    val strong = match.level == "lote" || match.level == "registro"
    // Marcação só vale, para quem pode conferir, quando o alerta cita lote ou registro, ou para
    // desfazer um "afetado".
    val canMark = canReview && (strong || match.status == "afetado")
    // Only pending strong matches get the tinted background.
    Card(
        Modifier.fillMaxWidth().padding(vertical = 4.dp),
        colors = if (match.status == "pendente" && strong) {
            CardDefaults.cardColors(containerColor = Danger.copy(alpha = 0.1f))
        } else {
            CardDefaults.cardColors()
        },
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            TextButton(onClick = { onSelectProduct(match.productId) }, contentPadding = PaddingValues(0.dp)) {
                Text("No estoque: ${match.productName}", fontWeight = FontWeight.SemiBold)
            }
            // For a lot match the lot numbers are listed, so lots ["A1", "B2"] read "lote A1, B2
            // citado". Other levels use the server's label.
            val levelText = if (match.level == "lote") {
                "lote ${match.lots.joinToString(", ")} citado"
            } else {
                match.levelLabel
            }
            Badge(levelText, if (strong) Danger else Warn)
            // Unpadded, since this Column already adds 12 dp of padding.
            AlertBody(alert, padded = false)
            if (match.status == "pendente") {
                Text(
                    "Confira na embalagem. A base da Anvisa raramente informa o lote: na dúvida, consulte a resolução (processo) ou o fabricante.",
                    style = MaterialTheme.typography.bodySmall,
                )
                // Here the status is "pendente", so canMark reduces to canReview && strong. A weak
                // pending match shows no buttons, even to a reviewer.
                if (canMark) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(
                            onClick = { onReviewed(match, "afetado") },
                            colors = ButtonDefaults.buttonColors(containerColor = Danger),
                        ) { Text("É o meu") }
                        OutlinedButton(onClick = { onReviewed(match, "descartado") }) { Text("Não é o meu") }
                    }
                }
            } else {
                // Each missing part is dropped along with its separator. With only reviewedBy set,
                // the line reads statusLabel + " · " + that name.
                val who = match.reviewedBy?.let { " · $it" }.orEmpty()
                val reviewedAtText = match.reviewedAt?.let { " · ${brDateTime(it)}" }.orEmpty()
                Text(
                    match.statusLabel + who + reviewedAtText,
                    color = if (match.status == "afetado") Danger else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                if (match.status == "afetado") {
                    Text(
                        "Não use. Separe o produto e registre o descarte no lote.",
                        color = Danger,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // For a reviewed match this needs a strong level or status "afetado", so a weak
                // "descartado" match cannot be reopened here.
                if (canMark) {
                    TextButton(onClick = { onReviewed(match, "pendente") }) { Text("Reabrir") }
                }
            }
        }
    }
}

/**
 * Corpo comum de um aviso da Anvisa (medidas·produto·tipo·risco·data·registro·empresa·ação·processo).
 */
@Composable
fun AlertBody(
    alert: AnvisaAlert,
    padded: Boolean = true,
) {
    Column(
        if (padded) Modifier.padding(12.dp) else Modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        val measures = alert.measures.joinToString(" · ")
        Text(measures, color = Danger, fontWeight = FontWeight.Bold)
        Text(alert.product, fontWeight = FontWeight.SemiBold)
        // Blank or missing fields are dropped before joining, so no separators dangle. With a
        // blank type, risk "alto" and no date, the line is just "alto".
        val meta = listOfNotNull(
            alert.productType.ifBlank { null },
            alert.risk.ifBlank { null },
            alert.publishedAt?.let { brDate(it) },
        ).joinToString(" · ")
        Text(meta, style = MaterialTheme.typography.bodySmall)
        if (alert.registration.isNotBlank()) {
            Text("Registro: ${alert.registration}", style = MaterialTheme.typography.bodySmall)
        }
        if (alert.company.isNotBlank()) {
            Text("Empresa: ${alert.company}", style = MaterialTheme.typography.bodySmall)
        }
        if (alert.actionText.isNotBlank()) {
            Text(alert.actionText, style = MaterialTheme.typography.bodySmall)
        }
        // Hidden when it only repeats the product name, and cut to 400 characters to keep the card
        // short.
        if (alert.relatedProducts.isNotBlank() && alert.relatedProducts != alert.product) {
            Text("Na mesma medida: ${alert.relatedProducts.take(400)}", style = MaterialTheme.typography.bodySmall)
        }
        if (alert.process.isNotBlank()) {
            Text("Processo: ${alert.process}", style = MaterialTheme.typography.labelSmall)
        }
    }
}
