/*
 * Compose screens and dialogs for shopping lists: the overview of all lists, one list with its
 * items, the add, finish and share dialogs, and the stock suggestions. Each screen first shows
 * what the device's store holds, then calls the api inside safe and writes a successful answer
 * back into the store, so the next visit starts from that copy. update shows an edited item at
 * once, sends only the changed fields under one shared Mutex, and on an IOException queues the
 * patch in the store and marks the item pending. load, refresh and the lists screen call flush
 * before reading, so queued patches go out before the fresh copy is read. Screen state lives in
 * MutableState holders passed into these helpers, so the helpers change the same values the
 * composables read.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AddShopItem
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Person
import app.obtetix.android.data.ShopItem
import app.obtetix.android.data.ShopList
import app.obtetix.android.data.ShopProductRef
import app.obtetix.android.data.Suggestion
import app.obtetix.android.data.SupplierRef
import app.obtetix.android.data.brDate
import app.obtetix.android.data.brl
import app.obtetix.android.data.changesFrom
import app.obtetix.android.data.fold
import app.obtetix.android.data.parseQty
import app.obtetix.android.data.qty
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException

/**
 * Shopping lists ("shopping"): the lists kept on the device (ShoppingStore) shown at once and
 * replaced by the api's answer; "+ Nova lista" opens the new-list dialog, "Sugestões do estoque"
 * the suggestions screen.
 */
@Composable
fun ShoppingListsScreen(container: AppContainer, onOpen: (String) -> Unit, onSuggestions: () -> Unit) {
    // The scope belongs to this composition, so a create request started from the dialog is
    // cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()
    val me by container.session.me.collectAsState()
    // The stored lists are read once, when the screen enters composition, so something is on
    // screen before the network answers; only the api's success replaces them.
    var lists by remember { mutableStateOf(container.shopping.lists()) }
    var loading by remember { mutableStateOf(true) }
    // These are kept as MutableState holders rather than delegated vars because they are handed to
    // ShoppingListCreateHandler, which needs the holders themselves.
    val error = remember { mutableStateOf<String?>(null) }
    val creating = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // Marks made offline go first, so the lists read back already hold them.
        safe { container.shopping.flush(container.api); container.api.shopLists() }
            .onSuccess { lists = it.results; container.shopping.saveLists(it.results) }
            .onFailure { error.value = it.userMessage() }
        // Cleared after either outcome, so the progress bar never stays up after a failure.
        loading = false
    }

    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A null user (not loaded yet) hides the button, the same as a user without
                // canShop.
                if (me?.canShop == true) {
                    Button(onClick = { creating.value = true }) { Text("+ Nova lista") }
                }
                OutlinedButton(onClick = onSuggestions) { Text("Sugestões do estoque") }
            }
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 8.dp))
            ErrorText(error.value)
        }
        // Rows are keyed by list id, so a list keeps its row state when the api's answer reorders
        // or replaces the list.
        items(lists.size, key = { lists[it].id }) { ShoppingListItemRows(lists, it, onOpen) }
        item {
            Text(
                "📡 As listas abertas ficam guardadas no aparelho: dá para usar no mercado sem internet, e as marcações são enviadas quando a conexão voltar.",
                Modifier.padding(top = 12.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    // The dialog's own state is remembered inside this branch, so it is forgotten when the dialog
    // closes and every new dialog starts with an empty name, the switch on and nobody chosen.
    if (creating.value) {
        var name by remember { mutableStateOf("") }
        var withSuggestions by remember { mutableStateOf(true) }
        var chosen by remember { mutableStateOf(emptySet<Person>()) }
        var people by remember { mutableStateOf(emptyList<Person>()) }
        // People are fetched each time the dialog opens; on failure the list just stays empty and
        // the list can still be created without sharing.
        LaunchedEffect(Unit) { safe { loadShopPeople(container) }.onSuccess { people = it.results } }
        AlertDialog(
            onDismissRequest = { creating.value = false },
            confirmButton = {
                // A list needs a name: the button stays off while the name is blank.
                TextButton(
                    onClick = {
                        busy.value = true
                        scope.launch {
                            // busy was set before launching, and the holders for creating, error
                            // and busy are passed as they are, so the handler works on the same
                            // dialog state the button and the screen read.
                            ShoppingListCreateHandler(container, name, withSuggestions, chosen, onOpen, creating, error, busy)
                        }
                    },
                    enabled = name.isNotBlank() && !busy.value,
                ) { Text("Criar") }
            },
            dismissButton = { TextButton(onClick = { creating.value = false }) { Text("Cancelar") } },
            title = { Text("Nova lista") },
            text = {
                Column {
                    OutlinedTextField(
                        name, { name = it }, Modifier.fillMaxWidth(),
                        label = { Text("Nome") }, singleLine = true,
                    )
                    Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Starts on, so a new list comes with the stock's suggestions unless the
                        // user turns this off.
                        Switch(withSuggestions, { withSuggestions = it })
                        Text("Já com as sugestões do estoque", Modifier.padding(start = 8.dp))
                    }
                    // Who else sees and marks the list.
                    people.forEach { p ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // chosen is a Set of Person, so checking a person who is already there
                            // leaves the set unchanged, and unchecking removes by equality.
                            Checkbox(p in chosen, { chosen = if (it) chosen + p else chosen - p })
                            Text(p.name)
                        }
                    }
                }
            },
        )
    }
}

