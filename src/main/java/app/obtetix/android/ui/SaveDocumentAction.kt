/*
 * Saves a new document, first adding its bytes as a file when bytes are present, then clears
 * newDoc.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.domain.DocumentData
import app.obtetix.domain.FileRef
import androidx.compose.runtime.MutableState

internal suspend fun saveDocument(
    bytes: ByteArray?,
    container: AppContainer,
    d: DocumentData,
    mime: String?,
    newDoc: MutableState<Boolean>,
) {
    // Null bytes skip the file step, and a null mime is stored as application/octet-stream.
    val file: FileRef? = bytes?.let {
        container.account.files.add(it, mime ?: "application/octet-stream")
    }
    container.account.plan.saveDocument(id = null, data = d.copy(file = file))
    newDoc.value = false
}
