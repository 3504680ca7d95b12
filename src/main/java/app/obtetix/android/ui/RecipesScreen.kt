/*
 * Shows recipes checked against the stock and the detail of one recipe. RecipesScreen fetches a
 * list whenever the search text or the mode changes. It renders each result as a RecipeCard, and a
 * tap passes through onRecipe. RecipeScreen loads one recipe by id and lists its ingredients with
 * IngredientRow, whose product lines call onProduct. Each screen keeps a nullable result plus an
 * error string. A null result with no error is drawn as a progress bar, and nothing below it is
 * drawn.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.RecipeDetail
import app.obtetix.android.data.RecipeIngredientStatus
import app.obtetix.android.data.RecipeSummary
import app.obtetix.android.data.brDate
import app.obtetix.android.data.qty
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.delay

/**
 * Receitas contra o estoque: as sugestões (no máximo um ingrediente principal faltando) ou,
 * depois de "Ver todas as receitas", o livro inteiro; a busca filtra pelo nome.
 */
@Composable
fun RecipesScreen(container: AppContainer, onRecipe: (String) -> Unit) {
    // Plain remember, not rememberSaveable, so the query and mode go back to their starting values
    // when the activity is recreated.
    var query by remember { mutableStateOf("") }
    // Starts as "sugestoes". The button below moves it to "todas", and nothing on this screen sets
    // it back.
    var mode by remember { mutableStateOf("sugestoes") }
    // Null only before the first response arrives. Later searches keep the previous list on screen
    // until the new one replaces it, so the progress bar does not return while they load.
    var recipes by remember { mutableStateOf<List<RecipeSummary>?>(null) }
    // Cleared only by a successful response. After a failed refresh, the old list stays visible
    // below the message.
    var error by remember { mutableStateOf<String?>(null) }

    // Each change of query or mode cancels the running effect, including its delay. Only a change
    // followed by 250 ms without another one reaches the server: typing "arroz" quickly sends a
    // single request. The first load also waits 250 ms.
    LaunchedEffect(query, mode) {
        // Debounce typing before searching.
        delay(250)
        // Blank or whitespace-only input, such as "  ", becomes null, so no name filter is sent.
        safe { container.api.recipes(mode, query.trim().ifBlank { null }) }
            .onSuccess { recipes = it.results; error = null }
            .onFailure { error = it.userMessage() }
    }

    // The search field and button are list items, so they scroll away together with the results.
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it.take(60) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Buscar receita") },
                singleLine = true,
            )
        }
        // Once the mode is "todas" the button is gone, and the screen stays in that mode.
        if (mode != "todas") {
            item {
                Row {
                    OutlinedButton(onClick = { mode = "todas" }) { Text("Ver todas as receitas") }
                }
            }
        }
        item { ErrorText(error) }
        // With no list yet, a progress bar is added only when there is no error. Returning from
        // the builder then skips the rows. Past this point, list is non-null.
        val list = recipes ?: run {
            if (error == null) item { LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 8.dp)) }
            return@LazyColumn
        }
        // Keyed by recipe id, so ids must be unique within one response. The click action is
        // remembered per onRecipe and recipe pair, so the card gets the same instance while both
        // are unchanged.
        items(list, key = { it.id }) { recipe ->
            RecipeCard(recipe, remember(onRecipe, recipe) { RecipeOpenAction(onRecipe, recipe) })
        }
    }
}

