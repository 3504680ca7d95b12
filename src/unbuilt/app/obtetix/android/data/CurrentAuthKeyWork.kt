/*
 * Unlocks the saved account's keys with a password, yielding the user's key pair.
 */
package app.obtetix.android.data

import app.obtetix.crypto.Accounts
import app.obtetix.crypto.UserKeyPair

internal suspend fun currentAuthKeyWork(account: SavedAccount, password: String): UserKeyPair =
    Accounts.unlock(account.keys, password)
