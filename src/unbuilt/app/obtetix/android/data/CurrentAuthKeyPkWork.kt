/*
 * Derives PasswordKeys from the password with the saved account's stored KDF parameters.
 */
package app.obtetix.android.data

import app.obtetix.crypto.PasswordKeys

internal suspend fun currentAuthKeyPkWork(password: String, account: SavedAccount): PasswordKeys =
    PasswordKeys.derive(password, account.keys.kdf)
