/*
 * Describes a new batch, with fields mapped to snake_case serialized names; quantity and unit cost
 * are carried as strings.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Expiry date, location, unit cost and supplier may be null, while lot and invoice numbers default
 * to empty strings.
 */
@Serializable
data class BatchCreate(
    val product: String,
    @SerialName("initial_quantity") val initialQuantity: String,
    @SerialName("expiry_date") val expiryDate: String? = null,
    @SerialName("purchase_date") val purchaseDate: String,
    @SerialName("lot_number") val lotNumber: String = "",
    val location: String? = null,
    @SerialName("unit_cost") val unitCost: String? = null,
    val supplier: String? = null,
    @SerialName("invoice_number") val invoiceNumber: String = "",
)
