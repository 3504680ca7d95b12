/*
 * Builds the places screens: a list of the family's places with an optional map, and a form that
 * creates, edits or deletes one place. PlacesScreen reloads its list whenever the account's sync
 * status emits, and hands create and edit requests back through onEdit. PlaceFormScreen fills its
 * string fields once from the stored place, parses the coordinates only on save, writes through
 * container.account.places and then asks for a sync. Both screens call rememberMyLocation, which
 * checks or requests location permission and fills a MyLocation holder through currentLocation.
 * Both also use OsmMap, which draws places, a picked point and the device position as osmdroid
 * markers, while openDirections passes a place to an external maps app.
 */
package app.obtetix.android.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.CancellationSignal
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import app.obtetix.domain.Coordinates
import app.obtetix.domain.PlaceData
import app.obtetix.domain.PlaceKind
import app.obtetix.domain.PlaceView
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker

/**
 * Shown under the map in both the list screen and the map-picking dialog of the form.
 */
private const val MAP_NOTICE =
    "O mapa vem do OpenStreetMap: eles veem a região que você olha (como qualquer mapa), " +
        "mas não os lugares da família. As áreas já vistas ficam guardadas no aparelho para " +
        "abrir sem internet."

/**
 * Abre as direções num app de mapas do aparelho. Se não houver app nenhum, cai para o link do
 * OpenStreetMap no navegador.
 */
fun openDirections(context: Context, p: PlaceView) {
    // Puts the coordinates both in the path and in the query, with the URI-encoded name in
    // parentheses as the label; for example, lat 1.5, lon 2.5 and name Casa give
    // geo:1.5,2.5?q=1.5,2.5(Casa).
    val uri = Uri.parse("geo:${p.data.lat},${p.data.lon}?q=${p.data.lat},${p.data.lon}(${Uri.encode(p.data.name)})")
    val geo = Intent(Intent.ACTION_VIEW, uri)
    try {
        // startActivity throws ActivityNotFoundException when no installed app handles geo: URIs,
        // and that case moves on to the web link.
        context.startActivity(geo)
    } catch (_: ActivityNotFoundException) {
        // The web link puts a marker at the place with mlat/mlon and centres the view on it at
        // zoom 17.
        val web = Uri.parse("https://www.openstreetmap.org/?mlat=${p.data.lat}&mlon=${p.data.lon}#map=17/${p.data.lat}/${p.data.lon}")
        context.startActivity(Intent(Intent.ACTION_VIEW, web))
    }
}

/** Posição atual do aparelho para o mapa (quando houver permissão). */
@Composable
fun rememberMyLocation(): MyLocation {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state = remember { MyLocation() }
    // Either fine or coarse location is enough, and the same rule decides whether the permission
    // prompt is shown.
    fun granted(): Boolean =
        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") ==
            PackageManager.PERMISSION_GRANTED
    // Clears any earlier error, then suspends until currentLocation returns, which can take up to
    // its 15 s timeout. A null result sets the error message and also resets location to null, so
    // an older position is not kept.
    fun fetch() = scope.launch {
        state.error = null
        val loc = currentLocation(context)
        if (loc == null) {
            state.error = "Não foi possível obter a localização. Ative o GPS e tente de novo, de preferência ao ar livre."
        }
        state.location = loc
    }
    // The result map holds one boolean per requested permission. Granting either one, for example
    // only coarse, starts a fetch; denying both sets an error instead.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.any { it }) fetch() else state.error = "Sem permissão de localização: digite as coordenadas ou escolha no mapa."
    }
    // Reassigned on every recomposition, so the lambda uses the current launcher and scope.
    // Callers invoke it to fetch right away when permission exists and to prompt only when neither
    // permission is granted.
    state.request = {
        if (granted()) {
            fetch()
        } else {
            launcher.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
        }
    }
    // Com a permissão já dada, busca a posição ao abrir a tela.
    LaunchedEffect(Unit) {
        // Without permission nothing happens here, so the permission dialog appears only after an
        // explicit request.
        if (granted()) fetch()
    }
    return state
}

/**
 * Mapa (OpenStreetMap, via osmdroid). O que já foi visto fica no cache do aparelho. Com
 * `onPick`, um toque no mapa escolhe um ponto.
 */
