/*
 * Shows the unlock screen for an account already stored on the device. Both ways in go through the
 * unlock helper. A typed password is checked by account.checkPassword, while a successful
 * biometric prompt passes an empty check. Before the check, unlock opens the stored account if it
 * is not open yet. On success it enters the session, saying whether a family is set, and starts a
 * sync. The biometric prompt opens by itself on first display when it is available. "Entrar com
 * outra conta" signs out instead.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.obtetix.android.BuildConfig
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.launch

/**
 * The app locked with an account on the device: the password (or the device's biometrics, when
 * APP_LOCK is on and the device has them) opens the stored account again.
 */
@Composable
fun LockScreen(container: AppContainer, activity: FragmentActivity) {
    val account = container.account
    val scope = rememberCoroutineScope()
    var password by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // Worked out once per composition, so biometrics are offered only when APP_LOCK is on and the
    // device reports them available.
    val biometric = remember { BuildConfig.APP_LOCK && Biometric.INSTANCE.available(activity) }

    // check runs once the stored account is open; on success the session is entered and synced.
    fun unlock(check: suspend () -> Unit) {
        busy = true
        error = null
        scope.launch {
            safe {
                // Inside this block, error(...) is the standard-library call that throws, since
                // the local error variable is not callable. A stored account that fails to open
                // therefore goes to onFailure with this message.
                if (account.saved == null && !account.open()) error("A conta guardada neste aparelho não abre.")
                check()
            }.onSuccess {
                // Entering the session and syncing happen only after both the account opening and
                // the check succeed.
                container.session.enter(account.family != null)
                account.syncNow()
            }.onFailure { error = it.userMessage() }
            // Runs after either outcome, so the button becomes usable again after a failure.
            busy = false
        }
    }

    // A successful prompt unlocks with a no-op check, so only opening the stored account can fail
    // it. A prompt error message goes to error.
    fun prompt() = Biometric.INSTANCE.prompt(activity, { unlock {} }, { error = it })

    // Keyed on Unit, so the prompt opens automatically only once while this screen stays composed.
    LaunchedEffect(Unit) { if (biometric) prompt() }

    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding().imePadding()
            .verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(24.dp))
        Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(56.dp), tint = MaterialTheme.colorScheme.primary)
        Text("Obtetix", style = MaterialTheme.typography.headlineMedium)
        // Shows the last signed-in user from the store, so it is clear which account is locked.
        Text(container.store.lastUser, style = MaterialTheme.typography.bodyMedium)
        OutlinedTextField(
            value = password, onValueChange = { password = it.take(256) }, label = { Text("Senha") },
            singleLine = true, modifier = Modifier.fillMaxWidth(),
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        )
        ErrorText(error)
        Button(
            enabled = !busy, modifier = Modifier.fillMaxWidth().height(48.dp),
            onClick = {
                when {
                    // A typed password takes priority over biometrics. With an empty field,
                    // biometrics are prompted again if available, and otherwise the user is asked
                    // to type the password.
                    password.isNotEmpty() -> unlock { account.checkPassword(password) }
                    biometric -> prompt()
                    else -> error = "Digite a senha."
                }
            },
        ) { Text("Desbloquear") }
        // Disabled while an unlock is running, so a sign-out cannot start alongside it.
        TextButton(onClick = { scope.launch { container.signOut() } }, enabled = !busy) { Text("Entrar com outra conta") }
    }
}
