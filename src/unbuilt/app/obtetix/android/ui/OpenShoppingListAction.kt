/*
 * A no-argument callback that, when invoked, passes the held shop list's id to onOpen.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.ShopList

private class OpenShoppingListAction(
  private val onOpen: (String) -> Unit,
  private val shopList: ShopList,
) : () -> Unit {
  override fun invoke() {
    onOpen(shopList.id)
  }
}
