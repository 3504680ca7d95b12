/*
 * Sends one review action for a match to the API, identified by match id.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AnvisaMatch
import app.obtetix.android.data.AppContainer

internal suspend fun reviewMatchRequest(container: AppContainer, match: AnvisaMatch, action: String) = container.api.anvisaReview(match.id, action)
