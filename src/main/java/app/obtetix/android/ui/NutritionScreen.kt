/*
 * Shows the household's food and water stock and lets editors change how many residents fall in
 * each group. FoodTableScreen searches a food reference list as the user types, waits for a pause,
 * and groups the results by category. NutritionScreen loads one nutrition summary, then builds
 * totals, days of autonomy, one card per product and the daily need from it. Resident counts typed
 * by the user stay in a local map until Save sends them. A successful save replaces the summary
 * with the returned one and clears the map, and the saving flag is shared with each group row.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.FoodRef
import app.obtetix.android.data.Nutrition
import app.obtetix.android.data.NutritionProduct
import app.obtetix.android.data.qty
import app.obtetix.android.data.safe
import app.obtetix.android.data.thousands
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FoodTableScreen(container: AppContainer) {
    var query by remember { mutableStateOf("") }
    var foods by remember { mutableStateOf<List<FoodRef>>(emptyList()) }
    var error by remember { mutableStateOf<String?>(null) }

    // The key is the query, so each keystroke cancels the running effect while it is still in the
    // delay. A request is sent only after 250 ms without typing, and an empty query on first
    // display is also searched.
    LaunchedEffect(query) {
        // Debounce typing before searching
        delay(250)
        // On failure, the previous results stay on screen beside the error. A success clears any
        // earlier error.
        safe { container.api.foods(query) }
            .onSuccess { foods = it.results; error = null }
            .onFailure { error = it.userMessage() }
    }

    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it.take(60) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Buscar alimento") },
                singleLine = true,
            )
            Text(
                "Por 100 g (l\u00edquidos por ~100 ml). Fontes: TBCA (USP/FoRC, v. 7.3, 2025), TACO (UNICAMP) e USDA. Valores m\u00e9dios; o r\u00f3tulo tem prioridade.",
                modifier = Modifier.padding(vertical = 8.dp),
                style = MaterialTheme.typography.bodySmall,
            )
            ErrorText(error)
        }
        // groupBy keeps categories in the order they first appear and keeps the server's order
        // inside each one. Each category becomes a title item followed by its foods.
        foods.groupBy { it.categoryLabel }.forEach { (category, list) ->
            item { SectionTitle(category) }
            // The "f" prefix keeps food keys apart from any other keys in this list.
            items(list, key = { "f${it.id}" }) { food ->
                Text(food.label)
            }
        }
    }
}

@Composable
fun NutritionScreen(
    container: AppContainer,
    onOpenProduct: (NutritionProduct) -> Unit,
    onOpenFoodTable: () -> Unit = {},
) {
    // Null means the summary has not loaded yet; the list below stops early until it is set.
    var data by remember { mutableStateOf<Nutrition?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // Unsaved resident counts per group id
    val edits = remember { mutableStateMapOf<Long, Int>() }
    // The State object itself is kept so it can be handed to NutritionGroupRow, while `saving`
    // below reads and writes the same flag.
    val savingState = remember { mutableStateOf(false) }
    var saving by savingState
    var saveError by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the summary loads once per entry into composition. There is no retry on
    // failure.
    LaunchedEffect(Unit) {
        safe { container.api.nutrition() }
            .onSuccess { data = it }
            .onFailure { error = it.userMessage() }
    }

    // Does nothing before data has loaded. Saving is set before launching, so the Save button
    // turns off at once.
    fun save() {
        val d = data ?: return
        saving = true
        saveError = null
        scope.launch {
            // Edits are cleared only on success, so after a failure the typed counts remain for
            // another try. The flag is reset after either outcome.
            safe { saveNutritionPeople(container, d, edits) }
                .onSuccess { data = it; edits.clear() }
                .onFailure { saveError = it.userMessage() }
            saving = false
        }
    }

    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item { ErrorText(error) }
        // Nothing below is built until data arrives. If loading failed, only the error is shown,
        // without the loading bar.
        val nutrition = data ?: run {
            if (error == null) {
                item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            }
            return@LazyColumn
        }
        item {
            OutlinedButton(onClick = onOpenFoodTable, modifier = Modifier.fillMaxWidth()) {
                Text("\uD83D\uDCD6 Tabela nutricional de refer\u00eancia")
            }
            Text("Lotes vencidos n\u00e3o entram na conta.", style = MaterialTheme.typography.bodySmall)
            // With zero residents no days can be computed. The hint asks editors to fill the form
            // at the bottom and asks others to contact the administrator.
            if (nutrition.people == 0) {
                Text(
                    if (nutrition.canEdit) "Informe os moradores da casa (no fim desta p\u00e1gina) para calcular os dias."
                    else "Pe\u00e7a ao administrador para informar os moradores da casa e calcular os dias.",
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Warn,
                )
            }
            Row(
                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                BigStat(
                    thousands(nutrition.totals.kcal),
                    "kcal em estoque",
                    Color.Green,
                    Modifier.weight(1f),
                )
                BigStat(
                    qty(nutrition.totals.liters) + " L",
                    "de \u00e1gua",
                    MaterialTheme.colorScheme.primary,
                    Modifier.weight(1f),
                )
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The minimum is added to the label after a middle dot only when the server sent
                // it. Otherwise only the ideal label is shown.
                val foodMin = nutrition.autonomy.foodMin
                BigStat(
                    days(nutrition.autonomy.foodIdeal),
                    "dias de comida (ideal)" + (if (foodMin != null) " \u00b7 " + qty(foodMin) + " no m\u00ednimo" else ""),
                    Warn,
                    Modifier.weight(1f),
                )
                val waterMin = nutrition.autonomy.waterMin
                BigStat(
                    days(nutrition.autonomy.waterIdeal),
                    "dias de \u00e1gua (ideal)" + (if (waterMin != null) " \u00b7 " + qty(waterMin) + " no m\u00ednimo" else ""),
                    MaterialTheme.colorScheme.primary,
                    Modifier.weight(1f),
                )
            }
            // The expired total arrives as a string. Null or unparsable text counts as zero, so
            // the line shows only for a positive value: "0.00" hides it and "12.5" shows it.
            if ((nutrition.totals.expiredKcal.toBigDecimalOrNull()?.signum() ?: 0) > 0) {
                Text(
                    "Vencidos (fora da conta): " + thousands(nutrition.totals.expiredKcal) + " kcal e " +
                        qty(nutrition.totals.expiredLiters) + " L.",
                    modifier = Modifier.padding(top = 8.dp),
                    color = Danger,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            SectionTitle("Por produto")
        }
        if (nutrition.products.isEmpty()) {
            item { Text("Nenhum alimento ou \u00e1gua em estoque.") }
        }
        // Product ids are the item keys. The value returned by NutritionProductCard is invoked
        // with this item scope and the index.
        items(nutrition.products.size, key = { nutrition.products[it].id }) { index ->
            NutritionProductCard(nutrition.products, onOpenProduct)(this, index)
        }
        item {
            SectionTitle("Consumo di\u00e1rio da casa (" + nutrition.people + " morador(es))")
            Text(
                "M\u00ednimo: " + thousands(nutrition.need.kcalMin) + " kcal e " + qty(nutrition.need.waterMin) +
                    " L \u00b7 Ideal: " + thousands(nutrition.need.kcalIdeal) + " kcal e " +
                    qty(nutrition.need.waterIdeal) + " L",
            )
            Text(
                if (nutrition.canEdit) "Ajuste quantos moradores h\u00e1 em cada grupo e toque em Salvar. Os valores de refer\u00eancia mudam na web."
                else "Moradores e valores de refer\u00eancia s\u00e3o editados pelo administrador.",
                modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Read-only viewers only see groups that have residents
        val groups = if (nutrition.canEdit) nutrition.groups else nutrition.groups.filter { it.people > 0 }
        // The "g" prefix keeps group keys apart from the numeric product keys, and the key also
        // carries the label.
        items(groups.size, key = { "g${groups[it].id}${groups[it].label}" }) { index ->
            NutritionGroupRow(groups, edits, nutrition, savingState)(this, index)
        }
        if (nutrition.canEdit) {
            item {
                // A change exists when some group's edited count differs from its saved one. For
                // example, edits[5] = 2 on a group that already has 2 is not a change.
                val changed = nutrition.groups.any { (edits[it.id] ?: it.people) != it.people }
                ErrorText(saveError)
                Row(
                    Modifier.padding(top = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Disabled when nothing differs or a save is running, so the same edits cannot
                    // be sent twice.
                    Button(onClick = { save() }, enabled = changed && !saving) {
                        Text(if (saving) "Salvando\u2026" else "Salvar moradores")
                    }
                    if (changed) {
                        // Clearing the map drops every edit, so all rows show their saved counts
                        // again.
                        OutlinedButton(onClick = { edits.clear() }, enabled = !saving) {
                            Text("Desfazer")
                        }
                    }
                }
            }
        }
        item {
            Text(
                "Refer\u00eancias: calorias das Dietary Guidelines for Americans 2020\u20132025 (sedent\u00e1rio = m\u00ednimo; moderadamente ativo = ideal); \u00e1gua da EFSA (ideal = ingest\u00e3o total; m\u00ednimo \u2248 o que se bebe). Reserva de emerg\u00eancia: ~4 L por pessoa/dia (Defesa Civil/FEMA). Gestantes, lactantes, calor intenso e doen\u00e7as mudam esses valores.",
                modifier = Modifier.padding(top = 12.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        item { Spacer(Modifier.height(32.dp)) }
    }
}

@Composable
private fun BigStat(value: String, label: String, color: Color, modifier: Modifier) {
    // The caller passes weight(1f) through the modifier, so two stats share a row equally. The
    // value is large, bold and coloured; the label is small.
    Card(modifier = modifier) {
        Column(Modifier.padding(12.dp)) {
            Text(
                value,
                color = color,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(label, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/**
 * A null number of days, such as when there are no residents, shows as a dash instead of a figure.
 */
private fun days(s: String?): String = s?.let { qty(it) } ?: "\u2014"

/** Body of a product card: name, stock, what it gives (kcal / litres), expired kcal and what is missing. */
@Composable
internal fun ProductContent(product: NutritionProduct) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text(product.name, fontWeight = FontWeight.SemiBold)
        Text(
            qty(product.quantity) + " " + product.unit + " \u00b7 " + thousands(product.kcal) + " kcal \u00b7 " +
                qty(product.liters) + " L",
            style = MaterialTheme.typography.bodySmall,
        )
        // Follows the same rule as the screen total: the line appears only when the parsed expired
        // kcal is greater than zero.
        if ((product.expiredKcal.toBigDecimalOrNull()?.signum() ?: 0) > 0) {
            Text("Vencidos: " + thousands(product.expiredKcal) + " kcal", color = Danger, style = MaterialTheme.typography.bodySmall)
        }
        // The missing items are listed, separated by commas, after "Falta:" in the warning colour.
        if (product.missing.isNotEmpty()) {
            Text("Falta: " + product.missing.joinToString(", "), color = Warn, style = MaterialTheme.typography.bodySmall)
        }
    }
}
