package app.obtetix.android.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Product
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import java.io.File

/**
 * Saves the product form. On success the cached photo copies are cleared and
 * the form closes through [onCreated] with the new id for a new row, or
 * through [onSaved] for an edit. A failure is shown in [error]. [busy] is
 * cleared either way.
 */
internal suspend fun saveProduct(
    productId: String?,
    c: AppContainer,
    min: String,
    resAmount: String,
    name: MutableState<String>,
    kind: MutableState<FoodKind>,
    unit: MutableState<DoseUnit>,
    category: MutableState<FoodCategory>,
    editing: Boolean,
    code: MutableState<String>,
    brand: MutableState<String>,
    openDays: MutableState<String>,
    kcal: MutableState<String>,
    foodRef: MutableState<String>,
    netContent: MutableState<String>,
    resource: MutableState<String>,
    ingredient: MutableState<String>,
    strength: MutableState<String>,
    photo: MutableState<ResultBytes?>,
    context: android.content.Context,
    removePhoto: MutableState<Boolean>,
    onCreated: (Long) -> Unit,
    onSaved: () -> Unit,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    // Failures from the save come back in this result as a value, so they reach the error field.
    val result =
        app.obtetix.android.data.safe {
            productSaveBlock(
                productId,
                c,
                min,
                resAmount,
                name,
                kind,
                unit,
                category,
                editing,
                code,
                brand,
                openDays,
                kcal,
                foodRef,
                netContent,
                resource,
                ingredient,
                strength,
                photo,
                context,
                removePhoto,
            )
        }
    // The cached photo copies are deleted only after a successful save; on failure they are kept.
    result
        .onSuccess { row ->
            // Clear the cached photo copies.
            java.io.File(
                context.cacheDir,
                "photos",
            ).deleteRecursively()
            // This branches on a null productId, not on editing; a new row passes its generated
            // id.
            if (productId == null) onCreated(row.id) else onSaved()
        }.onFailure { error.value = it.userMessage() }
    // Runs after either branch, so busy is still true while onCreated or onSaved runs.
    busy.value = false
}
