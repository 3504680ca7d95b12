package app.obtetix.android.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import app.obtetix.domain.DocumentData
import okio.Buffer

// Saves the dialog's document; a picked invoice is read first and passed on with its bytes and media type.
internal suspend fun documentDialogSave(
    onSave: (DocumentData, ByteArray?, String?) -> Unit,
    pickedState: MutableState<PickedInvoice?>,
    dataState: MutableState<DocumentData>,
    context: Context,
    onError: (String) -> Unit
) {
    // The picked invoice is read once, so the check and the read use the same value.
    val invoice = pickedState.value
    if (invoice == null) {
        // With no picked invoice, the document is saved alone, with null bytes and null media
        // type.
        onSave(dataState.value, null, null)
    } else {
        // A failed read is reported through onError instead of saving.
        safe { documentInvoice(context, invoice) }
            .onSuccess { part ->
                val body = part.body
                val bytes = Buffer().also { body.writeTo(it) }.readByteArray()
                // The media type is "type/subtype" of the body's content type, or null without one.
                onSave(dataState.value, bytes, body.contentType()?.let { "${it.type}/${it.subtype}" })
            }
            .onFailure { onError(it.userMessage()) }
    }
}
