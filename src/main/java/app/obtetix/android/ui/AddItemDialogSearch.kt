package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.ShopSearch

// Busca itens pelo texto digitado, sem espaços nas pontas.
internal suspend fun addItemDialogSearch(c: AppContainer, q: MutableState<String>): ShopSearch =
    c.api.shopSearch(q.value.trim())