/**
 * One list ("shop/{id}"): the copy kept on the device first, then the api's when it changed.
 * Marks and edits show at once; without connection they wait in the store's queue.
 */
@Composable
fun ShoppingListScreen(container: AppContainer, id: String) {
    val scope = rememberCoroutineScope()
    val me by container.session.me.collectAsState()
    // Computed on every recomposition from me, so a change of user or of rights shows up without
    // reloading the list.
    val canEdit = me?.canShop == true
    // Keyed by id, so opening another list reads that list's stored copy instead of keeping the
    // previous one.
    val listState = remember(id) { mutableStateOf(container.shopping.list(id)) }
    val loading = remember { mutableStateOf(false) }
    val offline = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Ids of items whose patches wait in the store's queue; each row uses this to show its waiting
    // mark.
    val pendingIds = remember(id) { mutableStateOf(container.shopping.pendingIds(id)) }
    val editingIds = remember { mutableStateOf(emptySet<String>()) }
    var adding by remember { mutableStateOf(false) }
    var finishing by remember { mutableStateOf(false) }
    var sharing by remember { mutableStateOf(false) }

    // With no stored copy the full load runs with a progress bar; with a stored copy it stays on
    // screen and only a refresh is asked for.
    LaunchedEffect(id) {
        val current = listState.value
        if (current == null) {
            load(container, id, loading, listState, offline, error, pendingIds)
        } else {
            refresh(container, id, current, listState, offline, error, pendingIds)
        }
    }

    val list = listState.value
    val rows = list?.let {
        // The row composable is built once per composition and passed as itemContent below, so
        // each index of list.items is drawn by it with the same shared state holders.
        ShoppingListItemContent(it.items, it, canEdit, pendingIds, editingIds, listState, offline, container, error, id, loading, scope)
    }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item {
            if (loading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
            ErrorText(error.value)
        }
        if (list != null && rows != null) {
            item {
                Text(list.name, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
                // Null parts are dropped before joining: with 3 of 10 checked, 2 unpriced, no
                // supplier and an open list, this reads as the count, the cart total and "2 sem
                // preço", separated by " · ".
                Text(
                    listOfNotNull(
                        "${list.totals.checked}/${list.totals.count} no carrinho",
                        brl(list.totals.cartTotal),
                        "${list.totals.unpriced} sem preço".takeIf { list.totals.unpriced > 0 },
                        list.supplier,
                        "✓ concluída".takeIf { !list.isOpen },
                    ).joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                )
                // Set by load, refresh or update when a request failed with an IOException, and
                // cleared again by the next success.
                if (offline.value) {
                    Text("📡 Sem conexão: as marcações vão quando a internet voltar.", color = Warn, style = MaterialTheme.typography.bodySmall)
                }
                // Adding and finishing need both an open list and the user's canShop right; a
                // finished list shows only its summary.
                if (list.isOpen && canEdit) {
                    Row(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = { adding = true }) { Text("+ Adicionar") }
                        // Items still being edited are saved (closed) before the purchase ends.
                        Button(
                            onClick = { finishing = true },
                            enabled = list.totals.checked > 0 && editingIds.value.isEmpty(),
                        ) { Text("Concluir compra") }
                    }
                }
                // Sharing depends on the list's own canManage flag, not on the user's canShop.
                if (list.isOpen && list.canManage) {
                    TextButton(onClick = { sharing = true }) { Text("👥 Compartilhar (${list.sharedWith.size})") }
                }
            }
            // Keys are item ids, so an item whose fields were patched keeps its row state,
            // including an edit in progress.
            items(list.items.size, key = { list.items[it].id }, itemContent = rows)
        }
    }

    if (list != null && adding) {
        AddItemDialog(container, list, onDismiss = { adding = false }) {
            // The added list is saved, then the store's copy is read back and shown, falling back
            // to the api's answer when the store returns null.
            container.shopping.saveList(it)
            listState.value = container.shopping.list(id) ?: it
        }
    }
    if (list != null && finishing) {
        FinishDialog(container, list, me?.canMove == true, onDismiss = { finishing = false }) {
            // The dialog is closed before the new state is set; the finished list is shown as the
            // api returned it.
            finishing = false
            container.shopping.saveList(it)
            listState.value = it
        }
    }
    if (list != null && sharing) {
        ShareDialog(container, list, onDismiss = { sharing = false }) {
            // The share result is saved to the store and shown directly, the same way as the
            // finish result.
            sharing = false
            container.shopping.saveList(it)
            listState.value = it
        }
    }
}

