/*
 * Builds the family screen as one scrolling list: the family name, an account card, sync status
 * with a way to sign in again, the member list, an invite card shown only to admins, and record
 * shortcuts. All screen state lives in remembered Compose state, and one LaunchedEffect fills the
 * member names and the member list when the screen first enters composition. The invite and
 * re-login work is done by the suspend helpers submitInvite and submitPassword. Those helpers get
 * the MutableState holders themselves, not plain values, so they can write their results back to
 * the screen. Every navigation goes out through onOpenEntry as a route string.
 */
package app.obtetix.android.ui

import android.content.Intent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.AdminPanelSettings
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material.icons.outlined.Sync
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

import app.obtetix.android.BuildConfig
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.SyncStatus
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import app.obtetix.net.Member

import java.text.DateFormat
import java.util.Date

import kotlinx.coroutines.launch

/**
 * Role key to label. mapOf keeps insertion order, so the invite chips always show admin, membro,
 * leitura in that order. A role missing from this map shows an empty label on the account card.
 */
internal val ROLE_LABELS = mapOf("admin" to "Administrador", "membro" to "Membro", "leitura" to "Somente leitura")

/**
 * Record shortcuts shown to every user under "Cadastros". For admins, ADMIN_ENTRY is added after
 * the last of them, so the admin area always comes last.
 */
private val ENTRIES = listOf(
    Entry("Movimentações", "Histórico de entradas e saídas", Icons.Outlined.SwapHoriz, "admin/movements"),
    Entry("Categorias", "Grupos de produtos", Icons.Outlined.Category, "admin/records/categories"),
    Entry("Locais", "Onde as coisas ficam guardadas", Icons.Outlined.Inventory2, "admin/records/locations"),
    Entry("Lojas e fornecedores", "Onde você compra", Icons.Outlined.Storefront, "admin/records/suppliers"),
)
private val ADMIN_ENTRY = Entry("Administração", "Usuários e tentativas de login", Icons.Outlined.AdminPanelSettings, "admin")

