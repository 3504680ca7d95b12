/*
 * Fetches the prelogin parameters for the email, then derives PasswordKeys from the password with
 * them.
 */
package app.obtetix.android.data

import app.obtetix.crypto.PasswordKeys
import app.obtetix.net.ServerApi

internal suspend fun loginPkWork(password: String, api: ServerApi, email: String): PasswordKeys =
    PasswordKeys.derive(password, api.prelogin(email))
