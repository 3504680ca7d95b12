/*
 * Drives account sign-in, sign-up and password recovery, then family setup, as Compose screens
 * over the shared AppContainer. LoginScreen switches between four modes kept in saveable state.
 * While account.pendingWords holds a list, it shows RecoveryWordsScreen in place of everything
 * else, and the session is entered only when that list is cleared. AccountForm is shared by all
 * three account modes: it checks the input, stores the normalized server URL in container.store,
 * then runs the caller's suspend onSubmit inside safe and shows userMessage on failure.
 * FamilySetupScreen runs createFamily or joinFamily through a local helper and enters the session
 * on success.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.launch

/** Ecrã de conta (entrar / criar / recuperar). */
@Composable
fun LoginScreen(container: AppContainer) {
    // rememberSaveable keeps the chosen mode across configuration changes, since enums are
    // Serializable, so rotating the device does not send the user back to WELCOME.
    var mode by rememberSaveable { mutableStateOf(Mode.WELCOME) }
    // collectAsState recomposes this screen whenever the account sets or clears pendingWords; a
    // non-null list takes over the whole screen below.
    val pendingWords by container.account.pendingWords.collectAsState()

    // Depois de criar conta, mostra as palavras de recuperação uma vez; só depois entra na sessão.
    pendingWords?.let { words ->
        RecoveryWordsScreen(words = words, onContinue = {
            container.account.pendingWords.value = null
            container.session.enter(container.account.family != null)
        })
        // The early return leaves the title and the form out of composition while the words are
        // shown, so AccountForm's remembered field state is discarded at that point.
        return
    }

    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding().imePadding()
            .verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(24.dp))
        Icon(Icons.Default.Shield, contentDescription = null, modifier = Modifier.size(56.dp), tint = MaterialTheme.colorScheme.primary)
        Text("Obtetix", style = MaterialTheme.typography.headlineMedium)

        // Each branch renders its own body; every mode except WELCOME gets an onBack that returns
        // to WELCOME.
        when (mode) {
            Mode.WELCOME -> {
                Text(
                    "O estoque e o plano da sua família, cifrados de ponta a ponta. Funciona sem internet; o " +
                        "servidor só guarda uma cópia que ninguém além da sua família consegue ler.",
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(8.dp))
                Button(onClick = { mode = Mode.LOGIN }, modifier = Modifier.fillMaxWidth().height(48.dp)) {
                    Text("Entrar com conta")
                }
                OutlinedButton(onClick = { mode = Mode.SIGNUP }, modifier = Modifier.fillMaxWidth().height(48.dp)) {
                    Text("Criar conta")
                }
                TextButton(onClick = { mode = Mode.RECOVER }) { Text("Esqueci a senha") }
            }

            // Login order matters: if container.account.login throws, done() and session.enter are
            // skipped, so the fields keep their text and safe turns the exception into the form's
            // error. session.enter receives whether account.family is set after login.
            Mode.LOGIN -> {
                AccountForm(
                    container = container,
                    title = "Entrar",
                    confirm = false,
                    onBack = { mode = Mode.WELCOME },
                    onSubmit = { u, p, _, done ->
                        container.account.login(u, p)
                        done()
                        container.session.enter(container.account.family != null)
                    },
                )
            }

            // The minimum length stated here matches the 10-character check AccountForm runs on
            // submit.
            Mode.SIGNUP -> {
                Text(
                    "Escolha uma senha forte (10 ou mais caracteres). Ela não pode ser trocada por e-mail: " +
                        "se esquecer, só as 24 palavras de recuperação devolvem o acesso.",
                    style = MaterialTheme.typography.bodySmall,
                )
                // Signup never calls session.enter itself. Once pendingWords becomes non-null,
                // LoginScreen swaps to RecoveryWordsScreen, and that screen's onContinue clears
                // the words and enters the session.
                AccountForm(
                    container = container,
                    title = "Criar conta",
                    confirm = true,
                    onBack = { mode = Mode.WELCOME },
                    onSubmit = { u, p, _, done ->
                        container.account.signup(u, p) // ao acabar, mostra as 24 palavras
                        done()
                    },
                )
            }

            // The recovery text is passed as typed, up to 400 characters. Note the argument order:
            // recover takes the words before the new password, unlike the order of the onSubmit
            // lambda.
            Mode.RECOVER -> {
                AccountForm(
                    container = container,
                    title = "Redefinir senha",
                    confirm = true,
                    recover = true,
                    onBack = { mode = Mode.WELCOME },
                    onSubmit = { u, p, words, done ->
                        container.account.recover(u, words, p)
                        done()
                        container.session.enter(container.account.family != null)
                    },
                )
            }
        }
        // The app version is drawn below the body in every mode, including WELCOME.
        AppVersion(container)
    }
}

/**
 * Screen states of LoginScreen; only WELCOME offers buttons into the other three.
 */
private enum class Mode { WELCOME, LOGIN, SIGNUP, RECOVER }

