package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Me

/** Loads the current user through the API. */
suspend fun AppContainer.loadMe(): Me = api.me()
