package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Totais de uma lista de compras: itens, marcados, total do carrinho e itens sem preço. */
@Serializable
data class ShopTotals(
    val count: Int = 0,
    val checked: Int = 0,
    @SerialName("cart_total") val cartTotal: String = "0",
    val unpriced: Int = 0,
)
