/*
 * Holds one spending report: expenses between start and end, with totals, groupings, stock value
 * and rising prices.
 */
package app.obtetix.domain

import kotlinx.datetime.LocalDate

/**
 * Only average may be null; the other sums are always present.
 */
data class SpendingResult(
    val period: String,
    val kind: String,
    val start: LocalDate,
    val end: LocalDate,
    val rows: List<Expense>,
    val unit: String,
    val periods: List<SpendPeriod>,
    val total: Dec,
    val average: Dec?,
    val thisMonth: Dec,
    val byKind: List<SpendGroup>,
    val bySupplier: List<SpendGroup>,
    val byProduct: List<SpendGroup>,
    val stock: StockValue,
    val rising: List<RisingPrice>,
    val unpricedInPeriod: Int
)
