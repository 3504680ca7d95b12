package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.ShopList
import retrofit2.Response

// Pede a lista informando a versão atual; 204 = não mudou.
internal suspend fun shoppingListRefresh(
    c: AppContainer, id: String, current: ShopList,
): Response<ShopList> = c.api.shopListIfChanged(id, current.version)