@Composable
fun OsmMap(
    items: List<PlaceView>,
    me: Location?,
    modifier: Modifier,
    picked: Pair<Double, Double>? = null,
    onPick: ((Pair<Double, Double>) -> Unit)? = null,
) {
    val context = LocalContext.current
    // Created once per composition and returned by AndroidView's factory, so the starting centre
    // and zoom depend only on the arguments of the first call. Later changes to picked or items
    // move markers but not the camera.
    val mapView = remember {
        // The global osmdroid configuration is set before the view is built: the package name as
        // user agent, and tile storage under the app's cache directory, where viewed areas stay
        // for offline use.
        Configuration.getInstance().apply {
            userAgentValue = context.packageName
            osmdroidBasePath = File(context.cacheDir, "osmdroid")
            osmdroidTileCache = File(context.cacheDir, "osmdroid/tiles")
        }
        MapView(context).apply {
            setTileSource(TileSourceFactory.MAPNIK)
            setMultiTouchControls(true)
            // Centro inicial: o ponto escolhido, o primeiro lugar, a posição atual ou o Brasil.
            val start = picked
                ?: items.firstOrNull()?.let { it.lat to it.lon }
                ?: me?.let { it.latitude to it.longitude }
            // Zoom 15 when there is a point to show; otherwise zoom 4 over the fixed fallback
            // centre.
            controller.setZoom(if (start != null) 15.0 else 4.0)
            controller.setCenter(GeoPoint(start?.first ?: -15.79, start?.second ?: -47.88))
        }
    }
    // Ties the map's resume and pause to the composable: resumed when it enters, paused and
    // detached when it leaves.
    DisposableEffect(mapView) {
        mapView.onResume()
        onDispose {
            mapView.onPause()
            mapView.onDetach()
        }
    }
    // update runs after composition and may run again on recomposition. It clears all overlays
    // first, so each run rebuilds them from the current arguments instead of stacking duplicates.
    AndroidView(
        modifier = modifier,
        factory = { mapView },
        update = { map ->
            map.overlays.clear()
            if (onPick != null) {
                // Added only when onPick is given. The list screen passes no onPick, so only the
                // form's picking dialog turns taps into points.
                map.overlays.add(MapEventsOverlay(TapReceiver(onPick)))
            }
            for (place in items) {
                map.overlays.add(Marker(map).apply {
                    position = GeoPoint(place.lat, place.lon)
                    // The title joins the kind's icon with the place name, and the notes become
                    // the marker snippet.
                    title = "${PlaceKind.of(place.data.kind).icon} ${place.data.name}"
                    snippet = place.data.notes
                    // Anchored at bottom centre, so the tip of the pin sits on the coordinate.
                    setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                })
            }
            if (picked != null) {
                map.overlays.add(Marker(map).apply {
                    position = GeoPoint(picked.first, picked.second)
                    title = "Escolhido"
                    setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                })
            }
            if (me != null) {
                // The device position is added last, semi-transparent, and keeps the default
                // anchor.
                map.overlays.add(Marker(map).apply {
                    position = GeoPoint(me.latitude, me.longitude)
                    title = "Você está aqui"
                    alpha = 0.6f
                })
            }
            val points = items.map { GeoPoint(it.lat, it.lon) }
            // Com dois ou mais lugares, enquadra todos assim que o mapa tiver tamanho.
            if (picked == null && points.size >= 2) {
                // The listener waits for the first layout because fitting a bounding box needs the
                // view's size. increaseByScale(1.3f) widens the box around all place points so
                // markers at the edges stay visible; for example, a box spanning 1 degree of
                // latitude becomes about 1.3 degrees.
                map.addOnFirstLayoutListener { _, _, _, _, _ ->
                    map.zoomToBoundingBox(BoundingBox.fromGeoPoints(points).increaseByScale(1.3f), false)
                }
            }
            map.invalidate()
        },
    )
}

