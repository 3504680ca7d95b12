/*
 * Asks the API for people and returns its response unchanged.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.People

internal suspend fun shareDialogPeople(c: AppContainer): People =
    c.api.shopPeople()