/**
 * Reloads the list: first sends the marks waiting in the queue, then keeps the api's list on the
 * device. Without connection the device's copy (with the waiting marks) stays on screen.
 */
internal suspend fun load(
    container: AppContainer,
    listId: String,
    loading: MutableState<Boolean>,
    listState: MutableState<ShopList?>,
    offline: MutableState<Boolean>,
    error: MutableState<String?>,
    pendingIds: MutableState<Set<String>>,
) {
    // Set before the request and cleared only after the store has been read back, so the bar
    // covers both the network call and the store read.
    loading.value = true
    // flush runs before shopList inside the same safe block, so if flush throws, the list is not
    // read and the failure branch handles it.
    safe { container.shopping.flush(container.api); container.api.shopList(listId) }
        .onSuccess { container.shopping.saveList(it); offline.value = false }
        .onFailure { if (it is IOException) offline.value = true else error.value = it.userMessage() }
    // After a success this is the list just saved; after a failure it is whatever the store holds,
    // and the current state stays when the store has nothing.
    listState.value = container.shopping.list(listId) ?: listState.value
    // Re-read after flush, so items whose patches were sent lose their waiting mark.
    pendingIds.value = container.shopping.pendingIds(listId)
    loading.value = false
}

/** Asks for the list only if it changed since the device's version (204 = unchanged). */
private suspend fun refresh(
    container: AppContainer,
    listId: String,
    current: ShopList,
    listState: MutableState<ShopList?>,
    offline: MutableState<Boolean>,
    error: MutableState<String?>,
    pendingIds: MutableState<Set<String>>,
) {
    // shoppingListRefresh is given the copy on screen; its answer is a response whose body may be
    // null.
    safe { container.shopping.flush(container.api); shoppingListRefresh(container, listId, current) }
        .onSuccess { r ->
            offline.value = false
            // With no body the screen keeps the copy already shown; only a body is saved and
            // shown.
            r.body()?.let {
                container.shopping.saveList(it)
                listState.value = container.shopping.list(listId) ?: it
            }
        }
        .onFailure { if (it is IOException) offline.value = true else error.value = it.userMessage() }
    // Runs after both outcomes, so waiting marks match the queue even when the refresh failed.
    pendingIds.value = container.shopping.pendingIds(listId)
}

