/*
 * Posts the item under the list's id and returns the list the API sends back.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AddShopItem
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.ShopList

internal suspend fun addItemDialogAdd(c: AppContainer, list: ShopList, body: AddShopItem): ShopList =
    c.api.addShopItem(list.id, body)
