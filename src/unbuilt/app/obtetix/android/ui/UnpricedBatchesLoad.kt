/*
 * Forwards every argument unchanged, in the same order, to unpricedBatchesScreenLoad and returns
 * once that suspend call finishes. It does no work of its own.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer

internal suspend fun unpricedBatchesLoad(
    loading: MutableState<*>,
    container: AppContainer,
    saved: MutableMap<String, Pair<String, String?>>,
    data: MutableState<*>,
    remainingState: MutableState<*>,
    error: MutableState<*>,
): Unit = unpricedBatchesScreenLoad(loading, container, saved, data, remainingState, error)
