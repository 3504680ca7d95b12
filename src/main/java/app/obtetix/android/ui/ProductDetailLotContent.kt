/*
 * Renders one lot as a padded column: a heading with lot number and status, then its detail rows.
 * An invoice button is added only when the lot has an invoice URL. Pressing it stores the whole
 * lot in the shared invoice state instead of opening the URL here.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.LotDetails

@Composable
internal fun ColumnScope.ProductDetailLotContent(
    lot: LotDetails,
    viewInvoiceDelegate: MutableState<LotDetails?>,
) {
    var viewInvoice by viewInvoiceDelegate
    Column(modifier = Modifier.padding(12.dp)) {
        // A blank lot number, including one made only of whitespace, falls back to the placeholder
        // label.
        Text("${lot.lotNumber.ifBlank { "Lote sem número" }} · ${lot.status}", fontWeight = FontWeight.SemiBold)
        DetailTable(lot.rows)
        lot.invoiceUrl?.let {
            OutlinedButton(onClick = { viewInvoice = lot }) {
                Text("\ud83e\uddfe Ver nota fiscal")
            }
        }
    }
}
