/*
 * Saves the form's fields as one place through safe; on success it requests a sync and calls
 * onDone, and on failure it puts a user message in error. busy is set to false after either
 * branch.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import app.obtetix.domain.PlaceData

/**
 * Envia o formulário: grava o local e pede sincronização.
 */
internal suspend fun submitPlace(
    container: AppContainer,
    id: String?, name: MutableState<String>, kind: MutableState<String>,
    lat: MutableState<String>, lon: MutableState<String>, address: MutableState<String>,
    notes: MutableState<String>, order: MutableState<String>,
    onDone: () -> Unit,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    safe {
        // Order text that is not an integer, such as "3a" or an empty field, is saved as 0.
        container.account.places.save(
            id,
            PlaceData(
                name.value, kind.value,
                lat.value, lon.value,
                address.value, notes.value,
                order.value.toIntOrNull() ?: 0,
            ),
        )
    }.onSuccess {
        container.account.syncSoon()
        onDone()
    }.onFailure { err ->
        error.value = userMessage(err)
    }
    busy.value = false
}
