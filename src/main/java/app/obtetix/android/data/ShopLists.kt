/*
 * Wraps shopping lists under a results key; an absent key decodes as empty.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class ShopLists(
    val results: List<ShopList> = emptyList(),
)
