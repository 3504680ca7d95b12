/*
 * Builds the product create and edit form, the nutrition-table picker dialog it opens, and the
 * photo shrinking done before upload. ProductFormScreen keeps each field as text state and, when
 * editing, fills it once from fetchProduct. On save it turns that text into a body map sent
 * through container.createProduct or updateProduct, then uploads or deletes the photo for the
 * resulting id. Photos come from the gallery picker or from a camera capture written to a cache
 * file shared through FileProvider, and compressPhoto turns the chosen Uri into JPEG bytes on the
 * IO dispatcher. FoodPickerDialog searches foods as the user types and hands the tapped FoodRef
 * back through onPick.
 */
package app.obtetix.android.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.BARCODE_REGEX
import app.obtetix.android.data.CategoryRef
import app.obtetix.android.data.FoodRef
import app.obtetix.android.data.KINDS
import app.obtetix.android.data.UNITS
import app.obtetix.android.data.parseQty
import app.obtetix.android.data.qty
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import app.obtetix.domain.Resource
import coil3.compose.AsyncImage
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Linha de um alimento da tabela (FoodTableScreen), como o seletor o mostra. */
internal val FoodRef.label: String
    get() = "$name \u00b7 ${qty(kcal)} kcal/100 $measure"

/**
 * Searches the food table after typing pauses and reports a tapped row through onPick. The dialog
 * never hides itself, so the caller must clear its own open flag in both onPick and onDismiss, as
 * ProductFormScreen does with pickFoodOpen.
 */
@Composable
fun FoodPickerDialog(container: AppContainer, onPick: (FoodRef) -> Unit, onDismiss: () -> Unit) {
    // The MutableState holder is kept as an object so it can be passed whole to fetchFoodPage,
    // while query below delegates reads and writes to the same state.
    val queryState = remember {
        mutableStateOf("")
    }
    var query by queryState
    var foods by remember {
        mutableStateOf<List<FoodRef>>(emptyList())
    }
    // Espera a digitação parar antes de buscar.
    LaunchedEffect(query) {
        // The effect restarts on every change to query, which cancels the pending delay, so a
        // fetch runs only once the text has stayed unchanged for 250 ms. Typing "arroz" quickly
        // gives one request, not five. The effect also runs once with the empty query when the
        // dialog opens.
        delay(250)
        // Only onSuccess assigns foods, so a failed search leaves the previous list on screen.
        safe {
            fetchFoodPage(container, queryState)
        }.onSuccess { foods = it.results }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("Fechar") }
        },
        title = { Text("Tabela nutricional") },
        text = {
            Column {
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it.take(60) },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("Buscar alimento") },
                    singleLine = true,
                )
                LazyColumn(Modifier.height(360.dp)) {
                    // Each row shows the name plus a line with category, kcal per 100 of the
                    // food's measure, and source.
                    items(foods.size) { i ->
                        val food = foods[i]
                        // Tapping passes this row's FoodRef to onPick; the caller decides whether
                        // to close the dialog.
                        TextButton(onClick = { onPick(food) }, modifier = Modifier.fillMaxWidth()) {
                            Column(Modifier.fillMaxWidth()) {
                                Text(food.name)
                                Text(
                                    "${food.categoryLabel} \u00b7 ${qty(food.kcal)} kcal/100 ${food.measure} \u00b7 ${food.source}",
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                }
            }
        },
    )
}

/**
 * Form for creating a product when productId is null, or editing the given product otherwise.
 * After a successful save, create mode calls onSaved with the new id, and edit mode calls onBack.
 */
