package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer

// Marks the kit as reviewed.
internal suspend fun reviewKit(container: AppContainer, id: String) {
    // Failures from reviewed propagate to the caller; nothing is caught here.
    container.account.kits.reviewed(id)
}
