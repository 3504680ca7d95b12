/*
 * Stores a new continuous-use record through the account's autonomy store and then sets the shared
 * add flag to false.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.domain.ContinuousUseData

/** Add continuous-use handler that persists to autonomy data. */
internal class AutonomyUseAdd(
    private val container: AppContainer,
    private val data: ContinuousUseData,
    private val addUseDelegate: androidx.compose.runtime.MutableState<Boolean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        container.account.autonomy.saveContinuousUse(null, data)
        // This is reset only after the save returns, so a save that throws leaves the flag true.
        addUseDelegate.value = false
    }
}
