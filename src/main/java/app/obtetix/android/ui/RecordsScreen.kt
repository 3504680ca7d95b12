/*
 * Renders a generic create, edit and delete screen for simple server-side records, driven by the
 * RecordKind table declared here. RecordsScreen loads the list for kind.path through c.api and
 * shows it as cards. Three pieces of state decide what is on screen: the loaded items, the record
 * being edited and the record awaiting deletion. The edit dialog seeds a string map from the
 * record's fields, rebuilds a JSON body from it on save, then creates or updates and reloads the
 * list. The delete dialog calls the API and reloads on success, so items change only through load
 * and are never patched locally.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.KINDS
import app.obtetix.android.data.httpMessage
import app.obtetix.android.data.kindLabel
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Each pair is the stored value and its display label; the first entry, "ambiente", is what a
 * blank storage choice becomes on save and what the form shows as selected.
 */
private val STORAGES = listOf(
    Pair("ambiente", "Temperatura ambiente"),
    Pair("fresco", "Local fresco e seco"),
    Pair("geladeira", "Geladeira (2\u20138 \u00b0C)"),
    Pair("freezer", "Freezer (\u2264 -18 \u00b0C)"),
)

/**
 * Each entry's path is both the lookup key for recordKind and the API path; its fields drive both
 * the form and the saved body, and subtitle builds a card's second line from a raw record. For
 * suppliers, a blank cnpj, phone "1234" and notes "x" give "1234 · x", because blank parts are
 * dropped before joining.
 */
val RECORD_KINDS: List<RecordKind> = listOf(
    RecordKind(
        path = "categories",
        title = "Categorias",
        singular = "categoria",
        fields = listOf(
            FieldSpec("name", "Nome", required = true),
            FieldSpec("kind", "Tipo", FieldType.CHOICE, choices = KINDS),
        ),
        subtitle = { val kind = str(it, "kind"); kindLabel(kind) },
    ),
    RecordKind(
        path = "locations",
        title = "Locais",
        singular = "local",
        fields = listOf(
            FieldSpec("name", "Nome", required = true),
            FieldSpec("parent", "Dentro de", FieldType.PARENT),
            FieldSpec("storage", "Condi\u00e7\u00e3o", FieldType.CHOICE, choices = STORAGES),
            FieldSpec("notes", "Observa\u00e7\u00f5es"),
        ),
        subtitle = { STORAGES.firstOrNull { x -> x.first == str(it, "storage") }?.second.orEmpty() },
    ),
    RecordKind(
        path = "suppliers",
        title = "Lojas e fornecedores",
        singular = "loja",
        fields = listOf(
            FieldSpec("name", "Nome", required = true),
            FieldSpec("cnpj", "CNPJ"),
            FieldSpec("phone", "Telefone", FieldType.PHONE),
            FieldSpec("website", "Site", FieldType.URL),
            FieldSpec("notes", "Observa\u00e7\u00f5es"),
        ),
        subtitle = { listOf(str(it, "cnpj"), str(it, "phone"), str(it, "notes")).filter { s -> !s.isBlank() }.joinToString(" \u00b7 ") },
    ),
)

/**
 * Returns null when no kind has that path.
 */
fun recordKind(path: String): RecordKind? = RECORD_KINDS.firstOrNull { it.path == path }

