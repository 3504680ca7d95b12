/*
 * Holds one shopping list decoded by kotlinx.serialization; snake_case keys map to camelCase
 * properties, and defaults fill any absent field.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopList(
    val id: String,
    val name: String,
    val status: String = "aberta",
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("finished_at") val finishedAt: String? = null,
    val supplier: String? = null,
    val totals: ShopTotals = ShopTotals(),
    val items: List<ShopItem> = emptyList(),
    val version: String = "",
    val owner: Person? = null,
    @SerialName("shared_with") val sharedWith: List<Person> = emptyList(),
    @SerialName("can_manage") val canManage: Boolean = false,
) {
    /**
     * Open only for the exact string "aberta", the default; any other status reads as closed.
     */
    val isOpen: Boolean get() = status == "aberta"
}
