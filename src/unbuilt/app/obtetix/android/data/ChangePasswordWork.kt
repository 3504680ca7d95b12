/*
 * Wraps Accounts.changePassword as a suspend call, taking the key material from the saved
 * account's keys.
 */
package app.obtetix.android.data

import app.obtetix.crypto.Accounts
import app.obtetix.crypto.UserKeyPair
import unnamed.PasswordChange

internal suspend fun changePasswordWork(
    account: SavedAccount,
    pair: UserKeyPair,
    newPassword: String,
): PasswordChange = Accounts.changePassword(account.keys, pair, newPassword)
