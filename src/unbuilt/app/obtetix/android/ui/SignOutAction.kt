/*
 * Signs out on this device, then expires the session afterwards.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer

private suspend fun signOutAction(container: AppContainer) {
    container.account.signOutHere()
    container.session.expire()
}
