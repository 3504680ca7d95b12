/*
 * Bundles a batch's raw data with its optional product, quantity, expiry date and status text.
 */
package app.obtetix.domain

import kotlinx.datetime.LocalDate

data class BatchView(
    val id: String,
    val data: BatchData,
    val product: ProductView?,
    val quantity: Dec,
    val effectiveExpiry: LocalDate?,
    val daysToExpiry: Int?,
    val status: String,
)
