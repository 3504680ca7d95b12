package app.obtetix.android.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.obtetix.android.data.AnvisaMatch
import app.obtetix.android.data.AnvisaOverview
import app.obtetix.android.data.AppContainer
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

// Row content for one match of either lazy list (pending or reviewed).
fun MatchItemContent(
        items: List<Any?>,
        overview: AnvisaOverview,
        onProduct: (String) -> Unit,
        coroutineScope: CoroutineScope,
        container: AppContainer,
        data: MutableState<AnvisaOverview?>,
        error: MutableState<String?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val match = items[index] as AnvisaMatch
        MatchCard(match, overview.canReview, onProduct) { m, a -> review(coroutineScope, container, data, error, m, a) }
}