/** Lista de lugares da família, com mapa opcional. */
@Composable
fun PlacesScreen(
    container: AppContainer,
    onEdit: (String?) -> Unit,
) {
    val context = LocalContext.current
    // null means not loaded yet, and an empty list means loaded with no places. Only the empty
    // list shows the empty-state message.
    var items by remember { mutableStateOf<List<PlaceView>?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // Survives configuration changes, unlike items and error, which come from the reload.
    var showMap by rememberSaveable { mutableStateOf(false) }
    val me = rememberMyLocation()
    // The value serves only as the reload key, so each emission of the sync flow reloads the
    // places.
    val status by container.account.sync.collectAsStateValue()

    // Recarrega a cada mudança no estado da sincronização.
    LaunchedEffect(status) {
        // safe turns loadPlaces into a Result. Success replaces the list and clears the error;
        // failure keeps the previous list and shows userMessage's text.
        safe { loadPlaces(container) }
            .onSuccess {
                items = it
                error = null
            }
            .onFailure { error = userMessage(it) }
    }
    // Only the role "leitura" loses the create and edit buttons; every other role string can
    // write.
    val canWrite = container.account.role != "leitura"

    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Text(
                "Para onde ir em caso de necessidade. Todos da família recebem estes lugares (cifrados) assim que houver internet.",
                style = MaterialTheme.typography.bodySmall,
            )
            Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (canWrite) {
                    Button(onClick = { onEdit(null) }) { Text("+ Novo lugar") }
                }
                OutlinedButton(onClick = { showMap = !showMap }) {
                    Text(if (showMap) "Esconder mapa" else "Ver no mapa")
                }
                // The button disappears once a position is known, because each card then shows its
                // distance.
                if (me.location == null) {
                    TextButton(onClick = me.request) { Text("Distância até mim") }
                }
            }
            // A load error takes precedence, and the location error shows only while error is
            // null.
            ErrorText(error ?: me.error)
        }
        if (showMap) {
            item {
                Card(Modifier.fillMaxWidth().height(320.dp)) {
                    // While items is still null, the map opens with no places.
                    OsmMap(items ?: emptyList(), me.location, Modifier.fillMaxSize())
                }
                Text(
                    MAP_NOTICE,
                    modifier = Modifier.padding(top = 4.dp),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        if (items?.isEmpty() == true) {
            item {
                Text("Nenhum lugar ainda. Cadastre o ponto de encontro da família.", Modifier.padding(top = 16.dp))
            }
        }
        // Keyed by place id, so rows keep their identity across reloads.
        items(items ?: emptyList(), key = { it.id }) { place ->
            val kind = PlaceKind.of(place.data.kind)
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "${kind.icon} ${place.data.name}",
                            Modifier.weight(1f),
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // Straight-line distance from the device's position, once it is known.
                        me.location?.let { loc ->
                            Text(
                                Coordinates.distanceText(Coordinates.distance(loc.latitude, loc.longitude, place.lat, place.lon)),
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                    // ifBlank turns a blank address into null, so no separator is added; an
                    // address "Rua A" gives the kind label followed by " · Rua A".
                    Text(kind.label + (place.data.address.ifBlank { null }?.let { " · $it" } ?: ""), style = MaterialTheme.typography.bodySmall)
                    if (place.data.notes.isNotBlank()) {
                        Text(place.data.notes, style = MaterialTheme.typography.bodyMedium)
                    }
                    // Shows the stored coordinate strings as saved, plus the updater's name when
                    // updated_by is not blank.
                    Text(
                        "${place.data.lat}, ${place.data.lon}" + (place.data.updated_by.ifBlank { null }?.let { " · por $it" } ?: ""),
                        style = MaterialTheme.typography.labelSmall,
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = directionsAction(context, place)) { Text("Como chegar") }
                        if (canWrite) {
                            TextButton(onClick = editAction(onEdit, place)) { Text("Editar") }
                        }
                    }
                }
            }
        }
    }
}

