package app.obtetix.android.ui

import unnamed.IconAsset

/**
 * Data class, so entries with identical fields compare equal and hash alike.
 */
internal data class AdminEntry(
    val title: String,
    val subtitle: String,
    val icon: IconAsset,
    val route: String,
)
