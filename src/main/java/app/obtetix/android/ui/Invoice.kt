/*
 * Lets a batch or document carry an invoice: picking one, packing it for upload, and showing a
 * stored one. InvoiceField gets a photo from the camera, through a FileProvider uri in the cache,
 * or a file from the document picker, and reports it as a PickedInvoice through onPick. The caller
 * later turns it into a multipart part with invoicePart. InvoiceViewer shows an image directly. A
 * PDF's bytes are fetched from Anexos or over container.http, written to a temp file by openPdf,
 * and one page is rendered at a time. The open document is closed whenever it is replaced or the
 * dialog leaves.
 */
package app.obtetix.android.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.obtetix.android.data.Anexos
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import coil3.compose.AsyncImage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Nota fiscal escolhida (foto da câmera ou arquivo), ainda não enviada. */
data class PickedInvoice(val uri: Uri, val mime: String, val name: String)

/** Parte `invoice_file` com os bytes da nota; fotos vão reduzidas em JPEG (como as dos produtos). */
suspend fun invoicePart(context: Context, invoice: PickedInvoice): MultipartBody.Part =
    withContext(Dispatchers.IO) {
        /**
         * Images, camera shots included, go through compressPhoto and are always sent as
         * image/jpeg. Any other type is read in full from the content resolver and keeps its own
         * mime. The uri must still be readable when this runs, because openInputStream's null
         * result fails the !!.
         */
        val image = invoice.mime.startsWith("image/")
        val bytes = if (image) {
            compressPhoto(context, invoice.uri)
        } else {
            context.contentResolver.openInputStream(invoice.uri)!!.use { it.readBytes() }
        }
        val mime = if (image) "image/jpeg" else invoice.mime
        /**
         * The form field is always "invoice_file", with the picked name as the filename.
         */
        MultipartBody.Part.createFormData("invoice_file", invoice.name, bytes.toRequestBody(mime.toMediaType()))
    }

/**
 * Campo da nota fiscal de um lote ou documento: fotografar ou escolher um arquivo (foto ou PDF).
 * Com uma nota já guardada ([currentUrl]), oferece ver e remover; a remoção só vale ao salvar.
 */
@Composable
fun InvoiceField(
    picked: PickedInvoice?,
    onPick: (PickedInvoice?) -> Unit,
    currentUrl: String? = null,
    currentType: String? = null,
    remove: Boolean = false,
    onRemove: (Boolean) -> Unit = {},
    onView: () -> Unit = {},
    onError: (String) -> Unit,
) {
    val context = LocalContext.current
    // The capture's file must outlive the camera activity, so its uri is saveable.
    var cameraUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    // TakePicture reports only success, so the uri is read back from the saved cameraUri. A
    // cancelled capture picks nothing, and a taken photo is always named "nota.jpg".
    val takePhoto = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
        val uri = cameraUri
        if (ok && uri != null) onPick(PickedInvoice(uri, "image/jpeg", "nota.jpg"))
    }

    fun openCamera() {
        // Each capture gets a new file under cache/photos, named by the current time in
        // milliseconds. The authority "<package>.fileprovider" has to match the FileProvider
        // declared for the app.
        val dir = File(context.cacheDir, "photos").apply { mkdirs() }
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(dir, "n_${System.currentTimeMillis()}.jpg"))
        // The uri is stored before launching so the result callback can find it. A launch that
        // throws, for example with no camera app, is reported through onError instead of crashing.
        cameraUri = uri
        runCatching { takePhoto.launch(uri) }.onFailure { onError(userMessage(it)) }
    }
    // Reached only when the permission was missing on tap. If it is granted, the camera opens
    // straight away.
    val requestCamera = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) openCamera() else onError("Sem permissão de câmera não é possível tirar a foto.")
    }
    val pickFile = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            // The name comes from the provider's display name, then the uri's last path segment,
            // then "nota". The mime falls back to application/octet-stream when the resolver does
            // not know the type.
            val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            } ?: uri.lastPathSegment ?: "nota"
            onPick(PickedInvoice(uri, context.contentResolver.getType(uri) ?: "application/octet-stream", name))
        }
    }

    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Nota fiscal", style = MaterialTheme.typography.labelMedium)
        // A freshly picked invoice takes precedence over the stored one. "Desfazer" clears it with
        // onPick(null), and the stored invoice controls then return.
        if (picked != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("📎 ${picked.name}", Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                TextButton({ onPick(null) }) { Text("Desfazer") }
            }
        } else if (currentUrl != null) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The remove flag is held by the caller. While it is true, only "Manter a nota" is
                // offered, which turns the flag back off.
                if (!remove) {
                    FilledTonalButton(onView) { Text("🧾 Ver nota") }
                    TextButton({ onRemove(true) }) { Text("Remover", color = MaterialTheme.colorScheme.error) }
                } else {
                    TextButton({ onRemove(false) }) { Text("Manter a nota") }
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilledTonalButton({
                // The permission is checked on every tap, so a grant or revoke made in system
                // settings takes effect without recomposing.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                } else {
                    requestCamera.launch(Manifest.permission.CAMERA)
                }
            }) { Text("📷 Fotografar") }
            // The picker is limited to images of any type and PDFs, matching what invoicePart and
            // InvoiceViewer handle.
            FilledTonalButton({ pickFile.launch(arrayOf("image/*", "application/pdf")) }) { Text("📎 Arquivo") }
        }
    }
}

