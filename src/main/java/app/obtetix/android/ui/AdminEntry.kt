/*
 * Bundles a title, subtitle, vector icon and route string into one immutable value with
 * field-based equality.
 */
package app.obtetix.android.ui

import androidx.compose.ui.graphics.vector.ImageVector

internal data class AdminEntry(
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val route: String,
)
