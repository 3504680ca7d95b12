/*
 * Revokes one app token of an admin user and reports the outcome through shared state. On success
 * the returned details replace the shown user and an info message is set. On failure only the
 * error message is set.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AdminUser
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage

internal suspend fun revokeAndReportAdminUser(
    errorState: MutableState<String?>,
    infoState: MutableState<String?>,
    userState: MutableState<AdminUser?>,
    container: AppContainer,
    id: Long,
    action: String,
) {
    // Both messages are cleared first, so a message from an earlier attempt never shows beside the
    // new outcome.
    errorState.value = null
    infoState.value = null
    // The text after "revoke:" is parsed as the token id, so "revoke:42" revokes token 42.
    safe { container.api.adminRevokeToken(id, action.removePrefix("revoke:").toLong()) }
        .onSuccess { detail ->
            userState.value = detail
            infoState.value = "Acesso do app revogado."
        }
        .onFailure { errorState.value = it.userMessage() }
}
