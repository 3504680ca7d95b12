/*
 * Models one shopping-list item for kotlinx.serialization, mapping snake_case JSON keys to
 * properties through @SerialName. Quantities, prices and totals are kept as nullable strings
 * rather than numbers.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name are required when decoding; for example, JSON without a category decodes with
 * category "Outros" and categoryOrder 99.
 */
@Serializable
data class ShopItem(
    val id: String,
    val name: String,
    val category: String = "Outros",
    @SerialName("category_order") val categoryOrder: Int = 99,
    val unit: String = "un",
    val quantity: String? = null,
    val checked: Boolean = false,
    @SerialName("bought_quantity") val boughtQuantity: String? = null,
    @SerialName("unit_price") val unitPrice: String? = null,
    val notes: String = "",
    val product: String? = null,
    @SerialName("has_entry") val hasEntry: Boolean = false,
    val total: String? = null,
    @SerialName("checked_by") val checkedBy: String? = null,
    @SerialName("checked_by_me") val checkedByMe: Boolean = false,
    @SerialName("best_price") val bestPrice: PriceRef? = null,
)
