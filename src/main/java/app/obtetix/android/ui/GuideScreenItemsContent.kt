/*
 * Draws the guide-section row at one index of a lazy list as a full-width card, and leaves the
 * card's body to GuideSectionContent.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.obtetix.domain.GuideSection

// One guide section per row, shown in a full-width card.
@Composable
fun LazyItemScope.GuideScreenItemsContent(items: List<*>, index: Int) {
    // The list is untyped, so an item that is not a GuideSection fails this cast, and an index
    // outside the list throws.
    val item = items.get(index) as GuideSection
    ElevatedCard(Modifier.fillMaxWidth()) {
        GuideSectionContent(item)
    }
}
