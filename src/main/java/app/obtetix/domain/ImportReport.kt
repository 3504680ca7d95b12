/*
 * Holds per-kind record counts from an import together with a list of warning messages.
 */
package app.obtetix.domain

data class ImportReport(
    val categories: Int,
    val locations: Int,
    val suppliers: Int,
    val products: Int,
    val batches: Int,
    val movements: Int,
    val adjustments: Int,
    val quotes: Int,
    val photos: Int,
    val invoices: Int,
    val warnings: List<String>,
)
