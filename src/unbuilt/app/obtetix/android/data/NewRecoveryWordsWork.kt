/*
 * Generates RecoveryWords via Accounts.newRecovery from the saved account's keys and unlocked
 * pair.
 */
package app.obtetix.android.data

import app.obtetix.crypto.Accounts
import app.obtetix.crypto.UserKeyPair
import unnamed.RecoveryWords

internal suspend fun newRecoveryWordsWork(account: SavedAccount, pair: UserKeyPair): RecoveryWords =
    Accounts.newRecovery(account.keys, pair)
