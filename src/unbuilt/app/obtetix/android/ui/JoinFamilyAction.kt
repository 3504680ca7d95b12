/*
 * Joins a family using the link text currently held in the given state.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer

private suspend fun joinFamilyAction(container: AppContainer, link: MutableState<String>) {
    container.account.joinFamily(link.value)
}
