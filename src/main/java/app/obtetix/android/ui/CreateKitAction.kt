/*
 * Creates a kit of the selected type and owner inside safe. On success it clears creating,
 * requests a sync and passes the new kit's id to onKit. On failure it stores userMessage(t) in
 * error.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import app.obtetix.domain.KitType
import androidx.compose.runtime.MutableState

internal suspend fun createKit(
    container: AppContainer,
    type: MutableState<KitType>,
    owner: MutableState<String>,
    onKit: (String) -> Unit,
    creating: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    safe {
        container.account.kits.create(
            type.value,
            owner = owner.value,
        )
    }.onSuccess { kit ->
        creating.value = false
        container.account.syncSoon()
        onKit(kit.id)
    }.onFailure { t ->
        error.value = userMessage(t)
    }
}