/** Family screen: account, sync status, members, invites and record shortcuts. */
@Composable
fun FamilyScreen(container: AppContainer, onOpenEntry: (String) -> Unit) {
    // Needed only for the share chooser, which starts an activity from the invite card.
    val context = LocalContext.current
    // Coroutines launched from this scope are cancelled when FamilyScreen leaves composition, and
    // an invite request still in progress is cancelled with them.
    val scope = rememberCoroutineScope()
    // Collected as state so the sync card and its buttons recompose whenever the account publishes
    // a new status or the session's login need changes.
    val sync by container.account.sync.collectAsState()
    val needsLogin by container.session.needsLogin.collectAsState()
    // null means "not loaded". It stays null after a failed load, and memberItems then gets an
    // empty list, so loading and failure both show no member rows.
    var members by remember { mutableStateOf<List<Member>?>(null) }
    // Keyed by user id. A member with no entry is shown by its e-mail.
    val namesState = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    var names by namesState
    var membersError by remember { mutableStateOf<String?>(null) }
    var inviteRole by remember { mutableStateOf("membro") }
    // The holder is kept alongside the delegate because submitInvite takes the MutableState
    // itself.
    val inviteLinkState = remember { mutableStateOf<String?>(null) }
    val inviteLink by inviteLinkState
    val inviteErrorState = remember { mutableStateOf<String?>(null) }
    var inviteError by inviteErrorState
    var passwordPromptVisible by remember { mutableStateOf(false) }
    // Read once per composition from the account's role string (the same test as Me.isAdmin). Only
    // "admin" unlocks the invite card and the admin area's entry below.
    val isAdmin = container.account.role == "admin"

    // The Unit key runs this once each time the screen enters composition. Names are read before
    // the network load, so member rows can show names as soon as members arrive. A failure only
    // sets membersError and does not stop the rest of the screen.
    LaunchedEffect(Unit) {
        names = container.account.memberNames()
        safe { loadMembers(container) }
            .onSuccess { members = it }
            .onFailure { membersError = it.userMessage() }
    }

    // Item order here is the on-screen order: header, account, general entries, sync, people,
    // invite (admin only), records.
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            Text(container.account.familyName(), style = MaterialTheme.typography.headlineSmall)
        }
        item {
            Card(onClick = { onOpenEntry("account") }, modifier = Modifier.fillMaxWidth()) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Outlined.AccountCircle, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                    Spacer(Modifier.width(16.dp))
                    Column(Modifier.weight(1f)) {
                        Text("Minha conta", fontWeight = FontWeight.SemiBold)
                        // An unknown role gives null, which the text below turns into an empty
                        // string after the last separator.
                        val roleLabel = ROLE_LABELS[container.account.role]
                        Text(
                            "${container.account.displayName} · ${container.account.saved?.email} · ${roleLabel ?: ""}",
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Icon(Icons.Default.ChevronRight, contentDescription = null)
                }
            }
        }
        // Built on every recomposition because the about entry includes the app version from
        // BuildConfig.
        entryItems(
            listOf(
                Entry("Lugares da família", "Pontos de encontro, abrigos, saúde: para onde ir", Icons.Outlined.Place, "places"),
                Entry("Sobre e créditos", "Versão ${BuildConfig.VERSION_NAME}, fontes e software livre", Icons.Outlined.Info, "about"),
            ),
            onOpenEntry,
        )
        item {
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Outlined.Sync, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                        Spacer(Modifier.width(8.dp))
                        Text("Sincronização", fontWeight = FontWeight.SemiBold)
                    }
                    // Example: Done with pulled=3, pushed=1 and no rejected blocks reads "Em dia
                    // (10:42): 3 recebidos, 1 enviados.". With 2 rejected blocks, " 2 bloco(s)
                    // adulterado(s) recusado(s)." is added, because the if expression is the last
                    // term of the concatenation.
                    val copy = when (val status = sync) {
                        SyncStatus.Idle -> "Ainda não sincronizou nesta abertura."
                        SyncStatus.Running -> "Sincronizando…"
                        is SyncStatus.Done -> "Em dia (${time(status.at)}): ${status.report.pulled} recebidos, " +
                            "${status.report.pushed} enviados." +
                            if (status.report.rejected.isNotEmpty()) {
                                " ${status.report.rejected.size} bloco(s) adulterado(s) recusado(s)."
                            } else {
                                ""
                            }
                        is SyncStatus.Offline -> "Sem sincronizar (${time(status.at)}): ${status.message}"
                    }
                    Text(copy, style = MaterialTheme.typography.bodySmall)
                    Text(
                        "Tudo é cifrado neste aparelho antes de sair; o servidor guarda só blocos ilegíveis.",
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // An expired session replaces the sync button with a button that opens
                    // PasswordDialog, so no manual sync is offered until the user signs in again.
                    if (needsLogin) {
                        Button(onClick = { passwordPromptVisible = true }) {
                            Text("Entrar de novo para sincronizar")
                        }
                    } else {
                        // Disabled while a sync is Running, so this button can't start a second
                        // one on top of it.
                        OutlinedButton(
                            onClick = { container.account.syncNow() },
                            enabled = sync != SyncStatus.Running,
                        ) {
                            Text("Sincronizar agora")
                        }
                    }
                }
            }
        }
        item {
            Text("Pessoas", style = MaterialTheme.typography.titleMedium)
        }
        // Shown only after the initial load failed. The message comes from userMessage on the
        // caught failure.
        membersError?.let { message ->
            item {
                Text("Lista de pessoas só com internet: $message", style = MaterialTheme.typography.bodySmall)
            }
        }
        // Gets the names holder, not a snapshot, so rows follow later changes to the names map.
        memberItems(members ?: emptyList(), namesState)
        // Gated on the role string read at composition, so a role change shows up only on a later
        // recomposition.
        if (isAdmin) {
            item {
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("Convidar alguém", fontWeight = FontWeight.SemiBold)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // One chip per role label. Selecting a chip only changes inviteRole,
                            // and that role is sent when "Gerar convite" is pressed.
                            ROLE_LABELS.forEach { (key, label) ->
                                FilterChip(
                                    selected = inviteRole == key,
                                    onClick = { inviteRole = key },
                                    label = { Text(label) },
                                )
                            }
                        }
                        Text(
                            "O link vale uma vez, por 7 dias. Mande por um canal de confiança: quem tiver o link entra na família.",
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // The old error is cleared before the request starts, so a stale message
                        // isn't shown while a new invite is being made. The previous link stays
                        // shown until submitInvite writes a new value.
                        Button(onClick = {
                            inviteError = null
                            scope.launch {
                                submitInvite(container, inviteRole, inviteLinkState, inviteErrorState)
                            }
                        }) {
                            Text("Gerar convite")
                        }
                        // Copied into a local val so the null check can smart-cast it. A delegated
                        // property can't be smart-cast.
                        val link = inviteLink
                        if (link != null) {
                            Text(link, style = MaterialTheme.typography.bodySmall)
                            // Opens the system share sheet with a plain-text message containing
                            // the link. The chooser lets the user pick the channel for each send.
                            OutlinedButton(onClick = {
                                context.startActivity(
                                    Intent.createChooser(
                                        Intent(Intent.ACTION_SEND).setType("text/plain")
                                            .putExtra(Intent.EXTRA_TEXT, "Convite para a família no Obtetix: $link"),
                                        "Enviar convite",
                                    ),
                                )
                            }) {
                                Text("Enviar…")
                            }
                        }
                        ErrorText(inviteError)
                    }
                }
            }
        }
        item {
            Text("Cadastros", style = MaterialTheme.typography.titleMedium)
        }
        // An admin also gets the way into the admin area.
        entryItems(if (isAdmin) ENTRIES + ADMIN_ENTRY else ENTRIES, onOpenEntry)
    }

    // Shown over the list, outside the LazyColumn. Both Cancel and a successful sign-in close it
    // through the same callback.
    if (passwordPromptVisible) {
        PasswordDialog(container, onDismiss = { passwordPromptVisible = false })
    }
}

