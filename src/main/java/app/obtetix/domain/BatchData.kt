/*
 * Holds one batch record as plain serializable values, with the quantity, cost and dates kept as
 * strings, plus an optional FileRef for the invoice file.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

/**
 * When decoding, product, initial_quantity and purchase_date must be present; every other field
 * falls back to its default.
 */
@Serializable
data class BatchData(
    val product: String,
    val lot_number: String = "",
    val serial_number: String = "",
    val asset_tag: String = "",
    val initial_quantity: String,
    val purchase_date: String,
    val manufacture_date: String? = null,
    val expiry_date: String? = null,
    val opened_at: String? = null,
    val warranty_until: String? = null,
    val next_maintenance: String? = null,
    val unit_cost: String? = null,
    val supplier: String? = null,
    val invoice_number: String = "",
    val invoice: String? = null,
    val invoice_file: FileRef? = null,
    val location: String? = null,
    val notes: String = "",
)
