package app.obtetix.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.AdminUser
import app.obtetix.android.data.AdminUserResult
import app.obtetix.android.data.AdminUsers
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.NewUser
import app.obtetix.android.data.brDateTime
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** A pending confirmation of the user screen: [action] says what to do ("revoke:<token id>" or an action). */
data class ConfirmRequest(val action: String, val message: String)

/** The admin home's cards. */
internal val ADMIN_ENTRIES = listOf(
    AdminEntry("Usuários", "Contas, senhas e acessos", Icons.Outlined.Group, "admin/users"),
    AdminEntry("Tentativas de login", "Bloqueios por senha errada", Icons.Outlined.Lock, "admin/attempts"),
)

/** The user actions of the user screen: (action, button, confirmation). */
private val USER_ACTIONS = listOf(
    Triple("reset-password", "Redefinir senha", "Redefinir a senha? Uma senha provisória será criada."),
    Triple("reset-mfa", "Redefinir MFA", "Redefinir o segundo fator? A pessoa terá que configurá-lo de novo."),
    Triple("logout", "Derrubar sessões", "Encerrar todas as sessões abertas deste usuário?"),
    Triple("unlock", "Desbloquear", "Desbloquear este usuário?"),
)

/** Readable device from a browser or app user agent, e.g. "Chrome no Android". */
fun deviceName(userAgent: String): String {
    val system = listOf("iPhone", "iPad", "Android", "Windows", "Mac", "Linux").firstOrNull { it in userAgent }
    val browser = listOf("Edg/" to "Edge", "Firefox/" to "Firefox", "Chrome/" to "Chrome", "Safari/" to "Safari", "okhttp" to "App")
        .firstOrNull { it.first in userAgent }?.second
    return when {
        system != null && browser != null -> "$browser no $system"
        else -> system ?: browser ?: userAgent.take(40).ifBlank { "Aparelho desconhecido" }
    }
}