/** Asks for the password again when the server session has expired. */
@Composable
private fun PasswordDialog(container: AppContainer, onDismiss: () -> Unit) {
    // Tied to the dialog's composition, so closing the dialog cancels a submitPassword that hasn't
    // finished.
    val scope = rememberCoroutineScope()
    // All three holders are passed to submitPassword, which reads the password and writes the
    // error and busy flags. For that reason they stay as MutableState objects rather than only
    // delegates.
    val passwordState = remember { mutableStateOf("") }
    var password by passwordState
    val busyState = remember { mutableStateOf(false) }
    var busy by busyState
    val errorState = remember { mutableStateOf<String?>(null) }
    val error by errorState
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    busy = true
                    // busy is cleared after both success and failure, so the button is enabled
                    // again for a retry. After a failure the error text stays shown while the user
                    // retries.
                    scope.launch { submitPassword(container, passwordState, onDismiss, errorState, busyState) }
                },
                enabled = !busy && password.isNotEmpty(),
            ) {
                Text("Entrar")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Cancelar")
            }
        },
        title = { Text("Entrar para sincronizar") },
        text = {
            Column {
                Text(
                    "A sessão no servidor venceu. Seus dados neste aparelho continuam aqui.",
                    style = MaterialTheme.typography.bodySmall,
                )
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    label = { Text("Senha") },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )
                ErrorText(error)
            }
        },
    )
}

/**
 * Formats epoch milliseconds as a short clock time, using the device's default locale and time
 * zone. The date is not shown.
 */
private fun time(at: Long): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(at))
