package app.obtetix.android.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Data class: two tabs with equal route, label and icon compare equal. One item of the app's
 * bottom bar (App.kt).
 */
internal data class Tab(val route: String, val label: String, val icon: ImageVector)