@Composable
@Suppress("CyclomaticComplexMethod", "LongMethod")
fun ProductFormScreen(
    container: AppContainer,
    scannedCode: String?,
    onSaved: (String) -> Unit,
    productId: String? = null,
    onBack: () -> Unit = {},
) {
    // Fixed by whether productId was given; it sets loaded's starting value, the button label and
    // which callback runs after saving.
    val isEdit = productId != null
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()

    // Fields kept with rememberSaveable survive configuration changes. Those kept with plain
    // remember (categories, foodRef, saving, error, existingPhotoUrl, pickFoodOpen) start over,
    // and categories and existingPhotoUrl are fetched again by the effects below.
    var name by rememberSaveable {
        mutableStateOf("")
    }
    var kind by rememberSaveable {
        mutableStateOf("alimento")
    }
    // Slug da categoria escolhida, ou null ("Sem categoria").
    var categoryId by rememberSaveable {
        mutableStateOf<String?>(null)
    }
    var categories by remember {
        mutableStateOf<List<CategoryRef>>(emptyList())
    }
    var unit by rememberSaveable {
        mutableStateOf("un")
    }
    // Só aproveita o código lido se ele tiver o formato de código de barras.
    var barcode by rememberSaveable {
        // A scanned value that fails BARCODE_REGEX leaves the field empty instead of prefilling
        // it.
        mutableStateOf(scannedCode?.takeIf { BARCODE_REGEX.matches(it) } ?: "")
    }
    var brand by rememberSaveable {
        mutableStateOf("")
    }
    var minStockText by rememberSaveable {
        mutableStateOf("")
    }
    // Prazo de uso em dias (Product.useWithinDays).
    var discardAfterText by rememberSaveable {
        mutableStateOf("")
    }
    // Campos de medicamento.
    var activeIngredient by rememberSaveable {
        mutableStateOf("")
    }
    var strength by rememberSaveable {
        mutableStateOf("")
    }
    // Valor energético (kcal por 100).
    var energyText by rememberSaveable {
        mutableStateOf("")
    }
    // Alimento escolhido na tabela nutricional, se houve.
    var foodRef by remember {
        mutableStateOf<FoodRef?>(null)
    }
    var pickFoodOpen by remember {
        mutableStateOf(false)
    }
    var netContentText by rememberSaveable {
        mutableStateOf("")
    }
    // Recurso para a autonomia (chave de Resource) e quanto cada unidade rende.
    var generatesResource by rememberSaveable {
        mutableStateOf<String?>(null)
    }
    var baseAmountText by rememberSaveable {
        mutableStateOf("")
    }
    // Foto nova escolhida (galeria ou câmera).
    var photoUri by rememberSaveable {
        mutableStateOf<Uri?>(null)
    }
    // Destino da captura guardada no cache (FileProvider).
    var cameraUri by rememberSaveable {
        mutableStateOf<Uri?>(null)
    }
    // While true, the save button is disabled and shows a spinner instead of its label.
    var saving by remember {
        mutableStateOf(false)
    }
    // Id of the product created by an earlier save attempt, so a retry updates it.
    var createdId by rememberSaveable {
        // If createProduct succeeded but the photo upload then failed, the next tap goes through
        // updateProduct with this id and does not create a second product.
        mutableStateOf<String?>(null)
    }
    var error by remember {
        mutableStateOf<String?>(null)
    }
    var existingPhotoUrl by remember {
        mutableStateOf<String?>(null)
    }
    var removePhoto by rememberSaveable {
        mutableStateOf(false)
    }
    // Na edição, os campos só são preenchidos uma vez com o produto carregado.
    var loaded by rememberSaveable {
        // Starts true in create mode so Save is usable at once. In edit mode it stays false until
        // the product has filled the fields, which keeps Save disabled so an empty form cannot
        // overwrite the product. Because it is saveable, a restored form keeps the user's edits
        // instead of being refilled.
        mutableStateOf(!isEdit)
    }

    // Runs once when the screen enters composition. A failure leaves the list empty, which hides
    // the category picker unless a category is already set.
    LaunchedEffect(Unit) {
        safe {
            fetchCategoryPage(container)
        }.onSuccess { categories = it.results }
    }

    // Carrega o produto existente (edição).
    LaunchedEffect(productId) {
        // Nothing to load in create mode.
        if (productId == null) return@LaunchedEffect
        safe {
            fetchProduct(container, productId)
        }.onSuccess { p ->
            existingPhotoUrl = p.photoUrl
            if (!loaded) {
                name = p.name
                kind = p.kind
                categoryId = p.category
                unit = p.unit
                barcode = p.barcode ?: ""
                brand = p.brand

                // Any comma in qty's output becomes a dot, and a result of exactly "0" becomes an
                // empty field. On save, a blank field is sent back as min_stock "0", so zero
                // round-trips.
                minStockText = qty(p.minStock).replace(',', '.').let {
                    if (it == "0") {
                        ""
                    } else {
                        it
                    }
                }
                discardAfterText = p.useWithinDays?.toString() ?: ""
                activeIngredient = p.activeIngredient
                strength = p.strength
                energyText = p.kcalPer100?.let {
                    qty(it).replace(',', '.')
                } ?: ""
                netContentText = p.netContent?.let { qty(it).replace(',', '.') } ?: ""
                generatesResource = p.resource
                baseAmountText = p.resourceAmount?.let { qty(it).replace(',', '.') } ?: ""
                // The kcal shown on the picker button comes from kcalEffective, or "0" when that
                // is missing.
                foodRef = p.foodReference?.let {
                    FoodRef(it, p.foodReferenceName ?: "", kcal = p.kcalEffective ?: "0")
                }
                // Set only after all fields are copied, so Save becomes enabled with a complete
                // form.
                loaded = true
            }
        }.onFailure { error = it.userMessage() }
    }

    // A null uri means the picker was cancelled. Choosing a picture cancels any pending removal of
    // the saved photo.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            photoUri = uri
            removePhoto = false
        }
    }

    // TakePicture reports only success, so the image is taken from cameraUri, which was saved
    // before launch. A false result leaves any earlier photoUri unchanged.
    val takePhoto = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
        if (ok) {
            photoUri = cameraUri
            removePhoto = false
        }
    }

    // Each capture gets a new cache file named with the current milliseconds. The authority must
    // match a FileProvider declared as the package name plus ".fileprovider", or getUriForFile
    // throws.
    fun openCamera() {
        val dir = File(ctx.cacheDir, "photos").apply {
            mkdirs()
        }

        val file = File(dir, "p_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(ctx, "${ctx.packageName}.fileprovider", file)

        // cameraUri is assigned before launch because the result callback cannot return the target
        // Uri.
        cameraUri = uri; takePhoto.launch(uri)
    }

    // Launcher de permissão da câmera (só pedimos ao usar a câmera).
    val requestCamera = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            openCamera()
        } else {
            error = "Sem permissão de câmera não é possível tirar a foto."
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A foto nova tem prioridade; a salva some se marcada para remoção.
            val shown: Any? = photoUri ?: existingPhotoUrl.takeUnless { removePhoto }
            if (shown != null) {
                AsyncImage(
                    model = shown,
                    contentDescription = "Foto",
                    modifier = Modifier
                        .size(96.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop,
                )
                Spacer(Modifier.width(12.dp))
            }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = {
                        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            openCamera()
                        } else {
                            requestCamera.launch(Manifest.permission.CAMERA)
                        }
                    }) { Text("Câmera") }
                    OutlinedButton(onClick = {
                        pickImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }) { Text("Galeria") }
                }
                // Only one action is offered at a time: discard a new photo, mark the saved photo
                // for removal, or undo that mark. Discarding a new photo brings back whichever
                // saved-photo state was set before.
                if (photoUri != null) {
                    TextButton(onClick = { photoUri = null }) { Text("Descartar foto nova") }
                } else if (existingPhotoUrl != null && !removePhoto) {
                    TextButton(onClick = { removePhoto = true }) { Text("Remover foto") }
                } else if (removePhoto) {
                    TextButton(onClick = { removePhoto = false }) { Text("Manter foto") }
                }
            }
        }

        OutlinedTextField(
            value = name,
            onValueChange = { name = it.take(160) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Nome") },
            singleLine = true,
        )

        // When the kind changes, categoryId is cleared unless the loaded categories hold that id
        // under the new kind. If categories never loaded, none() is true, so any kind change
        // clears it.
        ChoiceField("Tipo", KINDS, kind) { newKind ->
            // Ao trocar o tipo, solta a categoria que não pertence ao novo tipo.
            if (newKind != kind && categories.none { it.id == categoryId && it.kind == newKind }) {
                categoryId = null
            }
            kind = newKind
        }

        val kindCategories = categories.filter { it.kind == kind }
        // The picker also shows when a category is already set but none of this kind are loaded,
        // so a value filled from the product can still be seen and cleared.
        if (kindCategories.isNotEmpty() || categoryId != null) {
            ChoiceField(
                "Categoria",
                listOf(null to "Sem categoria") + kindCategories.map { it.id to it.name },
                categoryId,
            ) { categoryId = it }
        }

        if (kind == "medicamento") {
            OutlinedTextField(
                value = activeIngredient,
                onValueChange = { activeIngredient = it.take(200) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Princípio ativo") },
                singleLine = true,
            )
            OutlinedTextField(
                value = strength,
                onValueChange = { strength = it.take(80) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Concentração") },
                singleLine = true,
            )
        }

        // Fields for the other kinds keep their text while hidden, and the save body still sends
        // every field whatever the kind.
        if (kind == "alimento" || kind == "hidratacao") {
            OutlinedButton(onClick = { pickFoodOpen = true }, modifier = Modifier.fillMaxWidth()) {
                val ref = foodRef
                Text(
                    if (ref != null) {
                        "Tabela: ${ref.name} (${qty(ref.kcal)} kcal)"
                    } else {
                        "Escolher na tabela nutricional (TACO)"
                    }
                )
            }
            OutlinedTextField(
                value = energyText,
                onValueChange = { energyText = it.take(8) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("kcal por 100") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
            OutlinedTextField(
                value = netContentText,
                onValueChange = { netContentText = it.take(8) },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(if (kind == "hidratacao") "Conteúdo por unidade (ml)" else "Conteúdo por unidade (g ou ml)")
                },
                supportingText = { Text("Opcional") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
        }

        OutlinedTextField(
            value = barcode,
            onValueChange = { text ->
                barcode = text.filter { it.isLetterOrDigit() || it in "-._" }.take(64)
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Código de barras") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        OutlinedTextField(
            value = brand,
            onValueChange = { brand = it.take(120) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Marca") },
            singleLine = true,
        )
        ChoiceField("Unidade", UNITS, unit) { unit = it }
        OutlinedTextField(
            value = minStockText,
            onValueChange = { minStockText = it.take(12) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Estoque mínimo") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
        )
        OutlinedTextField(
            value = discardAfterText,
            onValueChange = { text -> discardAfterText = text.filter { it.isDigit() }.take(4) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Usar em até (dias)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )

        ChoiceField(
            "Recurso para a autonomia (opcional)",
            listOf(null to "Nenhum (comida e água já contam sozinhas)") +
                Resource.entries.map { it.key to "${it.icon} ${it.label}" },
            generatesResource,
        ) { generatesResource = it }

        // The yield field appears only when the chosen key maps to a Resource entry, and its label
        // and hint come from that entry.
        val resource = Resource.of(generatesResource)
        if (resource != null) {
            OutlinedTextField(
                value = baseAmountText,
                onValueChange = { baseAmountText = it.take(10) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Quanto rende cada unidade (${resource.unit})") },
                supportingText = { Text("Ex.: ${resource.perUnitHint}") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
        }

        ErrorText(error)

        Button(
            onClick = onClick@{
                // A blank field means "0". Otherwise parseQty must return non-null, or the save
                // stops with an error before any request is sent.
                val minStock = if (minStockText.isBlank()) "0" else parseQty(minStockText, true)
                if (minStock == null) {
                    error = "Estoque mínimo inválido."
                    return@onClick
                }
                // The yield is parsed only when a resource is chosen and text was typed; a blank
                // yield is sent as null rather than rejected.
                val amount = if (generatesResource != null && baseAmountText.isNotBlank()) {
                    parseQty(baseAmountText)
                } else {
                    null
                }
                if (generatesResource != null && baseAmountText.isNotBlank() && amount == null) {
                    error = "Rendimento do recurso inválido."
                    return@onClick
                }
                // Set before the coroutine starts so the button is disabled and a second tap
                // cannot begin a parallel save.
                saving = true
                error = null

                scope.launch {
                    safe {
                        // Optional text fields become null when blank after trimming. content_unit
                        // "ml" is appended only for hydration, because listOfNotNull drops the
                        // pair for other kinds.
                        val body = mapOf(
                            "name" to name.trim(),
                            "kind" to kind,
                            "category" to categoryId,
                            "unit" to unit,
                            "barcode" to barcode.trim().takeIf { it.isNotEmpty() },
                            "brand" to brand.trim(),
                            "min_stock" to minStock,
                            "use_within_days_after_opening" to discardAfterText.toIntOrNull(),
                            "active_ingredient" to activeIngredient.trim(),
                            "strength" to strength.trim(),
                            "kcal_per_100" to energyText.trim().takeIf { it.isNotEmpty() },
                            "net_content" to netContentText.trim().takeIf { it.isNotEmpty() },
                            "food_reference" to foodRef?.id,
                            "resource" to generatesResource,
                            "resource_amount" to amount,
                        ) + listOfNotNull(("content_unit" to "ml").takeIf { kind == "hidratacao" })

                        // The edit target comes first, then a product created by an earlier failed
                        // attempt; only when both are null is a new product created.
                        val knownId = productId ?: createdId
                        val id = if (knownId != null) {
                            container.updateProduct(knownId, body)
                            knownId
                        } else {
                            container.createProduct(body).id.also { createdId = it }
                        }

                        // The photo step needs the id, so it runs after the product write. A new
                        // photo takes precedence, and removePhoto is ignored when one is chosen.
                        val photo = photoUri
                        if (photo != null) {
                            // Decoding and compressing run off the main thread on the IO
                            // dispatcher.
                            val bytes = withContext(Dispatchers.IO) { compressPhoto(ctx, photo) }
                            container.uploadProductPhoto(id, bytes)
                        } else if (removePhoto) {
                            container.deleteProductPhoto(id)
                        }
                        id
                    }.onSuccess { id ->
                        saving = false
                        if (isEdit) onBack() else onSaved(id)
                    }.onFailure { error = it.userMessage(); saving = false }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = !saving && loaded && name.isNotBlank(),
        ) {
            if (saving) {
                CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(if (isEdit) "Salvar alterações" else "Salvar e registrar entrada")
            }
        }
    }

    // The dialog is composed outside the scrolling column, driven only by pickFoodOpen.
    if (pickFoodOpen) {
        FoodPickerDialog(
            container,
            onPick = {
                foodRef = it
                pickFoodOpen = false
            },
            onDismiss = { pickFoodOpen = false },
        )
    }
}

// Reduz a foto para no máximo maxSide px no maior lado, corrige a rotação EXIF e gera JPEG.
fun compressPhoto(context: Context, uri: Uri, maxSide: Int = 1600): ByteArray {
    val resolver = context.contentResolver
    // This pass reads only the image size into bounds without allocating pixels.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it, null, bounds) }

    var sample = 1
    // The sample size doubles while the halved size still reaches maxSide. Example: 4000x3000 with
    // 1600 gives 4000/2=2000, so sample becomes 2; then 4000/4=1000 stops the loop, and the image
    // decodes at 2000x1500.
    while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
        sample *= 2
    }

    // The stream is opened again because the bounds pass consumed the first one. A failed decode
    // throws with a message the form can show.
    var bitmap = resolver.openInputStream(uri)!!.use {
        BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
    } ?: error("Não foi possível ler a foto.")

    // A third stream reads the EXIF orientation. Mirrored orientations map to the rotation they
    // include, and no flip is applied.
    val rotation = resolver.openInputStream(uri)!!.use {
        when (ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
            ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_ROTATE_270 -> 270
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSVERSE -> 90
            else -> 0
        }
    }
    if (rotation != 0) {
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    // Finishes the exact fit after the power-of-two sampling: 2000x1500 scales by 0.8 to
    // 1600x1200. Images already within maxSide give a scale of 1 or more and are left as they are.
    val scale = maxSide.toFloat() / max(bitmap.width, bitmap.height)
    if (scale < 1f) {
        bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }

    // JPEG at quality 85; the bytes are what uploadProductPhoto sends.
    return ByteArrayOutputStream().use {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it)
        it.toByteArray()
    }
}
