package app.obtetix.domain

import kotlinx.serialization.Serializable

/**
 * Shop list item. Field names are snake_case to match the serialized keys.
 */
@Serializable
data class ShopItemData(
    val list: String,
    val catalog_item: String? = null,
    val product: String? = null,
    val name: String,
    val category: String = "Outros",
    val category_order: Int = 99,
    val unit: String = "un",
    val quantity: String? = null,
    val checked: Boolean = false,
    val checked_by: String? = null,
    val checked_by_id: String? = null,
    val bought_quantity: String? = null,
    /** Price per unit, as a text amount. */
    val unit_price: String? = null,
    val notes: String = "",
    val batch: String? = null,
    val created_at: String = "",
)
