/*
 * Holds a password and creates a new account with it each time it is invoked.
 */
package app.obtetix.android.data

import app.obtetix.crypto.Accounts
import app.obtetix.crypto.Crypto
import app.obtetix.crypto.NewAccount
import kotlinx.coroutines.CoroutineScope

private class SignupAccountLambda(private val password: String) {
    /**
     * Each call takes a fresh id from Crypto.randomId and passes it with the stored password to
     * Accounts.create.
     */
    suspend operator fun invoke(scope: CoroutineScope): NewAccount =
        Accounts.create(Crypto.randomId(), password)
}
