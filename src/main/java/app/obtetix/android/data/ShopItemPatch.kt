package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Partial update to apply to a [ShopItem]. Fields left null are omitted
 * when serialized.
 */
@Serializable
data class ShopItemPatch(
    val checked: Boolean? = null,
    val quantity: String? = null,
    @SerialName("bought_quantity")
    val boughtQuantity: String? = null,
    @SerialName("unit_price")
    val unitPrice: String? = null,
    val notes: String? = null,
) {
    /** True when every field is null. */
    val isEmpty: Boolean
        get() = checked == null &&
            quantity == null &&
            boughtQuantity == null &&
            unitPrice == null &&
            notes == null

    /** Compose two patches left-to-right (later wins per field). */
    infix fun then(other: ShopItemPatch): ShopItemPatch = ShopItemPatch(
        checked = other.checked ?: checked,
        quantity = other.quantity ?: quantity,
        boughtQuantity = other.boughtQuantity ?: boughtQuantity,
        unitPrice = other.unitPrice ?: unitPrice,
        notes = other.notes ?: notes,
    )
}
