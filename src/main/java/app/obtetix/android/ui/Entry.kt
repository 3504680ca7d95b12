/*
 * Data class holding one entry's title, subtitle, icon and route string.
 */
package app.obtetix.android.ui

import androidx.compose.ui.graphics.vector.ImageVector

internal data class Entry(
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val route: String
)
