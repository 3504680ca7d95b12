/*
 * Shared composables that the screens build on: section titles, error text, coloured badges, a
 * dropdown choice field, batch cards, and a dialog for taking quantity out of stock. BatchRow is
 * BatchCard with the product shown and a click that opens the product. UseDialog keeps its own
 * form state, calls the suspend onConfirm with the parsed quantity, and either closes through
 * onDismiss or shows the failure through ErrorText. Quantity, date and error text come from the
 * data helpers qty, brDate, parseQty and userMessage.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.Batch
import app.obtetix.android.data.brDate
import app.obtetix.android.data.parseQty
import app.obtetix.android.data.qty
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.launch

/** Título de seção das listas; [color] em branco usa a cor do texto. */
@Composable
fun SectionTitle(text: String, color: Color = Color.Unspecified) {
    Text(
        text,
        Modifier.padding(top = 16.dp, bottom = 8.dp),
        color = color,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
}

/** Mensagem de erro; não desenha nada quando [message] é null. */
@Composable
fun ErrorText(message: String?) {
    if (message != null) {
        Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Etiqueta pequena colorida (situação, tipo de movimentação). */
@Composable
fun Badge(text: String, color: Color) {
    // The background is the same colour at 15% opacity behind full-colour text.
    // RoundedCornerShape(50) means 50 percent, which gives a pill shape at any width.
    Surface(shape = RoundedCornerShape(50), color = color.copy(alpha = 0.15f)) {
        Text(
            text,
            Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = color,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/** Escolha de uma opção (valor, rótulo) numa lista suspensa. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> ChoiceField(label: String, options: List<Pair<T, String>>, selected: T, onSelect: (T) -> Unit) {
    // Whether the menu is open lives only in this field, so each ChoiceField opens and closes on
    // its own.
    var open by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(open, { open = it }) {
        // Shows the label of the first option whose value equals selected, or a blank field when
        // none matches. The value-change callback is a no-op because the field is read-only. The
        // PrimaryNotEditable anchor makes a tap on the field toggle the menu.
        OutlinedTextField(
            options.firstOrNull { it.first == selected }?.second.orEmpty(),
            {},
            Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
            readOnly = true,
            singleLine = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(open) },
        )
        ExposedDropdownMenu(open, { open = false }) {
            // Picking an item closes the menu first and then reports the value. The caller owns
            // selected, so the shown label changes only once the caller passes the new value back.
            options.forEach { (value, text) ->
                DropdownMenuItem(
                    text = { Text(text) },
                    onClick = {
                        open = false
                        onSelect(value)
                    },
                )
            }
        }
    }
}

/**
 * Cartão de um lote: produto (se [showProduct]), quantidade, lote, local e validade colorida pela
 * situação. [actions] fica à direita (editar/retirar na ficha do produto).
 */
@Composable
fun BatchCard(
    batch: Batch,
    unit: String,
    showProduct: Boolean,
    onClick: (() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    // Only the status strings "vencido" and "vencendo" get the Danger and Warn colours. Any other
    // status uses the neutral surface-variant colour.
    val tone = when (batch.status) {
        "vencido" -> Danger
        "vencendo" -> Warn
        else -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    val content: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                if (showProduct) Text(batch.productName, fontWeight = FontWeight.SemiBold)
                // Blank lot numbers and blank or null locations are dropped before joining with "
                // · ". The trim removes the trailing space when unit is empty, as BatchRow passes
                // it. Lot "A1" and no location give "<quantity> <unit> · Lote A1".
                Text(
                    listOfNotNull(
                        "${qty(batch.quantity)} $unit".trim(),
                        batch.lotNumber.takeIf { it.isNotBlank() }?.let { "Lote $it" },
                        batch.locationName?.takeIf { it.isNotBlank() },
                    ).joinToString(" · "),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The effective expiry is preferred over the stored expiry date. With neither, the
                // whole validity line is left out.
                val expiry = batch.effectiveExpiry ?: batch.expiryDate
                if (expiry != null) {
                    // Traced values: -3 gives " · vencido há 3 dia(s)", 0 gives " · vence hoje", 5
                    // gives " · vence em 5 dia(s)". A null daysToExpiry adds nothing after the
                    // date.
                    val days = batch.daysToExpiry?.let {
                        when {
                            it < 0 -> " · vencido há ${-it} dia(s)"
                            it == 0 -> " · vence hoje"
                            else -> " · vence em $it dia(s)"
                        }
                    }.orEmpty()
                    Text("Validade ${brDate(expiry)}$days", color = tone, style = MaterialTheme.typography.bodySmall)
                }
            }
            // Actions are invoked in the Row's scope after the weighted column, so they sit at the
            // right edge.
            actions?.invoke(this)
        }
    }
    val modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    // The clickable Card overload is used only when onClick is given. Otherwise the card does not
    // react to taps.
    if (onClick != null) Card(onClick, modifier, content = content) else Card(modifier, content = content)
}

/** Linha de lote do painel: abre o produto do lote. */
@Composable
fun BatchRow(batch: Batch, onOpen: (String) -> Unit) {
    // remember keyed on onOpen and batch keeps the same click lambda across recompositions until
    // either changes. The unit is empty, and the click opens batch.product.
    BatchCard(batch, "", true, remember(onOpen, batch) { { onOpen(batch.product) } })
}

/**
 * Diálogo de saída: quantidade, tipo ("Uso" = consumo, "Descarte" = descarte; só quando [withType])
 * e motivo. [onConfirm] roda a saída; em caso de falha a mensagem fica no diálogo, e em caso de
 * sucesso o diálogo se fecha por [onDismiss].
 */
@Composable
fun UseDialog(
    title: String,
    unit: String,
    withType: Boolean,
    onDismiss: () -> Unit,
    onConfirm: suspend (quantity: String, type: String, reason: String) -> Unit,
) {
    // The form state lives only as long as the dialog is composed, so reopening the dialog starts
    // from empty fields.
    var quantity by remember { mutableStateOf("") }
    // Defaults to "consumo", and that value is passed to onConfirm even when withType hides the
    // chips.
    var type by remember { mutableStateOf("consumo") }
    var reason by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Input is cut to 12 characters. The decimal keyboard still lets a comma through,
                // which parseQty handles on confirm.
                OutlinedTextField(
                    quantity,
                    { quantity = it.take(12) },
                    label = { Text("Quantidade") },
                    suffix = { Text(unit) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                )
                if (withType) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        FilterChip(type == "consumo", { type = "consumo" }, label = { Text("Uso") })
                        FilterChip(type == "descarte", { type = "descarte" }, label = { Text("Descarte") })
                    }
                }
                // The reason is capped at 200 characters and trimmed before it is sent. An empty
                // reason is passed as "".
                OutlinedTextField(reason, { reason = it.take(200) }, label = { Text("Motivo (opcional)") })
                ErrorText(error)
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    busy = true
                    scope.launch {
                        // "1,5" is sent as "1.5"; what does not parse goes as typed, for the stock to refuse.
                        safe { onConfirm(parseQty(quantity) ?: quantity.trim(), type, reason.trim()) }
                            .onSuccess { onDismiss() }
                            .onFailure { error = it.userMessage() }
                        // Runs after either outcome. Confirm is disabled while busy, so a double
                        // tap cannot start a second call, and after a failure the user can retry.
                        busy = false
                    }
                },
                enabled = !busy,
            ) { Text("Confirmar") }
        },
        dismissButton = { TextButton(onDismiss) { Text("Cancelar") } },
    )
}
