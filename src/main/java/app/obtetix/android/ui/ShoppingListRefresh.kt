package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.ShopList
import unnamed.MaybeChanged

// Pede a lista informando a versão atual.
private suspend fun shoppingListRefresh(
    c: AppContainer, id: String, current: ShopList,
): MaybeChanged<ShopList> = c.api.shopListIfChanged(id, current.version)
