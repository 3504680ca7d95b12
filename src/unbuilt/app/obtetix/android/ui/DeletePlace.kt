/*
 * Deletes a place, then requests a sync, clears the confirmation flag and calls onDone.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer

internal suspend fun deletePlace(
    container: AppContainer,
    placeId: String,
    onDone: () -> Unit,
    confirmDelete: MutableState<Boolean>,
) {
    // If this throws, none of the steps below run.
    container.account.places.delete(placeId)
    container.account.syncSoon()
    confirmDelete.value = false
    onDone()
}