/** Item changes go to the api one at a time, in the order they were made (a quick price and check). */
private val patching = Mutex()

/**
 * Changes one item: the screen shows [new] at once; the api gets only the fields that changed.
 * Without connection the patch waits in the store's queue; another failure reloads the list.
 */
internal fun update(
    scope: CoroutineScope,
    listState: MutableState<ShopList?>,
    container: AppContainer,
    offline: MutableState<Boolean>,
    listId: String,
    pendingIds: MutableState<Set<String>>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    old: ShopItem,
    new: ShopItem,
) {
    // The patch holds only the fields that differ between new and old; if the user opens an item
    // and saves it untouched, the patch is empty and nothing is shown or sent.
    val patch = changesFrom(new, old)
    if (patch.isEmpty) return
    // The change is shown before the request starts; the item is replaced by matching its id.
    listState.value = listState.value?.let { l -> l.copy(items = l.items.map { if (it.id == old.id) new else it }) }
    scope.launch {
        // The lock is taken inside safe, so a failure while waiting or patching is reported
        // through the same onFailure.
        safe { patching.withLock { patchShopItem(container, old, patch) } }
            .onSuccess { r ->
                offline.value = false
                // A success clears an earlier error, since the api has just accepted a change.
                error.value = null
                // Only the patched item, the totals and the version come from the answer; other
                // items keep whatever the screen shows, including other changes made meanwhile.
                listState.value = listState.value?.let { l ->
                    l.copy(items = l.items.map { if (it.id == r.item.id) r.item else it }, totals = r.totals, version = r.version)
                }
                // The merged list is stored, so the next visit starts from it.
                listState.value?.let { container.shopping.saveList(it) }
            }
            .onFailure { e ->
                if (e is IOException) {
                    // The patch is queued under the item's id for the next flush; the optimistic
                    // change stays on screen.
                    container.shopping.enqueue(listId, old.id, patch)
                    pendingIds.value = pendingIds.value + old.id
                    offline.value = true
                } else {
                    error.value = e.userMessage()
                    // On any other failure the list is loaded again, which replaces the optimistic
                    // change with the store's copy after the api's answer.
                    load(container, listId, loading, listState, offline, error, pendingIds)
                }
            }
    }
}

/**
 * One item of a list: check, name and details; a tap on the name opens quantity, price and note,
 * and the next tap saves them.
 */
