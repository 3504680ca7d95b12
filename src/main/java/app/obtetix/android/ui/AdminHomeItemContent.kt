/*
 * Renders the admin entry at a list index as a clickable card, filling it with the shared row
 * layout and opening the entry's route when tapped.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class AdminHomeItemContent(
    private val items: List<AdminEntry>,
    private val onOpen: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or this throws.
        val entry = items[index]
        // Keyed on both the callback and the entry, so recompositions reuse one action and rebuild
        // it only when either changes.
        val action = remember(onOpen, entry) { AdminHomeOpenAction(onOpen, entry) }
        Card(
            onClick = action,
            modifier = Modifier.padding(vertical = 4.dp),
        ) {
            AdminEntryContent(entry)
        }
    }
}
