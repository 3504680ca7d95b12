/*
 * Calls the container API's anvisa request with the query's current text, whitespace-trimmed.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer

internal suspend fun loadAnvisaOverview(container: AppContainer, query: MutableState<String>) = container.api.anvisa(query.value.trim())
