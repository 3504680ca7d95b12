/*
 * Loads one batch, the location list and the supplier list when the screen opens, copies the
 * batch's fields into separate editable state, and renders a form over that state. The quantity is
 * shown but never sent. Saving checks the cost, builds a JSON body from the edited state, then
 * calls updateBatch and, only if a new invoice file was picked, uploadInvoice, in that order
 * inside one safe block. One date picker dialog serves all three date fields, and pickerFor
 * chooses which field it reads and writes. On success the cached "photos" directory is deleted and
 * onDone runs; any failure becomes the on-screen error.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Batch
import app.obtetix.android.data.Location
import app.obtetix.android.data.parseQty
import app.obtetix.android.data.qty
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Editar um lote. A quantidade não muda aqui; ajustes ficam em Saída/Ajuste na ficha do produto.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BatchEditScreen(container: AppContainer, batchId: String, onDone: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Null means the batch is still loading or its load failed. The form is shown only once this
    // is set, and edits go to the copies below, never to this object.
    var batch by remember { mutableStateOf<Batch?>(null) }
    var locations by remember { mutableStateOf<List<Location>>(emptyList()) }
    var suppliers by remember { mutableStateOf<List<Pair<String, String>>>(emptyList()) }
    // Dates are ISO local-date strings, because the picker parses them with LocalDate.parse and
    // writes them with LocalDate.toString. Null means no date and is saved as JSON null.
    var expiry by remember { mutableStateOf<String?>(null) }
    var purchase by remember { mutableStateOf<String?>(null) }
    var opened by remember { mutableStateOf<String?>(null) }
    var lot by remember { mutableStateOf("") }
    var location by remember { mutableStateOf<String?>(null) }
    var supplier by remember { mutableStateOf<String?>(null) }
    var cost by remember { mutableStateOf("") }
    var invoice by remember { mutableStateOf("") }
    var notes by remember { mutableStateOf("") }
    // A picked file waiting to be uploaded. The removeInvoice flag below only clears the current
    // attachment when no new file is picked.
    var newInvoice by remember { mutableStateOf<PickedInvoice?>(null) }
    var removeInvoice by remember { mutableStateOf(false) }
    var viewInvoice by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Qual campo de data está aberto no seletor: "expiry", "purchase" ou "opened"
    var pickerFor by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }

    // Keyed on batchId, so the load runs again if the screen is reused for another batch. All
    // loads share one safe block. If the batch fetch fails, nothing else loads. If a later list
    // fails, the form still appears, but with the error shown and empty choice lists.
    LaunchedEffect(batchId) {
        safe {
            val b = container.api.batch(batchId)
            batch = b
            expiry = b.expiryDate
            purchase = b.purchaseDate
            opened = b.openedAt
            lot = b.lotNumber
            location = b.location
            supplier = b.supplier
            // A null cost becomes an empty field, and an empty field is saved back as null.
            cost = b.unitCost?.let { qty(it) } ?: ""
            invoice = b.invoiceNumber
            notes = b.notes
            locations = container.api.locations().results
            suppliers = container.api.records("suppliers").results.mapNotNull { row ->
                val id = row["id"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
                val name = row["name"]?.jsonPrimitive?.contentOrNull ?: ""
                val cnpj = row["cnpj"]?.jsonPrimitive?.contentOrNull ?: ""
                // The label adds the CNPJ when it is present, so name "X" with cnpj "1" gives "X ·
                // 1". A blank CNPJ gives just "X".
                Pair(id, if (cnpj.isBlank()) name else "$name · $cnpj")
            }
        }.onFailure { error = userMessage(it) }
    }

    // Copied to a local val so the null check below smart-casts. The delegated state property
    // can't be smart-cast.
    val current = batch
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (current == null) {
            ErrorText(error)
            // The spinner shows only while there is no error, so a failed load leaves just the
            // message.
            if (error == null) CircularProgressIndicator()
        } else {
            Text(current.productName, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            // A quantidade só muda por movimentação (fica no histórico)
            Text(
                "Saldo: ${qty(current.quantity)}. Para mudar a quantidade, use Saída ou Ajuste na ficha do produto (fica no histórico).",
                style = MaterialTheme.typography.bodySmall,
            )

            DateButton("Validade", expiry) { pickerFor = "expiry" }
            OutlinedTextField(
                lot, { lot = it.take(60) }, label = { Text("Lote") },
                singleLine = true, modifier = Modifier.fillMaxWidth(),
            )
            // The null option comes first so the location can be cleared. A blank fullName falls
            // back to the plain name.
            ChoiceField(
                "Local",
                listOf<Pair<String?, String>>(Pair(null, "Sem local")) +
                    locations.map { Pair(it.id, it.fullName.ifBlank { it.name }) },
                location,
            ) { location = it }
            DateButton("Data de compra", purchase) { pickerFor = "purchase" }
            DateButton("Aberto em", opened) { pickerFor = "opened" }
            ChoiceField(
                "Fornecedor",
                listOf<Pair<String?, String>>(Pair(null, "Nenhum")) + suppliers,
                supplier,
            ) { supplier = it }
            // Input is cut to 12 characters. It is only parsed when Salvar is pressed.
            OutlinedTextField(
                cost, { cost = it.take(12) }, label = { Text("Custo unitário (R$)") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true, modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                invoice,
                { invoice = it.take(60) },
                label = { Text("Nº da nota fiscal") },
                singleLine = true, modifier = Modifier.fillMaxWidth(),
            )
            // Gets both the pending file and the batch's current attachment, so it can offer view,
            // replace or remove. It reports problems through the shared error state.
            InvoiceField(
                newInvoice,
                { newInvoice = it },
                current.invoiceUrl,
                current.invoiceType,
                removeInvoice,
                { removeInvoice = it },
                { viewInvoice = true },
                { error = it },
            )
            OutlinedTextField(
                notes, { notes = it.take(300) }, label = { Text("Observações") },
                modifier = Modifier.fillMaxWidth(),
            )
            ErrorText(error)
            Button(
                onClick = {
                    val parsedCost = if (cost.isBlank()) null else parseQty(cost, true)
                    if (cost.isNotBlank() && parsedCost == null) { error = "Custo inválido."; return@Button }
                    busy = true; error = null

                    fun date(value: String?): JsonPrimitive = value?.let { JsonPrimitive(it) } ?: JsonNull

                    val body = buildJsonObject {
                        put("expiry_date", date(expiry))
                        put("purchase_date", date(purchase))
                        put("opened_at", date(opened))
                        // Text fields are trimmed and always sent. An empty field is sent as an
                        // empty string, not as null.
                        put("lot_number", JsonPrimitive(lot.trim()))
                        put("invoice_number", JsonPrimitive(invoice.trim()))
                        put("notes", JsonPrimitive(notes.trim()))
                        put("location", location?.let { JsonPrimitive(it) } ?: JsonNull)
                        put("supplier", supplier?.let { JsonPrimitive(it) } ?: JsonNull)
                        put("unit_cost", parsedCost?.let { JsonPrimitive(it) } ?: JsonNull)
                        // Sem arquivo novo, a remoção marcada limpa o anexo atual
                        if (removeInvoice && newInvoice == null) put("invoice_file", JsonNull)
                    }
                    scope.launch {
                        safe {
                            // The update runs before the upload. If the upload fails, the field
                            // changes are already saved, but the screen stays open and shows the
                            // error.
                            container.api.updateBatch(batchId, body)
                            newInvoice?.let { picked ->
                                container.api.uploadInvoice(batchId, invoicePart(context, picked))
                            }
                        }.onSuccess {
                            // Runs only after both calls succeed.
                            File(context.cacheDir, "photos").deleteRecursively()
                            onDone()
                        }.onFailure { error = userMessage(it) }
                        // Reset on both paths. On success, onDone has already been called by this
                        // point.
                        busy = false
                    }
                },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = !busy,
            ) {
                if (busy) {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    Text("Salvar")
                }
            }
        }
    }

    // Shown only when the batch has a stored invoice URL. Closing the viewer resets the flag.
    if (viewInvoice && current?.invoiceUrl != null) {
        InvoiceViewer(container, current.invoiceUrl, current.invoiceType) { viewInvoice = false }
    }

    val field = pickerFor
    if (field != null) {
        // Any field other than "expiry" or "purchase" is treated as "opened". The confirm branch
        // below uses the same mapping.
        val selected = when (field) {
            "expiry" -> expiry
            "purchase" -> purchase
            else -> opened
        }
        // The stored date becomes UTC-midnight epoch millis, matching the UTC conversion on
        // confirm. The dialog leaves composition when pickerFor is null, so this state is created
        // fresh each time a field's picker opens.
        val state = rememberDatePickerState(
            selected?.let { LocalDate.parse(it).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() },
        )
        DatePickerDialog(
            onDismissRequest = { pickerFor = null },
            confirmButton = {
                TextButton({
                    // With no selection, the field keeps its value and the dialog still closes.
                    val selection = state.selectedDateMillis
                    if (selection != null) {
                        // Data ISO em UTC, igual à leitura inicial
                        val formatted = Instant.ofEpochMilli(selection)
                            .atZone(ZoneOffset.UTC)
                            .toLocalDate()
                            .toString()
                        when (field) {
                            "expiry" -> expiry = formatted
                            "purchase" -> purchase = formatted
                            else -> opened = formatted
                        }
                    }
                    pickerFor = null
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton({
                    // Clears only expiry or opened. For purchase, the button just closes the
                    // dialog, which matches its "Cancelar" label. Dismissing by onDismissRequest
                    // never clears a date.
                    when (field) {
                        "expiry" -> expiry = null
                        "opened" -> opened = null
                    }
                    pickerFor = null
                }) { Text(if (field == "purchase") "Cancelar" else "Limpar data") }
            },
        ) {
            DatePicker(state)
        }
    }
}
