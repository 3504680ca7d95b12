/*
 * Renders a stock-entry form for one product. On first composition it loads the product, the
 * locations and the suppliers from container.api, and it keeps the typed fields in saveable state
 * so they survive recreation. Submitting validates the quantity and the optional unit cost, then
 * creates the batch. Only when an invoice was picked does it upload that invoice against the new
 * batch id before calling onDone. One pickerFor value chooses which of the two date fields the
 * single DatePickerDialog edits; dates are held as ISO LocalDate strings and displayed through
 * DateButton.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.BatchCreate
import app.obtetix.android.data.Location
import app.obtetix.android.data.Product
import app.obtetix.android.data.SupplierRef
import app.obtetix.android.data.brDate
import app.obtetix.android.data.parseQty
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.launch

/** Form that registers a stock entry (batch) for a product, optionally attaching an invoice photo. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BatchFormScreen(container: AppContainer, productId: String, onDone: () -> Unit) {
    // Coroutines launched by the submit button run in this scope, so they are cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    // Loaded data uses plain remember, not rememberSaveable, so the LaunchedEffect below refetches
    // it after recreation; until then product is null and the title shows an ellipsis.
    var product by remember { mutableStateOf<Product?>(null) }
    var locations by remember { mutableStateOf(listOf<Location>()) }
    var suppliers by remember { mutableStateOf(listOf<SupplierRef>()) }
    val context = LocalContext.current

    // Quantity stays raw text, starting at "1"; parseQty returning null both outlines the field as
    // an error and disables the submit button.
    var quantity by rememberSaveable { mutableStateOf("1") }
    // Null means no expiry; this is the only date that can be null, since purchaseDate starts at
    // today's date.
    var expirationDate by rememberSaveable { mutableStateOf<String?>(null) }
    var purchaseDate by rememberSaveable { mutableStateOf(LocalDate.now().toString()) }
    var lot by rememberSaveable { mutableStateOf("") }
    var invoiceNumber by rememberSaveable { mutableStateOf("") }
    var locationId by rememberSaveable { mutableStateOf<String?>(null) }
    var supplierId by rememberSaveable { mutableStateOf<String?>(null) }
    var unitCost by rememberSaveable { mutableStateOf("") }
    // Unlike the text fields, the picked invoice is not saveable and is lost on recreation.
    var invoice by remember { mutableStateOf<PickedInvoice?>(null) }
    var busy by remember { mutableStateOf(false) }
    // Saveable so that, once a batch exists but its invoice upload failed, the submit button stays
    // disabled even after recreation, which blocks a second batch for the same entry.
    var entrySaved by rememberSaveable { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // Holds "expiry" or "purchase" while the date dialog is open, null otherwise.
    var pickerFor by remember { mutableStateOf<String?>(null) }

    // Keyed on productId, so the loads restart for a different product. The three calls run in
    // order in one safe block: if any throws, the later ones are skipped, their lists stay empty
    // (hiding their choice fields) and the error message is shown.
    LaunchedEffect(productId) {
        safe {
            container.api.product(productId).let { product = it }
            container.api.locations().results.let { locations = it }
            container.api.suppliers().results.let { suppliers = it }
        }.exceptionOrNull()?.let { error = it.userMessage() }
    }

    // imePadding plus vertical scrolling keeps lower fields reachable when the keyboard is open.
    Column(
        modifier = Modifier.fillMaxSize().imePadding().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(product?.title ?: "…", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        // Input is capped at 12 characters; validity is judged by parseQty, not by the keyboard
        // type.
        OutlinedTextField(
            value = quantity,
            onValueChange = { quantity = it.take(12) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Quantidade comprada * (${product?.unit ?: ""})") },
            isError = parseQty(quantity) == null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
        )
        DateButton("Validade", expirationDate, onClick = { pickerFor = "expiry" })
        DateButton("Data de compra", purchaseDate, onClick = { pickerFor = "purchase" })
        OutlinedTextField(lot, { lot = it.take(60) }, modifier = Modifier.fillMaxWidth(), label = { Text("Lote") }, singleLine = true)
        // Shown only once locations have loaded; the leading null entry lets the batch have no
        // location, and each label falls back to name when fullName is blank.
        if (locations.isNotEmpty()) {
            ChoiceField(
                "Local",
                listOf<Pair<String?, String>>(null to "Sem local") + locations.map { it.id to it.fullName.ifBlank { it.name } },
                locationId,
                { locationId = it },
            )
        }
        OutlinedTextField(
            value = unitCost,
            onValueChange = { unitCost = it.take(12) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Custo unitário (R$)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
        )
        if (suppliers.isNotEmpty()) {
            // A supplier with a CNPJ is labelled as its name, a middle dot, then the CNPJ; with a
            // blank CNPJ only the name appears.
            ChoiceField(
                "Fornecedor",
                listOf<Pair<String?, String>>(null to "Nenhum") + suppliers.map { it.id to if (it.cnpj.isBlank()) it.name else "${it.name} · ${it.cnpj}" },
                supplierId,
                { supplierId = it },
            )
        }
        OutlinedTextField(
            invoiceNumber,
            { invoiceNumber = it.take(60) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Nº da nota fiscal") },
            singleLine = true,
        )
        // InvoiceField reports its own failures through the same error text as the submit flow.
        InvoiceField(invoice, { invoice = it }, onError = { error = it })
        ErrorText(error)
        // An invalid quantity returns silently, which the enabled check already prevents. Unit
        // cost is optional: blank sends null, but non-blank text that parseQty rejects stops here
        // with a message rather than being dropped.
        Button(
            onClick = {
                val qtyValue = parseQty(quantity) ?: return@Button
                val costValue = if (unitCost.isBlank()) null else parseQty(unitCost, true)
                if (unitCost.isNotBlank() && costValue == null) {
                    error = "Custo inválido."
                    return@Button
                }
                busy = true
                error = null
                scope.launch {
                    // The batch is created first because the invoice upload needs its id; lot and
                    // invoice number are trimmed before sending.
                    val created = safe {
                        container.api.createBatch(
                            BatchCreate(
                                productId,
                                qtyValue,
                                expirationDate,
                                purchaseDate,
                                lot.trim(),
                                locationId,
                                costValue,
                                supplierId,
                                invoiceNumber.trim(),
                            ),
                        )
                    }
                    // Without a picked invoice, a created batch finishes the form at once.
                    created.onSuccess { batch ->
                        val picked = invoice
                        if (picked == null) {
                            onDone()
                        } else {
                            // invoicePart builds the upload body from the picked invoice using the
                            // context.
                            val uploaded = safe { container.api.uploadInvoice(batch.id, invoicePart(context, picked)) }
                            uploaded.onSuccess {
                                // After a successful upload the whole photos folder under cacheDir
                                // is deleted recursively, not only this invoice's file.
                                File(context.cacheDir, "photos").deleteRecursively()
                                onDone()
                            }
                            // The batch already exists, so the form must not be resubmitted:
                            // entrySaved disables the button, and the message sends the user to
                            // the batch's edit screen to attach another invoice.
                            uploaded.exceptionOrNull()?.let {
                                entrySaved = true
                                error = "Entrada registrada, mas a nota fiscal não foi aceita: " + it.userMessage() +
                                    " Anexe outra pelo botão Editar do lote."
                            }
                        }
                    }
                    // A failed creation leaves the form editable and shows the reason.
                    created.exceptionOrNull()?.let { error = it.userMessage() }
                    // Runs on every path, including after onDone has already been called.
                    busy = false
                }
            },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            enabled = !busy && !entrySaved && parseQty(quantity) != null,
        ) {
            if (busy) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text("Registrar entrada")
            }
        }
        // Hint shown only while no expiry date is set.
        if (expirationDate == null) {
            Text("Dica: informe a validade para receber alertas de vencimento.", style = MaterialTheme.typography.bodySmall)
        }
    }

    // One dialog serves both date fields; field is captured so the buttons know which state to
    // change.
    pickerFor?.let { field ->
        val current = if (field == "expiry") expirationDate else purchaseDate
        // Stored ISO dates become UTC-midnight epoch millis, the form DatePicker state uses;
        // converting back with UTC as well keeps the same calendar day in any device time zone.
        val pickerState = rememberDatePickerState(
            initialSelectedDateMillis = current?.let { LocalDate.parse(it).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() },
        )
        // Dismissing by tapping outside leaves both dates unchanged; confirming with nothing
        // selected just closes the dialog.
        DatePickerDialog(
            onDismissRequest = { pickerFor = null },
            confirmButton = {
                TextButton(onClick = {
                    pickerState.selectedDateMillis?.let { millis ->
                        val picked = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString()
                        // The picked day is written back as an ISO string into whichever field
                        // opened the dialog.
                        if (field == "expiry") expirationDate = picked else purchaseDate = picked
                    }
                    pickerFor = null
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = {
                    // Dismissing the expiry picker clears the expiry date.
                    if (field == "expiry") expirationDate = null
                    pickerFor = null
                }) { Text(if (field == "expiry") "Sem validade" else "Cancelar") }
            },
        ) { DatePicker(pickerState) }
    }
}

/**
 * Shows a label above an outlined button with a calendar icon; a null value shows a placeholder,
 * otherwise the ISO date string is passed through brDate for display.
 */
@Composable
fun DateButton(label: String, value: String?, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Icon(Icons.Outlined.CalendarMonth, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            // alignByBaseline comes from the button content's row scope and aligns the text with
            // the icon row.
            Text(value?.let { brDate(it) } ?: "Escolher data", modifier = Modifier.alignByBaseline())
        }
    }
}
