/*
 * Shows the app version as a tappable line that starts the update flow held in the container's
 * Updater, and renders that flow's state. The Updater exposes its progress as a state flow. This
 * composable collects it, appends progress to the version text, and opens a dialog for the end
 * states and for the install permission request. Every dialog button calls back into the Updater
 * through dismiss or allow, so all state changes happen there.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.obtetix.android.BuildConfig
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Updater
import kotlinx.coroutines.launch

/**
 * The version row: a tap asks the server for a newer version through the [Updater], which downloads
 * and checks it and hands it to the device's installer. The dialogs tell the outcome, or ask to let
 * this app install updates ("Permitir" opens the device's setting; back from it, the install goes on).
 */
@Composable
fun AppVersion(container: AppContainer) {
    val updater = container.updater
    // Recomposes on each state the Updater emits.
    val state by updater.state.collectAsState()
    val scope = rememberCoroutineScope()
    // While checking or downloading, taps are ignored, so a second check can't start on top of the
    // first.
    val busy = state is Updater.State.Checking || state is Updater.State.Downloading
    Text(
        "Versão ${BuildConfig.VERSION_NAME}" + when (val s = state) {
            Updater.State.Checking -> " · procurando atualização…"
            is Updater.State.Downloading -> " · baixando ${s.info.versionName ?: "a versão nova"}…"
            else -> ""
        },
        Modifier.clickable(enabled = !busy) { scope.launch { updater.check() } }.padding(vertical = 8.dp),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    // Calls install on every resume, including the return from the device setting opened by
    // Permitir; what install does in each state is decided by the Updater.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { updater.install() }

    when (val s = state) {
        // Up to date, failed and installing share one informational dialog; both OK and a tap
        // outside it call dismiss, and the installing text falls back to versionCode when there is
        // no versionName.
        Updater.State.UpToDate, is Updater.State.Failed, is Updater.State.Installing -> AlertDialog(
            onDismissRequest = updater::dismiss,
            confirmButton = { TextButton(onClick = updater::dismiss) { Text("OK") } },
            title = { Text("Atualização") },
            text = {
                Text(
                    when (s) {
                        is Updater.State.Failed -> s.message
                        is Updater.State.Installing -> "A versão ${s.info.versionName ?: s.info.versionCode} foi entregue ao instalador do aparelho."
                        else -> "Você já está na versão mais nova."
                    },
                )
            },
        )
        is Updater.State.NeedsPermission -> AlertDialog(
            onDismissRequest = updater::dismiss,
            confirmButton = { TextButton(onClick = updater::allow) { Text("Permitir") } },
            dismissButton = { TextButton(onClick = updater::dismiss) { Text("Depois") } },
            title = { Text("Atualizar o Obtetix") },
            text = {
                Text(
                    "A versão ${s.info.versionName ?: s.info.versionCode} foi baixada e conferida. " +
                        "Para instalar, permita que o Obtetix instale atualizações neste aparelho.",
                )
            },
        )
        else -> Unit
    }
}