@Composable
fun AdminHomeScreen(onOpen: (String) -> Unit) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item {
            Text(
                "Só administradores veem esta área. Tudo o que for feito aqui fica registrado na auditoria.",
                Modifier.padding(bottom = 8.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        items(ADMIN_ENTRIES.size) { AdminHomeItemContent(ADMIN_ENTRIES, onOpen)(this, it) }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AdminUsersScreen(container: AppContainer, onUser: (Long) -> Unit) {
    var data by remember { mutableStateOf<AdminUsers?>(null) }
    var loading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    var creating by remember { mutableStateOf(false) }
    var created by remember { mutableStateOf<AdminUserResult?>(null) }
    val scope = rememberCoroutineScope()

    suspend fun load() {
        loading = true
        safe { loadAdminUsers(container) }
            .onSuccess { data = it; error = null }
            .onFailure { error = it.userMessage() }
        loading = false
    }
    LaunchedEffect(Unit) { load() }

    Box(Modifier.fillMaxSize()) {
        // The bottom padding keeps the last card clear of the floating button.
        LazyColumn(contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 96.dp)) {
            if (loading) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            item { ErrorText(error) }
            items(data?.results ?: emptyList(), key = { it.id }) { user ->
                Card(onClick = { onUser(user.id) }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Column(Modifier.padding(12.dp)) {
                        Text(fullName(user), fontWeight = FontWeight.SemiBold)
                        Text(
                            listOf(user.username, user.email, user.role, if (user.isActive) "" else "inativo")
                                .filter { it.isNotBlank() }.joinToString(" · "),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
        ExtendedFloatingActionButton(
            text = { Text("Novo usuário") },
            icon = { Icon(Icons.Outlined.PersonAdd, contentDescription = null) },
            onClick = { creating = true },
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
        )
    }

    if (creating) {
        var username by remember { mutableStateOf("") }
        var firstName by remember { mutableStateOf("") }
        var lastName by remember { mutableStateOf("") }
        var email by remember { mutableStateOf("") }
        val roles = data?.roles ?: emptyList()
        var role by remember { mutableStateOf(roles.firstOrNull().orEmpty()) }
        var busy by remember { mutableStateOf(false) }
        var formError by remember { mutableStateOf<String?>(null) }
        AlertDialog(
            onDismissRequest = { if (!busy) creating = false },
            confirmButton = {
                TextButton(onClick = {
                    busy = true
                    formError = null
                    scope.launch {
                        safe { container.api.adminCreateUser(NewUser(username.trim(), firstName.trim(), lastName.trim(), email.trim(), role)) }
                            .onSuccess { created = it; creating = false; load() }
                            .onFailure { formError = it.userMessage() }
                        busy = false
                    }
                }, enabled = !busy && username.isNotBlank()) { Text("Criar") }
            },
            dismissButton = { TextButton(onClick = { creating = false }, enabled = !busy) { Text("Cancelar") } },
            title = { Text("Novo usuário") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    OutlinedTextField(username, { username = it.take(150) }, label = { Text("Usuário (para entrar) *") }, singleLine = true)
                    OutlinedTextField(firstName, { firstName = it.take(150) }, label = { Text("Nome") }, singleLine = true)
                    OutlinedTextField(lastName, { lastName = it.take(150) }, label = { Text("Sobrenome") }, singleLine = true)
                    OutlinedTextField(email, { email = it.take(200) }, label = { Text("E-mail") }, singleLine = true)
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        roles.forEach { r -> FilterChip(selected = role == r, onClick = { role = r }, label = { Text(r) }) }
                    }
                    ErrorText(formError)
                }
            },
        )
    }
    // The temporary password is shown once, right after the user is created.
    created?.let { result ->
        AlertDialog(
            onDismissRequest = { created = null },
            confirmButton = { TextButton(onClick = { created = null }) { Text("Pronto") } },
            title = { Text(result.user.username) },
            text = { Text(result.tempPassword?.let { "Senha provisória: $it" } ?: "Usuário criado.") },
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AdminUserScreen(container: AppContainer, id: Long) {
    val userState = remember { mutableStateOf<AdminUser?>(null) }
    val user by userState
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    val infoState = remember { mutableStateOf<String?>(null) }
    var info by infoState
    val confirmState = remember { mutableStateOf<ConfirmRequest?>(null) }
    var confirm by confirmState
    var loading by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(id) {
        loading = true
        safe { loadAdminUser(container, id) }
            .onSuccess { userState.value = it }
            .onFailure { error = it.userMessage() }
        loading = false
    }

    // Runs a user action; a temporary password from the server is shown as the info line.
    fun act(action: String) = scope.launch {
        error = null
        info = null
        safe { adminUserAction(container, id, action) }
            .onSuccess { r ->
                userState.value = r.user
                info = r.tempPassword?.let { "Senha provisória: $it" } ?: "Feito."
            }
            .onFailure { error = it.userMessage() }
    }

    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item {
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            ErrorText(error)
            info?.let { Text(it, Modifier.padding(vertical = 8.dp), color = Ok) }
        }
        val u = user ?: return@LazyColumn
        item {
            Text(fullName(u), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(listOf(u.username, u.email, u.role).filter { it.isNotBlank() }.joinToString(" · "), style = MaterialTheme.typography.bodySmall)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Conta ativa", Modifier.weight(1f))
                Switch(u.isActive, onCheckedChange = { on ->
                    scope.launch {
                        error = null
                        safe { patchAdminUser(container, id, buildJsonObject { put("is_active", JsonPrimitive(on)) }) }
                            .onSuccess { userState.value = it }
                            .onFailure { error = it.userMessage() }
                    }
                })
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                USER_ACTIONS.forEach { (action, label, question) ->
                    OutlinedButton(onClick = { confirm = ConfirmRequest(action, question) }) { Text(label) }
                }
            }
        }
        item {
            SectionTitle("Acesso pelo app (celulares)")
            Text(
                "Cada login no app vale até 14 dias e se renova sozinho. Revogue para obrigar aquele celular a entrar de novo.",
                style = MaterialTheme.typography.bodySmall,
            )
            if (u.tokens.isEmpty()) Text("Nenhum acesso ativo pelo app.")
        }
        items(u.tokens, key = { it.id }) { token ->
            Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text("Entrou ${brDateTime(token.createdAt)}")
                    Text("Vale até ${brDateTime(token.expiresAt)}", style = MaterialTheme.typography.bodySmall)
                }
                TextButton(onClick = remember(token) { AdminRevokeAction(token, confirmState) }) { Text("Revogar") }
            }
            HorizontalDivider()
        }
        item {
            SectionTitle("Sessões abertas (web)")
            if (u.sessions.isEmpty()) Text("Nenhuma.", style = MaterialTheme.typography.bodySmall)
        }
        items(u.sessions, key = { it.id }) { s ->
            Column(Modifier.padding(vertical = 4.dp)) {
                Text(deviceName(s.userAgent))
                Text(
                    "${s.ip ?: "—"}${if (s.country.isNotBlank()) " · ${s.country}" else ""} · visto ${brDateTime(s.lastSeen)}",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            HorizontalDivider()
        }
        item {
            SectionTitle("Últimos logins")
            if (u.logins.isEmpty()) Text("Nenhum.", style = MaterialTheme.typography.bodySmall)
        }
        items(u.logins) { l ->
            Column(Modifier.padding(vertical = 4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The badge colour follows the result, even when the server gives a reason.
                    Badge(l.reason.ifBlank { if (l.ok) "ok" else "falhou" }, if (l.ok) Ok else Danger)
                    Text("  ${l.method} · ${brDateTime(l.at)}", style = MaterialTheme.typography.bodySmall)
                }
                Text(
                    "${l.ip ?: "—"}${if (l.country.isNotBlank()) " · ${l.country}" else ""} · ${deviceName(l.userAgent)}",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            HorizontalDivider()
        }
    }

    confirm?.let { request ->
        AlertDialog(
            onDismissRequest = { confirm = null },
            confirmButton = {
                TextButton(onClick = {
                    confirm = null
                    if (request.action.startsWith("revoke:")) {
                        scope.launch { revokeAndReportAdminUser(errorState, infoState, userState, container, id, request.action) }
                    } else {
                        act(request.action)
                    }
                }) { Text("Confirmar") }
            },
            dismissButton = { TextButton(onClick = { confirm = null }) { Text("Cancelar") } },
            title = { Text("Confirmar") },
            text = { Text(request.message) },
        )
    }
}

/** First and last name, or the username when both are blank. */
private fun fullName(u: AdminUser): String = "${u.firstName} ${u.lastName}".trim().ifBlank { u.username }
