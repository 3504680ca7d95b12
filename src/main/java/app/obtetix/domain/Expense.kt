package app.obtetix.domain

import kotlinx.datetime.LocalDate

/** A cost entry. */
data class Expense(
    val date: LocalDate,
    val kind: String,
    val name: String,
    val supplier: String,
    val quantity: Dec,
    val unitPrice: Dec,
    val amount: Dec,
    val source: String,
    val productId: String? = null,
)
