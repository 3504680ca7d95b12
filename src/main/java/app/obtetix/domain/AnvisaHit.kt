/*
 * Pairs a ProductView with a matched AnvisaAlert, its lots, and review details.
 */
package app.obtetix.domain

data class AnvisaHit(
    val product: ProductView,
    val alert: AnvisaAlert,
    val level: String,
    val lots: List<String>,
    val status: String,
    val reviewedBy: String?,
    val reviewedAt: String?,
) {
    /**
     * Joins both ids with a colon, e.g. ids 7 and 3 give "7:3".
     */
    val id: String get() = "${product.id}:${alert.id}"
}