/** Cadastro de lugar. Com `id`, edita o lugar existente. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PlaceFormScreen(
    container: AppContainer,
    id: String?,
    onDone: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // All fields are kept as strings and survive configuration changes; parsing happens only on
    // save.
    var name by rememberSaveable { mutableStateOf("") }
    var kind by rememberSaveable { mutableStateOf("encontro") }
    var lat by rememberSaveable { mutableStateOf("") }
    var lon by rememberSaveable { mutableStateOf("") }
    var address by rememberSaveable { mutableStateOf("") }
    var notes by rememberSaveable { mutableStateOf("") }
    var order by rememberSaveable { mutableStateOf("") }
    // Saveable, so after a rotation the stored place is not loaded again over the user's edits.
    var loaded by rememberSaveable { mutableStateOf(false) }
    var pickMap by remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    var confirmDelete by remember { mutableStateOf(false) }
    val me = rememberMyLocation()

    // Ao editar, preenche os campos com o lugar salvo.
    LaunchedEffect(id) {
        // A new place (id null) loads nothing. When the effect restarts after recreation, loaded
        // stops a second fill.
        if (id == null || loaded) return@LaunchedEffect
        // When get returns null or the place has no data, the fields stay blank, but loaded is
        // still set.
        container.account.places.get(id)?.data?.let { data ->
            name = data.name
            kind = data.kind
            lat = data.lat
            lon = data.lon
            address = data.address
            notes = data.notes
            // Orders of 0 or below show as an empty field; 3 becomes "3" and 0 becomes "".
            order = data.order.takeIf { it > 0 }?.toString() ?: ""
        }
        loaded = true
    }
    // A posição só vai para os campos quando foi pedida pelo botão.
    LaunchedEffect(me.location) {
        val loc = me.location
        // wanted is set only by the "Minha localização" button, so a position fetched when the
        // screen opens does not overwrite typed coordinates.
        if (loc != null && me.wanted) {
            lat = Coordinates.fmt(loc.latitude)
            lon = Coordinates.fmt(loc.longitude)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each change is cut to its first 80 characters.
        OutlinedTextField(name, { name = it.take(80) }, modifier = Modifier.fillMaxWidth(), label = { Text("Nome *") }, singleLine = true)
        Text("Tipo", style = MaterialTheme.typography.labelMedium)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            PlaceKind.entries.forEach { k ->
                FilterChip(
                    selected = kind == k.key,
                    onClick = { kind = k.key },
                    label = { Text("${k.icon} ${k.label}") },
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A text keyboard, not a numeric one, so pasted pairs or links like those in the hint
            // below can be entered.
            OutlinedTextField(lat, { lat = it.take(200) }, modifier = Modifier.weight(1f), label = { Text("Latitude") }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text))
            OutlinedTextField(lon, { lon = it.take(40) }, modifier = Modifier.weight(1f), label = { Text("Longitude") }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text))
        }
        Text(
            "Pode colar \"-15.79, -47.88\" no primeiro campo, ou um link do Google Maps com as coordenadas.",
            style = MaterialTheme.typography.bodySmall,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = {
                me.wanted = true
                me.request()
            }) { Text("📡 Minha localização") }
            OutlinedButton(onClick = { pickMap = true }) { Text("🗺️ Escolher no mapa") }
        }
        OutlinedTextField(address, { address = it.take(200) }, modifier = Modifier.fillMaxWidth(), label = { Text("Endereço ou referência") })
        OutlinedTextField(notes, { notes = it.take(1000) }, modifier = Modifier.fillMaxWidth(), label = { Text("Observações (como entrar, quem procurar…)") }, minLines = 2)
        // Keeps only digits and at most two of them, so the value runs from empty to 99; typing
        // "1a23" keeps "12".
        OutlinedTextField(order, { order = it.filter { c -> c.isDigit() }.take(2) }, modifier = Modifier.fillMaxWidth(), label = { Text("Ordem de preferência (1 = primeiro)") }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        ErrorText(error ?: me.error)
        // The button is disabled while a save runs and while the name is blank.
        Button(
            onClick = {
                busy = true
                error = null
                scope.launch {
                    // Parsing runs inside safe, so a parse failure, like a save failure, ends in
                    // onFailure and the form stays open with the message.
                    safe {
                        val (la, lo) = Coordinates.parse(lat, lon)
                        // The parsed numbers are formatted again with Coordinates.fmt, so the
                        // stored lat and lon are formatted strings rather than the raw field text.
                        // A blank order becomes 0.
                        val data = PlaceData(
                            name = name.trim(),
                            kind = kind,
                            lat = Coordinates.fmt(la),
                            lon = Coordinates.fmt(lo),
                            address = address.trim(),
                            notes = notes.trim(),
                            order = order.toIntOrNull() ?: 0,
                        )
                        // Passes the id through, which is null for a new place.
                        container.account.places.save(id, data)
                    }
                        .onSuccess {
                            // A sync is requested only after a successful save, and the screen is
                            // then left.
                            container.account.syncSoon()
                            onDone()
                        }
                        .onFailure { error = userMessage(it) }
                    // Runs after either outcome to re-enable the button; on success it runs after
                    // onDone.
                    busy = false
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !busy && name.isNotBlank(),
        ) { Text("Salvar") }
        if (id != null) {
            TextButton(onClick = { confirmDelete = true }) { Text("Apagar lugar", color = MaterialTheme.colorScheme.error) }
        }
    }

    if (pickMap) {
        // Computed from the current fields: the dialog starts at the typed point when the fields
        // parse, and with nothing picked when they don't.
        val initial = runCatching { Coordinates.parse(lat, lon) }.getOrNull()
        // Remembered inside the if block, so closing the dialog drops picked and reopening starts
        // again from the fields.
        var picked by remember { mutableStateOf(initial) }
        AlertDialog(
            onDismissRequest = { pickMap = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        picked?.let {
                            lat = Coordinates.fmt(it.first)
                            lon = Coordinates.fmt(it.second)
                        }
                        pickMap = false
                    },
                    enabled = picked != null,
                ) { Text("Usar este ponto") }
            },
            dismissButton = {
                TextButton(onClick = { pickMap = false }) { Text("Cancelar") }
            },
            title = { Text("Toque no lugar") },
            text = {
                Column {
                    Card(Modifier.fillMaxWidth().height(380.dp)) {
                        // With an empty place list, the map starts at the picked point or else at
                        // the device position, and a picked point also skips the fit-to-places
                        // zoom.
                        OsmMap(emptyList(), me.location, Modifier.fillMaxSize(), picked, onPick = { picked = it })
                    }
                    val point = picked
                    Text(
                        if (point != null) "${Coordinates.fmt(point.first)}, ${Coordinates.fmt(point.second)}" else "Nenhum ponto escolhido",
                        modifier = Modifier.padding(top = 8.dp),
                    )
                    Text(MAP_NOTICE, style = MaterialTheme.typography.bodySmall)
                }
            },
        )
    }
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        // The id check is repeated inside the coroutine. After it, the dialog
                        // closes and onDone runs whether or not anything was deleted.
                        if (id != null) {
                            container.account.places.delete(id)
                            container.account.syncSoon()
                        }
                        confirmDelete = false
                        onDone()
                    }
                }) { Text("Apagar") }
            },
            dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text("Cancelar") } },
            title = { Text("Apagar “$name”?") },
            text = { Text("Some para todos da família.") },
        )
    }
}

/**
 * A thin wrapper over collectAsState, used only for the sync status in PlacesScreen.
 */