/** Abre um PDF (bytes) num arquivo temporário para o [PdfRenderer]. */
private fun openPdf(context: Context, bytes: ByteArray): PdfDoc {
    // PdfRenderer needs a seekable file descriptor, so the bytes are written to a temp file in the
    // cache first. If the renderer fails to open, the descriptor is closed and the file deleted
    // before rethrowing. On success, ownership of all three passes to the PdfDoc.
    val file = File.createTempFile("nota", ".pdf", context.cacheDir)
    file.writeBytes(bytes)
    val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    val renderer = try {
        PdfRenderer(fd)
    } catch (e: Throwable) {
        fd.close()
        file.delete()
        throw e
    }
    return PdfDoc(file, fd, renderer)
}

/**
 * Mostra a nota de [url]: imagens pelo carregador de imagens do app, PDFs página a página
 * (◀ ▶). Anexos (`anexo://`) são lidos do cofre; outros endereços, pelo cliente autenticado.
 */
@Composable
fun InvoiceViewer(container: AppContainer, url: String, type: String?, onClose: () -> Unit) {
    val context = LocalContext.current
    // Batches give the type as "pdf" / "image", plan documents as the file's mime.
    val pdf = type == "pdf" || type == "application/pdf" || url.endsWith(".pdf", ignoreCase = true)
    var doc by remember { mutableStateOf<PdfDoc?>(null) }
    var page by remember { mutableIntStateOf(0) }
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    var error by remember { mutableStateOf<String?>(null) }

    if (pdf) {
        // Keyed on url, so a new url loads again. A non-2xx response fails the check with its
        // status code, and any failure ends up as the dialog's error text. Both the download and
        // openPdf run on the IO dispatcher.
        LaunchedEffect(url) {
            safe {
                val bytes = if (url.startsWith("anexo://")) {
                    Anexos.read(url)
                } else {
                    withContext(Dispatchers.IO) {
                        container.http.newCall(Request.Builder().url(url).build()).execute().use { r ->
                            check(r.isSuccessful) { "Erro no servidor (${r.code})." }
                            r.body.bytes()
                        }
                    }
                }
                withContext(Dispatchers.IO) { openPdf(context, bytes) }
            }.onSuccess { doc = it }.onFailure { error = it.userMessage() }
        }
        // Keyed on doc, so when doc changes, or the viewer leaves composition, the document
        // captured earlier is closed. This keeps one document open at a time.
        DisposableEffect(doc) {
            val opened = doc
            onDispose { opened?.close() }
        }
        // Renders again whenever the document or the page changes. A zero-page document is skipped
        // here and shown as "PDF sem páginas." below.
        LaunchedEffect(doc, page) {
            val d = doc ?: return@LaunchedEffect
            if (d.pages > 0) {
                safe { withContext(Dispatchers.IO) { d.render(page) } }
                    .onSuccess { bitmap = it }.onFailure { error = it.userMessage() }
            }
        }
    }

    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("Nota fiscal") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                ErrorText(error)
                if (!pdf) {
                    AsyncImage(url, "Nota fiscal", Modifier.fillMaxWidth())
                } else {
                    val d = doc
                    val shown = bitmap
                    when {
                        // Once an error is set, the PDF area stays empty and only the error text
                        // above is shown.
                        error != null -> {}
                        d == null -> Row(verticalAlignment = Alignment.CenterVertically) {
                            CircularProgressIndicator()
                            Text("  Abrindo PDF…")
                        }
                        d.pages == 0 -> Text("PDF sem páginas.")
                        else -> {
                            if (shown != null) Image(shown.asImageBitmap(), "Nota fiscal", Modifier.fillMaxWidth())
                            if (d.pages > 1) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // The buttons keep page between 0 and pages - 1. With 3 pages
                                    // the label starts at "1 / 3" with ◀ disabled, and ▶ is
                                    // disabled at "3 / 3".
                                    IconButton({ page-- }, enabled = page > 0) { Text("◀") }
                                    Text("${page + 1} / ${d.pages}")
                                    IconButton({ page++ }, enabled = page < d.pages - 1) { Text("▶") }
                                }
                            }
                        }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClose) { Text("Fechar") } },
    )
}
