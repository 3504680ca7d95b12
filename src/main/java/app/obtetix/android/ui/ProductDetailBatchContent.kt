/*
 * Draws the action icons for one batch in a row, each shown only if the current user has the
 * matching permission. Editing hands the batch id straight to onEditBatch. Withdrawing only stores
 * the batch in the shared withdraw state, leaving whatever observes that state to act on it.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.RemoveCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.obtetix.android.data.Batch
import app.obtetix.android.data.Me

@Composable
internal fun ProductDetailBatchContent(
    onEditBatch: (String) -> Unit,
    batch: Batch,
    meDelegate: State<Me?>,
    withdrawBatchDelegate: MutableState<Batch?>,
) {
    val me by meDelegate
    var withdrawBatch by withdrawBatchDelegate
    Row {
        // A null user gets no buttons, because the == true check is false when me is null.
        if (me?.canEdit == true) {
            IconButton(onClick = { onEditBatch(batch.id) }) { Icon(Icons.Default.Edit, "Editar lote") }
        }
        if (me?.canMove == true) {
            IconButton(onClick = { withdrawBatch = batch }) { Icon(Icons.Outlined.RemoveCircleOutline, "Retirar deste lote") }
        }
    }
}
