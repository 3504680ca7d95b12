/*
 * Turns the product form's state into multipart text parts plus an optional JPEG photo and sends
 * them to the API. It creates a product when productId is null and updates it otherwise. Optional
 * fields pass through putOptional, so blanks are left out on create but sent empty on edit. After
 * an update, a separate JSON patch that sets photo to null runs only when removal is requested and
 * no new photo was picked. The AppContainer extensions reuse the same routes for plain maps.
 */
package app.obtetix.android.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.FoodRef
import app.obtetix.android.data.Product
import app.obtetix.android.data.parseQty
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

// Skips blank values; while editing, sends them as empty strings instead.
private fun MutableMap<String, String>.putOptional(editing: Boolean, key: String, value: String?) {
    // Example: a value of "  " adds no key when editing is false and maps to "" when editing is
    // true, while "abc" is put either way.
    when {
        !value.isNullOrBlank() -> put(key, value)
        editing -> put(key, "")
    }
}

internal suspend fun saveProduct(
    productId: String?,
    container: AppContainer,
    min: String,
    resAmount: String,
    nameState: MutableState<String>,
    kindState: MutableState<String>,
    unitState: MutableState<String>,
    categoryState: MutableState<String?>,
    editing: Boolean,
    codeState: MutableState<String>,
    brandState: MutableState<String>,
    openDaysState: MutableState<String>,
    kcalState: MutableState<String>,
    foodRefState: MutableState<FoodRef?>,
    netContentState: MutableState<String>,
    resourceState: MutableState<String>,
    ingredientState: MutableState<String>,
    strengthState: MutableState<String>,
    photoState: MutableState<Uri?>,
    context: Context,
    removePhotoState: MutableState<Boolean>,
): Product {
    // These four keys go in every request, even when empty, so they never pass through the blank
    // rule.
    val fields = mutableMapOf(
        "name" to nameState.value.trim(),
        "kind" to kindState.value,
        "unit" to unitState.value,
        "min_stock" to min,
    )
    fields.putOptional(editing, "category", categoryState.value?.toString())
    fields.putOptional(editing, "barcode", codeState.value.ifBlank { null })
    fields.putOptional(editing, "brand", brandState.value.trim())
    fields.putOptional(editing, "use_within_days_after_opening", openDaysState.value)
    fields.putOptional(editing, "kcal_per_100", parseQty(kcalState.value, true))
    fields.putOptional(editing, "food_reference", foodRefState.value?.id?.toString())
    fields.putOptional(editing, "net_content", parseQty(netContentState.value))
    // Hydration items always carry content_unit "ml", whatever the editing flag.
    if (kindState.value == "hidratacao") {
        fields["content_unit"] = "ml"
    }
    fields.putOptional(editing, "resource", resourceState.value)
    fields.putOptional(editing, "resource_amount", resAmount)
    // Other kinds leave out both medicine keys entirely, even when editing.
    if (kindState.value == "medicamento") {
        fields.putOptional(editing, "active_ingredient", ingredientState.value.trim())
        fields.putOptional(editing, "strength", strengthState.value.trim())
    }

    val text = "text/plain; charset=utf-8".toMediaType()
    val parts = fields.mapValues { (_, value) ->
        value.toRequestBody(text)
    }
    // With no chosen URI, photo stays null and the request carries no photo part.
    val photo = photoState.value?.let { uri ->
        val bytes = readPhotoBytes(context, uri)
        MultipartBody.Part.createFormData(
            "photo",
            "foto.jpg",
            bytes.toRequestBody("image/jpeg".toMediaType()),
        )
    }
    // New products return here, so removePhotoState only matters for updates.
    if (productId == null) return container.api.createProduct(parts, photo)
    val saved = container.api.updateProduct(productId, parts, photo)
    // A newly picked photo takes precedence over removal, so the patch runs only for removal
    // without a replacement, and its result replaces the update's.
    if (!removePhotoState.value || photo != null) return saved
    return container.api.patchProduct(
        productId,
        JsonObject(mapOf("photo" to JsonNull)),
    )
}

// The product form's calls (ProductFormScreen), on the same multipart routes: each value goes as a
// text part, null as "" (which clears a nullable field); the photo is its own "photo" part.
private fun parts(body: Map<String, Any?>) =
    body.mapValues { (_, value) -> (value?.toString() ?: "").toRequestBody("text/plain; charset=utf-8".toMediaType()) }

suspend fun AppContainer.createProduct(body: Map<String, Any?>): Product = api.createProduct(parts(body), null)

suspend fun AppContainer.updateProduct(id: String, body: Map<String, Any?>): Product = api.updateProduct(id, parts(body), null)

/**
 * Sending an empty field map means only the photo part goes in the request.
 */
suspend fun AppContainer.uploadProductPhoto(id: String, bytes: ByteArray): Product = api.updateProduct(
    id, emptyMap(),
    MultipartBody.Part.createFormData("photo", "foto.jpg", bytes.toRequestBody("image/jpeg".toMediaType())),
)

/**
 * This is the same JSON patch that saveProduct uses to remove a photo.
 */
suspend fun AppContainer.deleteProductPhoto(id: String): Product =
    api.patchProduct(id, JsonObject(mapOf("photo" to JsonNull)))
