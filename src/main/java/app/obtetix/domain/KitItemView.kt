package app.obtetix.domain

import kotlinx.datetime.LocalDate

/** Item de kit com nome do produto, validade e status já resolvidos. */
data class KitItemView(
    val index: Int,
    val item: KitItem,
    val productName: String?,
    val expiry: LocalDate?,
    val status: String,
)
