package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Um lote SEM preço. `hint`, quando presente, é uma referência de preço
 * opcional.
 */
@Serializable
data class UnpricedBatch(
    val id: String,
    val product: String,
    val name: String,
    val unit: String = "un",
    val quantity: String = "1",
    @SerialName("purchase_date") val purchaseDate: String = "",
    val supplier: String? = null,
    @SerialName("lot_number") val lotNumber: String = "",
    val hint: PriceRef? = null,
)
