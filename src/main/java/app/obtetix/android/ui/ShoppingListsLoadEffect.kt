/*
 * Fetches the shop's people from the API without changing them.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.People

internal suspend fun loadShopPeople(container: AppContainer): People {
    return container.api.shopPeople()
}
