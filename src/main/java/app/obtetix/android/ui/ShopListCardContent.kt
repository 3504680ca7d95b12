/*
 * Renders the body of one shopping-list card inside a column: a row with the name, a dot-separated
 * metadata line and a cart summary, then a progress bar when the list is open and has items. Every
 * value is read from the ShopList argument, and no state is kept.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.ShopList
import app.obtetix.android.data.brDate

@Composable
internal fun ColumnScope.ShopListCardContent(list: ShopList) {
    // Builds the metadata line by dropping null entries and joining the rest with " · ". For
    // example, a managed list with no supplier, shared with 3 people, gives "<date> · 👥 3".
    val meta = listOf(
        brDate(list.createdAt),
        list.supplier,
        list.owner?.takeIf { !list.canManage }?.let { "de ${it.name}" },
        "👥 ${list.sharedWith.size}".takeIf { list.canManage && list.sharedWith.isNotEmpty() },
    ).filterNotNull().joinToString(" · ")

    Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(list.name, fontWeight = FontWeight.SemiBold)
            Text(meta, style = MaterialTheme.typography.bodySmall)
        }
        // Só a lista aberta mostra a prévia do carrinho; as concluídas
        // mostram apenas a marca de concluída.
        val summary = if (list.isOpen) "${list.totals.checked}/${list.totals.count} no carrinho" else "✓ concluída"
        Text(
            summary,
            color = if (list.isOpen) MaterialTheme.colorScheme.onSurface else Ok,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    // Requiring a count above zero keeps the float division from producing NaN for an empty list.
    // For example, 3 of 4 items checked fills 0.75 of the bar.
    if (list.isOpen && list.totals.count > 0) {
        // Progresso do carrinho na base do card.
        LinearProgressIndicator(
            progress = { list.totals.checked.toFloat() / list.totals.count },
            modifier = Modifier.fillMaxWidth().padding(start = 14.dp, end = 14.dp, bottom = 12.dp),
            color = Ok,
            trackColor = MaterialTheme.colorScheme.surfaceContainerHighest,
        )
    }
}
