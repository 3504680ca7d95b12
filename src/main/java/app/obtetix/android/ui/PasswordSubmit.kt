/*
 * Logs in with the saved account's email and the entered password, then calls onDone or stores a
 * user-facing error message.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage

internal suspend fun submitPassword(
    container: AppContainer,
    pw: MutableState<String>,
    onDone: () -> Unit,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    safe { container.account.login(container.account.saved!!.email, pw.value) }
        .onSuccess { onDone() }
        .onFailure { error.value = userMessage(it) }
    // Reached after either outcome, so busy resets on failure too.
    busy.value = false
}
