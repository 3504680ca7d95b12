/*
 * Adds one clickable card per Entry to a lazy list, showing its icon, bold title, small subtitle
 * and a trailing chevron. A click passes the entry's route to onOpen, so navigation stays with the
 * caller.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Extension on LazyListScope, so it must be called inside a lazy list builder; an empty list adds
 * no items.
 */
internal fun LazyListScope.entryItems(
    entries: List<Entry>,
    onOpen: (String) -> Unit,
) {
    items(entries) { entry ->
        Card(
            onClick = { onOpen(entry.route) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(entry.icon, null, tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(16.dp))
                // Weight 1f gives the text column all width left after the icon and spacer, which
                // pins the chevron to the right edge.
                Column(Modifier.weight(1f)) {
                    Text(entry.title, fontWeight = FontWeight.SemiBold)
                    Text(entry.subtitle, style = MaterialTheme.typography.bodySmall)
                }
                Icon(Icons.Default.ChevronRight, null)
            }
        }
    }
}
