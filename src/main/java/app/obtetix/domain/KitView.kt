/*
 * Combines a kit's stored data with its resolved item views, and derives counts and one overall
 * status. Every derived list is recomputed from items on each access, and status checks expired
 * items, then unpacked ones, then expiring items or a due review.
 */
package app.obtetix.domain

import kotlinx.datetime.LocalDate

data class KitView(
    val id: String,
    val data: KitData,
    val items: List<KitItemView>,
    val nextReview: LocalDate?,
) {
    val type: KitType get() = KitType.of(data.type)
    val total: Int get() = items.size
    val packed: Int get() = items.count { it.item.packed }
    val missing: List<KitItemView> get() = items.filter { !it.item.packed }
    val expiring: List<KitItemView> get() = items.filter { it.status == "vencendo" }
    val expired: List<KitItemView> get() = items.filter { it.status == "vencido" }

    /** Revisão pendente na data dada (ou sem revisão agendada). */
    fun reviewDue(date: LocalDate): Boolean = nextReview == null || nextReview <= date

    /** vencido > incompleto > atenção > ok. */
    fun status(date: LocalDate): String = when {
        expired.isNotEmpty() -> "vencido"
        missing.isNotEmpty() -> "incompleto"
        // A null nextReview counts as due, so a fully packed kit with no expired or expiring items
        // still reports "atencao" when no review is scheduled.
        expiring.isNotEmpty() || reviewDue(date) -> "atencao"
        else -> "ok"
    }
}