/**
 * confirm adds the repeat-password field and the match and length checks. recover adds the 24-word
 * field. onSubmit receives an onDone callback that it must call once its account call succeeds, so
 * that the secret fields are wiped; on failure, the fields keep what was typed.
 */
@Composable
private fun AccountForm(
    container: AppContainer,
    title: String,
    confirm: Boolean,
    recover: Boolean = false,
    onBack: () -> Unit,
    onSubmit: suspend (username: String, password: String, recoveryWords: String, onDone: () -> Unit) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Only username and server are saveable. Password, confirmation and recovery words use plain
    // remember, so they are not written to saved state and reset whenever the form is recreated.
    var username by rememberSaveable { mutableStateOf(container.store.lastUser) }
    var password by remember { mutableStateOf("") }
    var confirmPass by remember { mutableStateOf("") }
    var recovery by remember { mutableStateOf("") }
    var showPass by remember { mutableStateOf(false) }
    // Starts from the stored server URL; edits stay local until a submit passes validation.
    var server by rememberSaveable { mutableStateOf(container.store.serverUrl) }
    var editServer by remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }

    // take(150) silently drops input past 150 characters instead of rejecting it.
    OutlinedTextField(
        value = username, onValueChange = { username = it.take(150) }, label = { Text("E-mail") },
        singleLine = true, modifier = Modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
    )
    // Shown only in recover mode. take(400) bounds the pasted phrase, and the Password keyboard
    // type is used alongside disabled autocorrect.
    if (recover) {
        OutlinedTextField(
            value = recovery, onValueChange = { recovery = it.take(400) }, label = { Text("Palavras de recuperação (24 palavras)") },
            minLines = 3, modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Password),
        )
    }
    // One transformation is shared by both password fields, so the eye icon reveals or hides the
    // password and its confirmation together.
    val transformation = if (showPass) VisualTransformation.None else PasswordVisualTransformation()
    OutlinedTextField(
        value = password, onValueChange = { password = it.take(256) }, label = { Text(if (recover) "Senha nova" else "Senha") },
        singleLine = true, modifier = Modifier.fillMaxWidth(),
        visualTransformation = transformation,
        trailingIcon = {
            IconButton(onClick = { showPass = !showPass }) {
                Icon(
                    if (showPass) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
                    contentDescription = if (showPass) "Ocultar senha" else "Mostrar senha",
                )
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = if (confirm) ImeAction.Next else ImeAction.Done,
        ),
    )
    if (confirm) {
        OutlinedTextField(
            value = confirmPass, onValueChange = { confirmPass = it.take(256) }, label = { Text("Repita a senha") },
            singleLine = true, modifier = Modifier.fillMaxWidth(),
            visualTransformation = transformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        )
    }
    // O servidor só vira campo editável quando o usuário pede; até lá mostra o endereço atual.
    if (editServer) {
        // trim runs on every keystroke, so spaces can never be typed into the address, and
        // take(200) caps its length.
        OutlinedTextField(
            value = server, onValueChange = { server = it.trim().take(200) }, label = { Text("Servidor") },
            singleLine = true, modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
        )
    } else {
        TextButton(onClick = { editServer = true }) {
            Text("Servidor: " + container.store.serverUrl.removePrefix("https://"))
        }
    }
    ErrorText(error)

    // The checks here are shallow. For example, "a@b" with the password "x" enables login; length
    // and match are checked only on click, and only when confirm is set. For recover, the words
    // must be non-blank.
    val enabled = !busy && username.contains('@') && password.isNotEmpty() &&
        (!confirm || confirmPass.isNotEmpty()) && (!recover || recovery.isNotBlank())
    Button(
        enabled = enabled, modifier = Modifier.fillMaxWidth().height(48.dp),
        onClick = {
            if (confirm) {
                // Criar conta ou redefinir: a senha precisa ser igual nos dois e com no mínimo 10 caracteres.
                if (password != confirmPass) { error = "As senhas não são iguais."; return@Button }
                // The mismatch check runs first. With matching 9-character passwords, this line
                // sets the error and returns, so nothing is stored or sent.
                if (password.length < 10) { error = "A senha precisa ter pelo menos 10 caracteres."; return@Button }
            }
            val serverUrl = AppContainer.normalizeServer(server)
            if (serverUrl == null) { error = "O endereço do servidor deve começar com https://"; return@Button }
            container.store.serverUrl = serverUrl
            busy = true; error = null
            scope.launch {
                // By this point the normalized URL has already been written to store.serverUrl, so
                // it stays saved even if the request below fails.
                safe {
                    // The trailing lambda is onDone. It clears only the secret fields; username
                    // and server keep their values for the next attempt.
                    onSubmit(username, password, recovery) {
                        password = ""
                        confirmPass = ""
                        recovery = ""
                    }
                }.onFailure { error = it.userMessage() }
                // busy is reset on both success and failure, which re-enables the button and Back.
                busy = false
            }
        },
    ) {
        // The title is replaced by a spinner and a progress label for as long as the coroutine
        // runs.
        if (busy) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(12.dp))
                Text("Protegendo as chaves…")
            }
        } else {
            Text(title)
        }
    }
    // Back is disabled while a submit is in flight, so the mode cannot change mid-request.
    TextButton(onClick = onBack, enabled = !busy) { Text("Voltar") }
}

