/*
 * Serializable record tying a ShopItemPatch to the item and list ids it applies to.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class PendingPatch(
    val itemId: String,
    val listId: String,
    val patch: ShopItemPatch,
)
