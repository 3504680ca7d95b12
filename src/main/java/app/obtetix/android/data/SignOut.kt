package app.obtetix.android.data

/**
 * Signs out of this device: clears the shopping list, signs the account out here, then expires
 * the session. The one sign-out path, for the screens and the tests (ui/SignOut.kt held it first).
 */
suspend fun AppContainer.signOut() {
    // If this throws, the later sign-out and session expiry never run.
    shopping.clear()
    account.signOutHere()
    session.expire()
}