/** Escolha da família depois de entrar: criar uma nova ou entrar por convite. */
@Composable
fun FamilySetupScreen(container: AppContainer) {
    // Both actions and sign-out share this scope, which is cancelled when the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    // The family name and invite text are saveable, so typed text survives recreation.
    var familyName by rememberSaveable { mutableStateOf("") }
    var invite by rememberSaveable { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }

    // Roda a ação e, dando certo, entra na sessão; falhas viram mensagem na tela.
    fun run(block: suspend () -> Unit) {
        // busy is set before launching, so both action buttons disable on the same frame as the
        // click. The session is entered only when the block finishes without throwing.
        busy = true
        error = null
        scope.launch {
            // session.enter re-reads account.family after the block, passing whether a family is
            // now set.
            safe { block() }
                .onSuccess { container.session.enter(container.account.family != null) }
                .onFailure { error = it.userMessage() }
            busy = false
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding().imePadding()
            .verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text("Sua família", style = MaterialTheme.typography.headlineSmall)
        Text(
            "Os dados ficam numa família, com uma chave só dela. Crie a sua ou entre pela mensagem de " +
                "convite que alguém da família mandou.",
            style = MaterialTheme.typography.bodyMedium,
        )
        ElevatedCard(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Criar família", fontWeight = FontWeight.SemiBold)
                OutlinedTextField(
                    value = familyName, onValueChange = { familyName = it.take(60) }, label = { Text("Nome da família") },
                    singleLine = true, modifier = Modifier.fillMaxWidth(),
                )
                // The name is passed untrimmed; the enabled check only requires that it not be
                // blank, so "  x " is sent with its spaces.
                Button(
                    onClick = { run { container.account.createFamily(familyName) } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !busy && familyName.isNotBlank(),
                ) { Text("Criar família") }
            }
        }
        ElevatedCard(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Entrar por convite", fontWeight = FontWeight.SemiBold)
                // Trimming on each change removes the stray spaces and line breaks that pasting
                // often adds; take(300) caps the length.
                OutlinedTextField(
                    value = invite, onValueChange = { invite = it.trim().take(300) }, label = { Text("Mensagem de convite") },
                    singleLine = true, modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Uri),
                )
                // Requires a '#' in the invite text before the join can start; no other format
                // check happens here.
                Button(
                    onClick = { run { container.account.joinFamily(invite) } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !busy && invite.contains('#'),
                ) { Text("Entrar na família") }
            }
        }
        if (busy) {
            CircularProgressIndicator()
        }
        ErrorText(error)
        // Sign-out is not gated by busy and can start while a create or join is still running.
        TextButton(onClick = { scope.launch { container.signOut() } }) { Text("Sair da conta") }
    }
}

/** Etapa obrigatória após criar conta: anota as 24 palavras de recuperação. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RecoveryWordsScreen(words: List<String>, onContinue: () -> Unit) {
    // Plain remember means the checkbox resets whenever this screen is recreated, so the user must
    // tick it again.
    var saved by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Suas 24 palavras de recuperação", style = MaterialTheme.typography.headlineSmall)
        Text(
            "Anote em papel, nesta ordem, e guarde num lugar seguro. Elas são a ÚNICA forma de recuperar a " +
                "conta se você esquecer a senha: ninguém (nem o servidor) consegue redefinir. Não fotografe e " +
                "não guarde no celular.",
            style = MaterialTheme.typography.bodyMedium,
        )
        ElevatedCard(modifier = Modifier.fillMaxWidth()) {
            FlowRow(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Numbering starts at 1 for display. The fixed 140dp width makes FlowRow arrange
                // the words into even columns; for example, word index 0 shows as "1. " followed
                // by the word.
                words.forEachIndexed { i, w ->
                    Text(
                        "${i + 1}. $w",
                        modifier = Modifier.width(140.dp),
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Monospace,
                    )
                }
            }
        }
        // toggleable on the whole row makes the label tappable and gives accessibility services
        // one checkbox node.
        Row(
            modifier = Modifier.fillMaxWidth().toggleable(value = saved, role = Role.Checkbox, onValueChange = { saved = it }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null onCheckedChange leaves click handling to the row, so a single tap toggles the
            // value only once.
            Checkbox(checked = saved, onCheckedChange = null)
            Text("Anotei as 24 palavras em papel")
        }
        // Continue stays disabled until the box is ticked; onContinue is the only exit from this
        // screen.
        Button(enabled = saved, onClick = onContinue, modifier = Modifier.fillMaxWidth().height(48.dp)) { Text("Continuar") }
    }
}