@Composable
private fun <T> StateFlow<T>.collectAsStateValue(): State<T> = collectAsState()

/**
 * Medição atual pelo primeiro provedor ligado (GPS, depois rede). Sem resposta em 15 s, usa a
 * última posição conhecida desse provedor.
 */
@SuppressLint("MissingPermission")
private suspend fun currentLocation(context: Context): Location? {
    // Returns null when there is no LocationManager or when neither provider is enabled. A failing
    // isProviderEnabled call counts as disabled.
    val manager = context.getSystemService(LocationManager::class.java) ?: return null
    val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).firstOrNull {
        runCatching { manager.isProviderEnabled(it) }.getOrDefault(false)
    } ?: return null
    // Waits up to 15 000 ms for a fresh fix, and on timeout withTimeoutOrNull cancels the wait and
    // yields null. A null delivered by getCurrentLocation also leads to the fallback.
    val fresh = withTimeoutOrNull(15_000L) {
        suspendCancellableCoroutine<Location?> { cont ->
            LocationManagerCompat.getCurrentLocation(
                manager,
                provider,
                null as CancellationSignal?,
                ContextCompat.getMainExecutor(context),
            ) { cont.resume(it) }
        }
    }
    // Falls back to the chosen provider's cached last fix; any exception from that call gives
    // null.
    return fresh ?: runCatching { manager.getLastKnownLocation(provider) }.getOrNull()
}
