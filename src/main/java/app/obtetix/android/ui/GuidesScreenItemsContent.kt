/*
 * Shows a guide row as a PrepCard with the guide's icon, title and summary, and sets the card's
 * click to open that guide by id.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.obtetix.domain.Guide

// One guide card per row; tapping it opens the guide.
@Composable
fun LazyItemScope.GuidesScreenItemsContent(items: List<*>, index: Int, onGuide: Function1<String, Unit>) {
    val guide = items.get(index) as Guide
    val icon = guide.icon
    val text = guide.title
    val summary = guide.summary
    // The action is remembered by onGuide and guide, so recompositions reuse it until either one
    // changes.
    val onClick = remember(onGuide, guide) { GuidesScreenOpenAction(onGuide, guide) }
    PrepCard(icon, text, summary, onClick)
}
