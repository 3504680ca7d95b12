/*
 * Calls Accounts.changePassword like changePasswordWork, but takes AccountKeys directly instead of
 * reading them from a SavedAccount.
 */
package app.obtetix.android.data

import app.obtetix.crypto.AccountKeys
import app.obtetix.crypto.Accounts
import app.obtetix.crypto.UserKeyPair
import unnamed.PasswordChange

internal suspend fun recoverWork(
    keys: AccountKeys,
    pair: UserKeyPair,
    newPassword: String,
): PasswordChange = Accounts.changePassword(keys, pair, newPassword)
