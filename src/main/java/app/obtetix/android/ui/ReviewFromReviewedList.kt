package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AnvisaMatch
import app.obtetix.android.data.AnvisaOverview
import app.obtetix.android.data.AppContainer
import kotlinx.coroutines.CoroutineScope

/**
 * Passes every argument unchanged to review; only the function name differs from
 * reviewFromPendingList.
 */
internal fun reviewFromReviewedList(scope: CoroutineScope, container: AppContainer, data: MutableState<AnvisaOverview?>, error: MutableState<String?>, match: AnvisaMatch, action: String) = review(scope, container, data, error, match, action)