@Composable
internal fun ShopItemRow(
    item: ShopItem,
    editable: Boolean,
    pending: Boolean,
    onPatch: (ShopItem, ShopItem) -> Unit,
    onToggle: (Boolean) -> Unit,
    onDelete: () -> Unit,
) {
    // Keyed by item id, so the open editor and its fields belong to one item and are dropped if
    // the row is reused for another.
    var editing by remember(item.id) { mutableStateOf(false) }
    var quantity by remember(item.id) { mutableStateOf("") }
    var price by remember(item.id) { mutableStateOf("") }
    var notes by remember(item.id) { mutableStateOf("") }
    // The same tap opens and saves: the first call copies the item into the fields, the second
    // sends the edited copy, and each flips editing and reports the new state through onToggle.
    val edit = {
        if (editing) {
            // When parseQty returns null the trimmed text is kept as typed, and a value that ends
            // up empty becomes null, so clearing the field clears the quantity or price.
            onPatch(
                item,
                item.copy(
                    quantity = (parseQty(quantity, true) ?: quantity.trim()).ifEmpty { null },
                    unitPrice = (parseQty(price, true) ?: price.trim()).ifEmpty { null },
                    notes = notes.trim(),
                ),
            )
        } else {
            // Fields are filled from the item when the editor opens, not when the row is created,
            // so they show the latest values.
            quantity = item.quantity?.let(::qty) ?: ""
            // Stored prices use a dot; the editor shows a comma, so "12.50" appears as "12,50".
            price = item.unitPrice?.replace('.', ',') ?: ""
            notes = item.notes
        }
        editing = !editing
        onToggle(editing)
    }
    Column(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null onCheckedChange makes the checkbox read-only for users who may not edit.
            Checkbox(item.checked, if (editable) ({ onPatch(item, item.copy(checked = it)) }) else null)
            // The name area is the tap target for opening and saving the editor, and it is
            // disabled when editing is not allowed.
            Column(Modifier.weight(1f).clickable(enabled = editable, onClick = edit)) {
                Text(item.name, textDecoration = if (item.checked) TextDecoration.LineThrough else null)
                // Only the parts that exist are shown: quantity with unit, price, a non-blank
                // note, who checked it, and the waiting mark while the item is pending.
                val meta = listOfNotNull(
                    item.quantity?.let { "${qty(it)} ${item.unit}" },
                    item.unitPrice?.let { brl(it) },
                    item.notes.ifBlank { null },
                    item.checkedBy?.let { "✓ $it" },
                    "⏳".takeIf { pending },
                ).joinToString(" · ")
                // An item with none of these parts shows only its name, without an empty second
                // line.
                if (meta.isNotEmpty()) {
                    Text(meta, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            if (editable) {
                // onDelete is called at once, with no confirmation.
                IconButton(onClick = onDelete) {
                    Icon(
                        Icons.Outlined.Close, "Tirar da lista", Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
        if (editing) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    quantity, { quantity = it }, Modifier.weight(1f), label = { Text("Qtd") }, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
                OutlinedTextField(
                    price, { price = it }, Modifier.weight(1f), label = { Text("R$ por ${item.unit}") }, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
            }
            // The note has no singleLine, so it can span several lines.
            OutlinedTextField(notes, { notes = it }, Modifier.fillMaxWidth(), label = { Text("Anotação") })
        }
    }
}

/**
 * Adds to the list: a product of the stock or an item of the catalog found by name, a new item
 * (with its sector), or the stock's suggestions. Stays open for more until "Fechar".
 */
@Composable
private fun AddItemDialog(container: AppContainer, list: ShopList, onDismiss: () -> Unit, onAdded: (ShopList) -> Unit) {
    val scope = rememberCoroutineScope()
    val query = remember { mutableStateOf("") }
    var products by remember { mutableStateOf(emptyList<ShopProductRef>()) }
    // Starts from the catalog kept on the device, so name matches work without connection.
    var catalog by remember { mutableStateOf(container.shopping.catalog()) }
    var newItem by remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(Unit) {
        // A successful fetch replaces both the stored and the shown catalog; a failure keeps the
        // stored one.
        safe { container.api.shopCatalog() }.onSuccess { container.shopping.saveCatalog(it); catalog = it }
    }
    // Keyed by the query, so each keystroke cancels the previous search and starts a new one.
    LaunchedEffect(query.value) {
        // A blank query clears the products without a call; a failed search also gives an empty
        // list.
        products = if (query.value.isBlank()) emptyList() else safe { addItemDialogSearch(container, query) }.getOrNull()?.products.orEmpty()
    }
    // Every way of adding goes through here, so busy turns off every option until the answer
    // arrives.
    fun add(body: AddShopItem) {
        busy = true
        scope.launch {
            // On success the dialog stays open, and the query and the new-item choice are reset
            // for the next item.
            safe { addItemDialogAdd(container, list, body) }
                .onSuccess { onAdded(it); query.value = ""; newItem = false; error = null }
                .onFailure { error = it.userMessage() }
            // Cleared after success and failure alike, so the options come back either way.
            busy = false
        }
    }
    // Both the query and each catalog name go through fold before the substring test, so they are
    // compared in the same form.
    val q = fold(query.value.trim())
    val sectors = catalog?.categories.orEmpty()
    // All sectors' items are searched together, and at most 8 matches are shown; an empty query
    // shows none.
    val entries = if (q.isEmpty()) emptyList() else sectors.flatMap { it.items }.filter { q in fold(it.name) }.take(8)

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Fechar") } },
        title = { Text("Adicionar à lista") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                OutlinedTextField(
                    query.value, { query.value = it; newItem = false }, Modifier.fillMaxWidth(),
                    placeholder = { Text("Item (ex.: arroz, detergente)") }, singleLine = true,
                )
                // Stock products come from the api's search and are added by product id.
                products.forEach { p ->
                    Text(
                        "${p.name} (${p.unit})",
                        Modifier.fillMaxWidth().clickable(enabled = !busy) { add(AddShopItem(product = p.id)) }.padding(vertical = 10.dp),
                    )
                }
                // Catalog matches come from the local filter and are added by catalog id.
                entries.forEach { e ->
                    Text(
                        e.name,
                        Modifier.fillMaxWidth().clickable(enabled = !busy) { add(AddShopItem(catalog = e.id)) }.padding(vertical = 10.dp),
                    )
                }
                // The new-item offer appears only when there is a non-blank query to use as the
                // name.
                if (q.isNotEmpty()) {
                    // First a button, then, after it is tapped, one button per sector of the
                    // catalog.
                    if (!newItem) {
                        TextButton(onClick = { newItem = true }, enabled = !busy) { Text("Adicionar novo item") }
                    } else {
                        // A new item goes to the family's catalog under the sector tapped here.
                        sectors.forEach { s ->
                            TextButton(
                                onClick = { add(AddShopItem(newName = query.value.trim(), category = s.id)) },
                                enabled = !busy,
                            ) { Text("${s.icon} ${s.name}".trim()) }
                        }
                    }
                }
                // Available even with no query: the api is asked to add the stock's suggestions.
                TextButton(onClick = { add(AddShopItem(suggestions = true)) }, enabled = !busy) {
                    Text("+ Trazer sugestões do estoque")
                }
                ErrorText(error)
            }
        },
    )
}

/**
 * Ends the purchase: the store (one of the suppliers or a new one by name) and, when [canEnter],
 * the checked items of the stock that enter it as new batches.
 */
@Composable
internal fun FinishDialog(
    container: AppContainer,
    list: ShopList,
    canEnter: Boolean,
    onDismiss: () -> Unit,
    onDone: (ShopList) -> Unit,
) {
    val scope = rememberCoroutineScope()
    var suppliers by remember { mutableStateOf(emptyList<SupplierRef>()) }
    val supplierId = remember { mutableStateOf<String?>(null) }
    val newSupplier = remember { mutableStateOf("") }
    // Only checked items linked to a stock product and without an entry yet can enter the stock.
    val stockItems = list.items.filter { it.checked && it.product != null && !it.hasEntry }
    // All such items start selected when the user may enter stock, none otherwise; remembered, so
    // later changes to the list do not reset the choice.
    val enter = remember { mutableStateOf(if (canEnter) stockItems.map { it.id }.toSet() else emptySet()) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }

    // Suppliers are fetched when the dialog opens; on failure only the "—" choice is shown and a
    // new store can still be typed.
    LaunchedEffect(Unit) { safe { finishDialogSuppliers(container) }.onSuccess { suppliers = it.results } }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    busy.value = true
                    scope.launch { finishDialogRun(container, list, supplierId, newSupplier, enter, onDone, error, busy) }
                },
                enabled = !busy.value,
            ) { Text("Concluir") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Voltar") } },
        title = { Text("Concluir compra") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                ChoiceField(
                    "Loja",
                    listOf<Pair<String?, String>>(null to "—") + suppliers.map { it.id to it.name },
                    supplierId.value,
                ) { supplierId.value = it }
                OutlinedTextField(
                    newSupplier.value, { newSupplier.value = it }, Modifier.fillMaxWidth(),
                    label = { Text("ou nova loja") }, singleLine = true,
                )
                // The stock section is hidden when the user may not enter stock or no item
                // qualifies.
                if (canEnter && stockItems.isNotEmpty()) {
                    Text("Entram no estoque:", Modifier.padding(top = 8.dp), fontWeight = FontWeight.SemiBold)
                    stockItems.forEach { item ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The set holds item ids; checking adds the id and unchecking removes
                            // it.
                            Checkbox(item.id in enter.value, { enter.value = if (it) enter.value + item.id else enter.value - item.id })
                            // The price is shown only for items that have one.
                            Text(listOfNotNull(item.name, item.unitPrice?.let { brl(it) }).joinToString(" · "))
                        }
                    }
                }
                ErrorText(error.value)
            }
        },
    )
}

