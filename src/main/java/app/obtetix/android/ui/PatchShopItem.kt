/*
 * Sends the given patch to the container's API for the item's id and returns the API's result
 * unchanged.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.ShopItem
import app.obtetix.android.data.ShopItemPatch
import app.obtetix.android.data.ShopItemResult

internal suspend fun patchShopItem(
  container: AppContainer,
  item: ShopItem,
  patch: ShopItemPatch,
): ShopItemResult = container.api.patchShopItem(item.id, patch)