/** Cartão de uma receita: nome, resumo e o que o estoque tem ou não tem dela. */
@Composable
fun RecipeCard(recipe: RecipeSummary, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(recipe.name, fontWeight = FontWeight.SemiBold)
            if (recipe.summary.isNotBlank()) {
                Text(recipe.summary, style = MaterialTheme.typography.bodySmall)
            }
            Text(
                "${recipe.minutes} min · ${recipe.servings} porções",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // canMake wins over the missing list. A recipe that cannot be made and has an empty
            // missing list shows no availability line.
            if (recipe.canMake) {
                Text("✅ Dá para fazer com o estoque", color = Ok, style = MaterialTheme.typography.bodySmall)
            } else if (recipe.missing.isNotEmpty()) {
                Text("Falta: " + recipe.missing.joinToString(", "), color = Warn, style = MaterialTheme.typography.bodySmall)
            }
            // Checked on its own, so it can appear together with either line above.
            if (recipe.usesExpiring.isNotEmpty()) {
                Text(
                    "⏳ Usa o que vence logo: " + recipe.usesExpiring.joinToString(", "),
                    color = Warn,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Receita com os ingredientes contra o estoque (os produtos que servem, com quantidade e
 * validade; tocar num produto o abre) e o modo de preparo.
 */
@Composable
fun RecipeScreen(container: AppContainer, recipeId: Long, onProduct: (String) -> Unit) {
    var recipe by remember { mutableStateOf<RecipeDetail?>(null) }
    var error by remember { mutableStateOf<String?>(null) }

    // A new recipeId restarts the load. The old recipe stays shown until the new one arrives, and
    // an earlier error is not cleared on success.
    LaunchedEffect(recipeId) {
        safe { container.api.recipe(recipeId) }
            .onSuccess { recipe = it }
            .onFailure { error = it.userMessage() }
    }

    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        item { ErrorText(error) }
        // Same pattern as the list screen: a progress bar only when there is no error, then an
        // empty body until the recipe exists.
        val r = recipe ?: run {
            if (error == null) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            return@LazyColumn
        }
        item {
            Text(r.name, style = MaterialTheme.typography.titleLarge)
            if (r.summary.isNotBlank()) Text(r.summary)
            Text(
                "${r.minutes} min · ${r.servings} porções",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            SectionTitle("Ingredientes")
        }
        // No key is given, so rows are matched by position.
        items(r.ingredients) { ingredient -> IngredientRow(ingredient, onProduct) }
        item {
            Text(
                "Ao cozinhar, registre o uso em cada produto (botão Usar) para o estoque ficar certo.",
                Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.bodySmall,
            )
            SectionTitle("Modo de preparo")
        }
        // Steps are numbered from 1: index 0 shows as "1. …".
        itemsIndexed(r.steps) { i, step -> Text("${i + 1}. $step") }
        if (r.tips.isNotBlank()) {
            item { Text("💡 ${r.tips}", Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** Um ingrediente: se o estoque tem (✅) ou não (❌), e os produtos do estoque que servem. */
@Composable
private fun IngredientRow(ingredient: RecipeIngredientStatus, onProduct: (String) -> Unit) {
    Column {
        val mark = if (ingredient.available) "✅" else "❌"
        // basic is checked first, so an ingredient flagged both basic and optional shows only "
        // (básico)".
        val extra = when {
            ingredient.basic -> " (básico)"
            ingredient.optional -> " (opcional)"
            else -> ""
        }
        // For example, "✅ Arroz — 2 xícaras (básico)". The dash part is dropped when amount is
        // blank.
        Text(
            "$mark ${ingredient.name}" + (if (ingredient.amount.isNotBlank()) " — ${ingredient.amount}" else "") + extra,
            color = when {
                ingredient.available -> Ok
                ingredient.optional -> MaterialTheme.colorScheme.onSurfaceVariant
                else -> Danger
            },
        )
        // Every matching stock product gets a tappable line that opens it by id. The expiry text
        // appears only when nextExpiry is present, while the Warn color follows the separate
        // expiring flag.
        ingredient.products.forEach { p ->
            Text(
                "   ↳ ${p.name} · ${qty(p.quantity)} ${p.unit}" + (p.nextExpiry?.let { " · vence em ${brDate(it)}" } ?: ""),
                Modifier.fillMaxWidth().clickable { onProduct(p.id) }.padding(vertical = 2.dp),
                color = if (p.expiring) Warn else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
