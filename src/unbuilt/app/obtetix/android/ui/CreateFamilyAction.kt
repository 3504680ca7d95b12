/*
 * Creates a family named by the text currently held in the given state.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer

private suspend fun createFamilyAction(container: AppContainer, name: MutableState<String>) {
    container.account.createFamily(name.value)
}