/** Genérico: lista → criar/editar (formulário dinâmico) → confirmar exclusão. */
@Composable
fun RecordsScreen(c: AppContainer, kind: RecordKind) {
    var items by remember { mutableStateOf(emptyList<JsonObject>()) }
    var loading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // Null means no dialog; an empty JsonObject means a new record; any other object is an
    // existing record to update.
    var editing by remember { mutableStateOf<JsonObject?>(null) }
    // A non-null value opens the delete confirmation for that record.
    var deleting by remember { mutableStateOf<JsonObject?>(null) }
    val scope = rememberCoroutineScope()

    // Sets loading around the request so the progress bar shows; success replaces items and clears
    // any old error, while failure keeps the previous items and only sets the message.
    suspend fun load() {
        loading = true
        safe { c.api.records(kind.path) }
            .onSuccess { items = it.results; error = null }
            .onFailure { error = it.userMessage() }
        loading = false
    }

    // Prefers full_name and falls back to name when full_name is missing, null or blank.
    fun title(o: JsonObject) = str(o, "full_name").ifBlank { str(o, "name") }

    // Keyed on kind.path, so the list reloads when the screen switches kind but not on every
    // recomposition.
    LaunchedEffect(kind.path) { load() }

    Box(Modifier.fillMaxSize()) {
        // The 96dp bottom padding leaves room for the last card to scroll clear of the floating
        // button.
        LazyColumn(contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 96.dp)) {
            if (loading) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            item { ErrorText(error) }
            // The empty message appears only after a finished load with no error and no rows, so
            // it doesn't flash during loading or sit beside an error.
            if (!loading && items.isEmpty() && error == null) {
                item { Text("Nenhum(a) ${kind.singular} cadastrado(a).") }
            }
            // Tapping a card opens it in the edit dialog; the trash button only marks it for the
            // delete confirmation.
            items(items, key = { str(it, "id") }) { o ->
                Card(onClick = { editing = o }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Row(
                        Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(Modifier.weight(1f)) {
                            Text(title(o), fontWeight = FontWeight.SemiBold)
                            // A blank subtitle produces no second line.
                            val sub = kind.subtitle(o).takeUnless { it.isBlank() }
                            if (sub != null) Text(sub, style = MaterialTheme.typography.bodySmall)
                        }
                        IconButton(onClick = { deleting = o }) {
                            Icon(Icons.Outlined.Delete, contentDescription = "Excluir")
                        }
                    }
                }
            }
        }
        ExtendedFloatingActionButton(
            text = { Text("Novo") },
            icon = { Icon(Icons.Default.Add, contentDescription = null) },
            onClick = { editing = JsonObject(emptyMap()) },
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
        )
    }

    val original = editing
    if (original != null) {
        val isNew = original.isEmpty()
        // Keyed on the record, so opening a different record reseeds the map from its fields;
        // missing or null fields start as "".
        val values = remember(original) {
            mutableStateMapOf<String, String>().apply {
                kind.fields.forEach { field -> put(field.key, str(original, field.key)) }
            }
        }
        // These live only while the dialog is composed, since this block leaves composition when
        // editing becomes null.
        var busy by remember { mutableStateOf(false) }
        var formError by remember { mutableStateOf<String?>(null) }

        // Dismissing from outside is ignored while a save runs. Save stays disabled until every
        // required field is non-blank, so a name of only spaces blocks saving.
        AlertDialog(
            onDismissRequest = { if (!busy) editing = null },
            confirmButton = {
                val canSave = !busy && kind.fields.filter { it.required }.all { !values[it.key].isNullOrBlank() }
                TextButton(onClick = {
                    busy = true
                    val body = buildJsonObject {
                        // Values are trimmed before being sent, and the field type decides how an
                        // empty value is encoded.
                        kind.fields.forEach { field ->
                            val v = values[field.key].orEmpty().trim()
                            when (field.type) {
                                // Pai vazio → null (nível principal) em vez de "".
                                FieldType.PARENT -> put(field.key, v.takeIf { !it.isBlank() }?.let { JsonPrimitive(it) } ?: JsonNull)
                                // A blank choice is sent as the first choice's key, matching what
                                // the form displays as selected.
                                FieldType.CHOICE -> put(field.key, JsonPrimitive(v.ifBlank { field.choices.first().first }))
                                else -> put(field.key, JsonPrimitive(v))
                            }
                        }
                    }
                    scope.launch {
                        // A new record has no id, so this is null and the create call is taken.
                        val id = original["id"]?.jsonPrimitive?.contentOrNull
                        // Sem id → criar; com id → atualizar.
                        safe {
                            if (id == null) c.api.createRecord(kind.path, body)
                            else c.api.updateRecord(kind.path, id, body)
                        }.onSuccess {
                            // The dialog closes before the list refreshes; on failure it stays
                            // open with the message, and busy is cleared either way so the user
                            // can retry.
                            editing = null
                            load()
                        }.onFailure { formError = it.userMessage() }
                        busy = false
                    }
                }, enabled = canSave) {
                    Text("Salvar")
                }
            },
            dismissButton = {
                TextButton(onClick = { editing = null }, enabled = !busy) { Text("Cancelar") }
            },
            title = { Text(if (isNew) "Novo(a) ${kind.singular}" else "Editar ${title(original)}") },
            text = {
                Column(
                    Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Fields render in the kind's declared order, the same order used to build the
                    // body.
                    kind.fields.forEach { field ->
                        when (field.type) {
                            FieldType.PARENT -> {
                                // Opções de pai: todos os locais, exceto o próprio item em edição.
                                val selfId = str(original, "id")
                                // The leading empty key stands for no parent and is saved as JSON
                                // null; the other candidates come from the currently loaded items
                                // of this kind.
                                val parentChoices = listOf(Pair("", "Nenhum (nível principal)")) +
                                    items.filter { str(it, "id") != selfId }.map { Pair(str(it, "id"), title(it)) }
                                ChoiceField(
                                    field.label,
                                    parentChoices,
                                    values[field.key].orEmpty(),
                                ) { v -> values[field.key] = v }
                            }
                            FieldType.CHOICE -> {
                                // A missing key gives no selection, and a blank value shows the
                                // first choice, so a storage of "" shows "ambiente".
                                val sel = values[field.key]?.let { v ->
                                    if (v.isBlank()) field.choices.firstOrNull()?.first else v
                                }
                                ChoiceField(
                                    field.label,
                                    field.choices,
                                    sel,
                                ) { v -> values[field.key] = v.orEmpty() }
                            }
                            else -> {
                                // Only URL and PHONE change the keyboard; every other type gets
                                // plain text.
                                val keyboard = when (field.type) {
                                    FieldType.URL -> KeyboardType.Uri
                                    FieldType.PHONE -> KeyboardType.Phone
                                    else -> KeyboardType.Text
                                }
                                // Required fields get " *" appended to their label.
                                OutlinedTextField(
                                    value = values[field.key].orEmpty(),
                                    // Limita cada campo a 200 caracteres.
                                    onValueChange = { v -> values[field.key] = v.take(200) },
                                    label = { Text(field.label + if (field.required) " *" else "") },
                                    singleLine = true,
                                    keyboardOptions = KeyboardOptions(keyboardType = keyboard),
                                )
                            }
                        }
                    }
                    // Save errors show inside the dialog and are kept apart from the screen-level
                    // error.
                    ErrorText(formError)
                }
            },
        )
    }

    val o = deleting
    if (o != null) {
        // Confirming closes the dialog at once, before the request finishes.
        AlertDialog(
            onDismissRequest = { deleting = null },
            confirmButton = {
                TextButton(onClick = {
                    deleting = null
                    scope.launch {
                        // Without an id there is nothing to address, so the coroutine ends with no
                        // request and no message.
                        val id = o["id"]?.jsonPrimitive?.contentOrNull ?: return@launch
                        // A non-success HTTP response becomes screen error text built from its
                        // status code and error body, a thrown failure becomes its userMessage,
                        // and only a successful response reloads the list.
                        safe { c.api.deleteRecord(kind.path, id) }
                            .onSuccess { r ->
                                if (!r.isSuccessful) error = httpMessage(r.code(), r.errorBody()?.string())
                                else load()
                            }
                            .onFailure { error = it.userMessage() }
                    }
                }) { Text("Excluir") }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text("Cancelar") } },
            title = { Text("Excluir ${title(o)}?") },
            text = { Text("Se estiver em uso por algum produto ou lote, o sistema não deixa excluir.") },
        )
    }
}

/**
 * Returns "" for a missing key or a JSON null and otherwise the primitive's content, so
 * {"storage":"fresco"} gives "fresco" and {"storage":null} gives "".
 */
private fun str(f: JsonObject, key: String): String =
    f[key]?.let { if (it is JsonNull) "" else it.jsonPrimitive.contentOrNull } ?: ""
