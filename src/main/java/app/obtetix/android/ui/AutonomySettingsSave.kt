/*
 * Writes the given autonomy settings through the account's autonomy store and then sets the shared
 * settings state to null.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.domain.AutonomyData

/** Saves the settings update and clears the settings state. */
internal class AutonomySettingsSave(
    private val container: AppContainer,
    private val data: AutonomyData,
    private val settingsDelegate: androidx.compose.runtime.MutableState<AutonomyData?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        container.account.autonomy.saveSettings(data)
        // This is cleared only after the save returns, so a save that throws leaves the state as
        // it was.
        settingsDelegate.value = null
    }
}
