/*
 * Turns the chosen set into a list for the share body, so each id appears once, and returns the
 * list the API answers with.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.ShareShopList
import app.obtetix.android.data.ShopList

internal suspend fun shareDialogShare(c: AppContainer, list: ShopList, chosen: MutableState<Set<String>>): ShopList =
    c.api.shareShopList(list.id, ShareShopList(chosen.value.toList()))
