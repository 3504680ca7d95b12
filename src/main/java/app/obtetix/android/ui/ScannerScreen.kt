/*
 * Looks up a barcode typed into the field or delivered to the camera callback, then opens either
 * the matching product or the new-product form with that code. ScannerScreen owns the busy and
 * error states and hands them to onBarcodeScanned. That function rejects calls while a lookup
 * runs, launches the request in the screen's scope, and sorts the HTTP response into product,
 * unknown code or error. Camera access is read once and then updated only by the permission
 * launcher.
 */
package app.obtetix.android.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.httpMessage
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Código lido (câmera) ou digitado: um produto com esse código abre a ficha ([onProduct] com o id);
 * um código desconhecido abre o cadastro com ele ([onNew]). Enquanto uma busca corre, outras leituras
 * são ignoradas.
 */
internal fun onBarcodeScanned(
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    scope: CoroutineScope,
    container: AppContainer,
    onProduct: (String) -> Unit,
    onNew: (String) -> Unit,
    code: String,
) {
    // Rejects re-entry while a lookup is running and ignores blank codes. A code of spaces is
    // trimmed to "" by the caller and dropped here.
    if (busy.value || code.isBlank()) return
    // Set before the coroutine starts, so a second call made right after this one sees busy and
    // returns.
    busy.value = true
    error.value = null
    scope.launch {
        // The Result's success value is an HTTP response, so a 404 arrives through onSuccess and
        // not as a failure. onFailure only gets exceptions thrown by the call.
        safe { container.api.productByBarcode(code) }
            .onSuccess { res ->
                val product = res.body()
                // Order matters. A success with a body opens the product. A 404 opens the form
                // with the scanned code. Anything else, including a success with a null body or a
                // 500, becomes an error built from the status and the error body text.
                when {
                    res.isSuccessful && product != null -> onProduct(product.id)
                    res.code() == 404 -> onNew(code)
                    else -> error.value = httpMessage(res.code(), res.errorBody()?.string())
                }
            }
            .onFailure { error.value = userMessage(it) }
        // Runs after either branch, so the next scan is accepted. The navigation callbacks have
        // already been called by this point.
        busy.value = false
    }
}

@Composable
fun ScannerScreen(container: AppContainer, onProduct: (String) -> Unit, onNew: (String) -> Unit) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    var code by rememberSaveable { mutableStateOf("") }
    // Checked once, when first composed. A permission change made outside the launcher is not seen
    // while this state is kept.
    var granted by remember {
        mutableStateOf(ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
    }
    // A denial sets granted to false, so the permission button stays visible.
    val askCamera = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted = it }
    // Manual entry and camera detection both pass through here, so codes are always trimmed before
    // the lookup.
    val scanned: (String) -> Unit = { onBarcodeScanned(busy, error, scope, container, onProduct, onNew, it.trim()) }

    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = code,
                onValueChange = { code = it.take(64) },
                modifier = Modifier.weight(1f),
                placeholder = { Text("7891234567890") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            // The enabled condition matches the guard in onBarcodeScanned, so the button is
            // inactive in the same cases the call would be ignored.
            Button(onClick = { scanned(code) }, enabled = code.isNotBlank() && !busy.value) { Text("Buscar") }
        }
        if (busy.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        ErrorText(error.value)
        if (granted) {
            CameraArea(scanned)
        } else {
            Button(onClick = { askCamera.launch(Manifest.permission.CAMERA) }) { Text("Permitir câmera") }
        }
    }
}

/**
 * Stand-in for the camera preview with on-device barcode detection (CameraX preview + ML Kit
 * barcode analysis, which are not in this build): a framed placeholder where the preview would be.
 * A code the analysis detected would go to [onBarcode]; here codes come from the manual entry.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
private fun CameraArea(onBarcode: (String) -> Unit) {
    // A full-width square with rounded corners, filled with the surface variant color and holding
    // a centered camera icon.
    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant),
        contentAlignment = Alignment.Center,
    ) {
        Icon(Icons.Outlined.PhotoCamera, contentDescription = null)
    }
}
