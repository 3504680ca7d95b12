/*
 * Requests an invite link for a role and stores the result in one of two Compose states: the link
 * on success, or a user-facing message on failure.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage

internal suspend fun submitInvite(
    container: AppContainer,
    inviteRole: String,
    inviteLink: MutableState<String?>,
    error: MutableState<String?>,
) {
    safe { container.account.invite(inviteRole) }
        .onSuccess { inviteLink.value = it }
        .onFailure { error.value = it.userMessage() }
}
