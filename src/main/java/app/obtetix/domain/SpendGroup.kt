/*
 * Keyed, labelled spending group: Dec total, count, pct, optional productId.
 */
package app.obtetix.domain

data class SpendGroup(
    val key: String,
    val label: String,
    val total: Dec,
    val count: Int,
    val pct: Int,
    val productId: String?,
)
