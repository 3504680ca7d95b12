/*
 * Reads the account's autonomy settings and puts the result into a shared Compose state, so
 * everything reading that state sees the loaded value.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.domain.AutonomyData
import kotlinx.coroutines.CoroutineScope

/** Loads the autonomy settings into the settings state. */
internal class AutonomySettingsLoad(
    private val container: AppContainer,
    private val settingsDelegate: androidx.compose.runtime.MutableState<AutonomyData?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loaded = container.account.autonomy.settings()
        // This is set only after the read returns, so if settings() throws, the state keeps its
        // earlier value.
        settingsDelegate.value = loaded
    }
}
