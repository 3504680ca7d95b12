/*
 * Sends account form fields to a caller-supplied submit function, trimming only the email, and
 * hands it a callback that wipes the secret fields; an exception reported by safe becomes the
 * error text.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.submitAccountForm(
    submit: suspend (email: String, password: String, recovery: String?,
                     clearSecrets: () -> Unit) -> Unit,
    email: MutableState<String>, password: MutableState<String>,
    rec: MutableState<String>, password2: MutableState<String>,
    error: MutableState<String>, busy: MutableState<Boolean>,
) {
    safe {
        submit(
            email.value.trim(),
            password.value,
            rec.value,
        ) {
            // Runs only if submit calls it; blanks both password fields and the recovery field.
            password.value = ""; password2.value = ""; rec.value = ""
        }
    }.exceptionOrNull()?.let { error.value = it.userMessage() }
    // Reached once safe returns, so busy drops after success and failure alike.
    busy.value = false
}
