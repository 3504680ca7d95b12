/*
 * Lays out a guide section as a padded column of text. The title comes first in the small title
 * style, and then each item follows on its own bulleted body line, in list order.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.obtetix.domain.GuideSection

// Body of a guide section card: the title followed by one bullet line per item.
@Composable
internal fun GuideSectionContent(section: GuideSection) {
    // Adds 14dp of padding around the column and 6dp of space between each pair of lines.
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(section.title, style = MaterialTheme.typography.titleSmall)
        // An empty item list shows only the title.
        for (item in section.items) {
            Text("• $item", style = MaterialTheme.typography.bodyMedium)
        }
    }
}
