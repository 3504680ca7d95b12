/*
 * Unlocks a UserKeyPair from the keys in AccountInfo, using the given password.
 */
package app.obtetix.android.data

import app.obtetix.crypto.Accounts
import app.obtetix.crypto.UserKeyPair
import app.obtetix.net.AccountInfo

internal suspend fun loginKeyPairWork(info: AccountInfo, password: String): UserKeyPair =
    Accounts.unlock(info.keys, password)
