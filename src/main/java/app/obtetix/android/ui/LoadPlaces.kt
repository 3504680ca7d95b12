package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.domain.PlaceView

/**
 * Suspends while it fetches the account's place list and returns it unchanged.
 */
internal suspend fun loadPlaces(container: AppContainer): List<PlaceView> =
    container.account.places.list()
