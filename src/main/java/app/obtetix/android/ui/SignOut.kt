package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer

/**
 * Signs out of this device: clears the shopping list, signs the account out here,
 * then expires the session.
 */
suspend fun AppContainer.signOut() {
    // If this throws, the later sign-out and session expiry never run.
    shopping.clear()
    account.signOutHere()
    session.expire()
}
