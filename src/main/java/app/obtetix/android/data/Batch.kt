/*
 * Models one stock batch for kotlinx.serialization, mapping snake_case JSON keys onto Kotlin
 * properties through @SerialName. When a key is missing from the input, decoding fills in the
 * declared default, so a sparse payload still yields a Batch. Nothing here validates or parses the
 * values.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Quantities, cost and dates are kept as strings, so any arithmetic or date handling must parse
 * them first. Quantity and initialQuantity default to "0" and status defaults to "ok", while the
 * nullable properties default to null.
 */
@Serializable
data class Batch(
    val id: String,
    val product: String,
    @SerialName("product_name") val productName: String = "",
    @SerialName("lot_number") val lotNumber: String = "",
    val quantity: String = "0",
    @SerialName("purchase_date") val purchaseDate: String? = null,
    @SerialName("expiry_date") val expiryDate: String? = null,
    @SerialName("effective_expiry") val effectiveExpiry: String? = null,
    @SerialName("days_to_expiry") val daysToExpiry: Int? = null,
    val status: String = "ok",
    val location: String? = null,
    @SerialName("location_name") val locationName: String? = null,
    @SerialName("unit_cost") val unitCost: String? = null,
    @SerialName("opened_at") val openedAt: String? = null,
    val supplier: String? = null,
    @SerialName("supplier_name") val supplierName: String? = null,
    @SerialName("supplier_cnpj") val supplierCnpj: String? = null,
    @SerialName("invoice_number") val invoiceNumber: String = "",
    @SerialName("invoice_url") val invoiceUrl: String? = null,
    @SerialName("invoice_type") val invoiceType: String? = null,
    val notes: String = "",
    @SerialName("initial_quantity") val initialQuantity: String = "0",
    @SerialName("serial_number") val serialNumber: String = "",
    @SerialName("asset_tag") val assetTag: String = "",
    @SerialName("manufacture_date") val manufactureDate: String? = null,
    @SerialName("warranty_until") val warrantyUntil: String? = null,
    @SerialName("next_maintenance") val nextMaintenance: String? = null,
)
