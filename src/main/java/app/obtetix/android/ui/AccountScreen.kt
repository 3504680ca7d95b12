package app.obtetix.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.launch

/** The account action that waits for the current password (or, for [SIGN_OUT], for the confirmation). */
private enum class Action { EMAIL, PASSWORD, WORDS, SIGN_OUT }

/**
 * Minha conta: the name the family sees, and, each behind the current password, a new e-mail, a new
 * password and new recovery words; and leaving this device.
 */
@Composable
fun AccountScreen(container: AppContainer) {
    val account = container.account
    val scope = rememberCoroutineScope()
    var name by remember { mutableStateOf(account.displayName) }
    var newEmail by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var repeat by remember { mutableStateOf("") }
    var pending by remember { mutableStateOf<Action?>(null) }
    var password by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    var done by remember { mutableStateOf<String?>(null) }
    var words by remember { mutableStateOf<List<String>?>(null) }

    // New recovery words are shown once, as after signing up, until the user has noted them.
    words?.let {
        RecoveryWordsScreen(it) { words = null }
        return
    }

    fun ask(action: Action) {
        password = ""
        error = null
        done = null
        pending = action
    }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(account.saved?.email.orEmpty(), style = MaterialTheme.typography.titleMedium)
        Text(ROLE_LABELS[account.role].orEmpty(), style = MaterialTheme.typography.bodySmall)
        done?.let { Text(it, color = Ok) }
        if (pending == null) ErrorText(error)

        OutlinedTextField(
            value = name,
            onValueChange = { name = it.take(60) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Nome") },
            singleLine = true,
        )
        Button(
            onClick = {
                busy = true
                error = null
                done = null
                scope.launch {
                    safe { account.setDisplayName(name.trim()) }
                        .onSuccess { done = "Nome salvo." }
                        .onFailure { error = it.userMessage() }
                    busy = false
                }
            },
            enabled = !busy && name.isNotBlank(),
        ) { Text("Salvar nome") }

        OutlinedTextField(
            value = newEmail,
            onValueChange = { newEmail = it.trim().take(150) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("E-mail novo") },
            singleLine = true,
        )
        OutlinedButton(onClick = { ask(Action.EMAIL) }, enabled = !busy && '@' in newEmail) { Text("Trocar e-mail") }

        OutlinedTextField(
            value = newPassword,
            onValueChange = { newPassword = it.take(256) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Senha nova (mínimo 10 caracteres)") },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
        )
        OutlinedTextField(
            value = repeat,
            onValueChange = { repeat = it.take(256) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Repita a senha nova") },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
        )
        OutlinedButton(
            onClick = { ask(Action.PASSWORD) },
            enabled = !busy && newPassword.length >= 10 && newPassword == repeat,
        ) { Text("Trocar senha") }

        Text(
            "As 24 palavras recuperam a conta se você esquecer a senha. Gerar novas invalida as antigas.",
            style = MaterialTheme.typography.bodySmall,
        )
        OutlinedButton(onClick = { ask(Action.WORDS) }, enabled = !busy) { Text("Gerar novas palavras de recuperação") }

        OutlinedButton(
            onClick = { ask(Action.SIGN_OUT) },
            enabled = !busy,
            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
        ) { Text("Sair deste aparelho") }
    }

    when (val action = pending) {
        null -> Unit
        Action.SIGN_OUT -> AlertDialog(
            onDismissRequest = { pending = null },
            confirmButton = {
                TextButton(onClick = {
                    pending = null
                    scope.launch { container.signOut() }
                }) { Text("Sair") }
            },
            dismissButton = { TextButton(onClick = { pending = null }) { Text("Cancelar") } },
            title = { Text("Sair deste aparelho?") },
            text = { Text("O que ainda não foi sincronizado se perde: sincronize antes, com internet.") },
        )
        else -> AlertDialog(
            onDismissRequest = { if (!busy) pending = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        busy = true
                        error = null
                        scope.launch {
                            safe {
                                when (action) {
                                    Action.EMAIL -> account.changeEmail(password, newEmail)
                                    Action.PASSWORD -> account.changePassword(password, newPassword)
                                    else -> words = account.newRecoveryWords(password)
                                }
                            }.onSuccess {
                                done = when (action) {
                                    Action.EMAIL -> "E-mail trocado.".also { newEmail = "" }
                                    Action.PASSWORD -> "Senha trocada.".also { newPassword = ""; repeat = "" }
                                    else -> null
                                }
                                pending = null
                            }.onFailure { error = it.userMessage() }
                            password = ""
                            busy = false
                        }
                    },
                    enabled = !busy && password.isNotEmpty(),
                ) { Text("Confirmar") }
            },
            dismissButton = { TextButton(onClick = { pending = null }, enabled = !busy) { Text("Cancelar") } },
            title = {
                Text(
                    when (action) {
                        Action.EMAIL -> "Trocar e-mail"
                        Action.PASSWORD -> "Trocar senha"
                        else -> "Gerar novas palavras de recuperação"
                    },
                )
            },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = password,
                        onValueChange = { password = it.take(256) },
                        label = { Text("Senha atual") },
                        visualTransformation = PasswordVisualTransformation(),
                        singleLine = true,
                    )
                    ErrorText(error)
                }
            },
        )
    }
}
