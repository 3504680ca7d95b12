/*
 * Shares the list with the chosen ids through shareDialogShare, then hands the returned list to
 * onDone or puts a failure's user message into error.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.ShopList
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage

internal suspend fun shareDialogRun(
    c: AppContainer, list: ShopList, chosen: MutableState<Set<String>>,
    onDone: (ShopList) -> Unit,
    error: MutableState<String?>, busy: MutableState<Boolean>,
) {
    safe {
        shareDialogShare(c, list, chosen)
    }.onSuccess { onDone(it) }
        .onFailure { error.value = it.userMessage() }
    // Reset after either outcome.
    busy.value = false
}