/** Stock suggestions: what is running out or expiring, how much to buy and the last prices. */
@Composable
fun ShoppingSuggestionsScreen(container: AppContainer, onProduct: (String) -> Unit) {
    var items by remember { mutableStateOf(emptyList<Suggestion>()) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }

    LaunchedEffect(Unit) {
        // Loaded once when the screen opens; a failure leaves the list empty and shows the
        // message.
        safe { loadShoppingSuggestions(container) }
            .onSuccess { items = it.items }
            .onFailure { error = it.userMessage() }
        // Cleared after either outcome.
        loading = false
    }

    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item {
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            ErrorText(error)
        }
        // Keyed by product, so each product may appear only once: LazyColumn rejects duplicate
        // keys.
        items(items, key = { it.product }) { s -> SuggestionCard(s, onProduct) }
        item { Spacer(Modifier.padding(8.dp)) }
    }
}

/**
 * One suggestion as a card: name and amount to buy, a line on why and how much is left, and the
 * latest price with the other prices; a tap calls onProduct through the remembered action.
 */
@Composable
private fun SuggestionCard(s: Suggestion, onProduct: (String) -> Unit) {
    Card(
        onClick = remember(onProduct, s) { ShoppingSuggestionProductAction(onProduct, s) },
        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
    ) {
        Column(Modifier.padding(12.dp)) {
            Row {
                Text(s.name, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                Text("${qty(s.quantity)} ${s.unit}", fontWeight = FontWeight.SemiBold)
            }
            Text(
                (if (s.urgent) "⚠ " else "⏳ ") + s.reason + " · tem " + qty(s.stock) +
                    (s.weeklyUse?.let { " · usa ~${qty(it)}/semana" } ?: ""),
                color = if (s.urgent) Danger else Warn,
                style = MaterialTheme.typography.bodySmall,
            )
            // The price line appears only when there is a latest price, and the other prices are
            // appended only when some exist.
            s.price?.let { p ->
                val others = if (s.others.isNotEmpty()) " · outros: " + s.others.joinToString(transform = ShoppingSuggestionPriceLabel) else ""
                Text("${brl(p.price)} em ${brDate(p.date)} (${p.source})$others", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** Who else in the family sees and marks the list. */
@Composable
private fun ShareDialog(container: AppContainer, list: ShopList, onDismiss: () -> Unit, onDone: (ShopList) -> Unit) {
    val scope = rememberCoroutineScope()
    var people by remember { mutableStateOf(emptyList<Person>()) }
    // Starts from the list's current sharing, so saving without changes sends the same people
    // back.
    val chosen = remember { mutableStateOf(list.sharedWith.map { it.id }.toSet()) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // Unlike the other dialogs, a failed fetch of people is shown, since without them there is
        // nothing to choose.
        safe { shareDialogPeople(container) }.onSuccess { people = it.results }.onFailure { error.value = it.userMessage() }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    busy.value = true
                    scope.launch { shareDialogRun(container, list, chosen, onDone, error, busy) }
                },
                enabled = !busy.value,
            ) { Text("Salvar") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text("Compartilhar lista") },
        text = {
            Column {
                // Only people returned by the api get a checkbox; ids already in chosen stay
                // selected even if their person is not listed.
                people.forEach { p ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // chosen holds ids, so checking adds the person's id and unchecking
                        // removes it.
                        Checkbox(p.id in chosen.value, { chosen.value = if (it) chosen.value + p.id else chosen.value - p.id })
                        Text(p.name)
                    }
                }
                // Shows a failed fetch of people and any error that shareDialogRun puts into the
                // same holder.
                ErrorText(error.value)
            }
        },
    )
}
