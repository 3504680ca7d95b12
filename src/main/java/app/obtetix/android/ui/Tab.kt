package app.obtetix.android.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Data class: two tabs with equal route, label and icon compare equal. Private, so only this file
 * can build one.
 */
private data class Tab(val route: String, val label: String, val icon: ImageVector)
