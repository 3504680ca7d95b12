/*
 * Fetches shopping suggestions from the API and returns them unchanged.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Suggestions

internal suspend fun loadShoppingSuggestions(container: AppContainer): Suggestions {
    return container.api.shopSuggestions()
}
