package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Relatório de gastos do período: totais, agregações por tipo, fornecedor e produto,
 * valor do estoque e preços em alta.
 */
@Serializable
data class SpendingReport(
    val period: String = "12m",
    val kind: String = "",
    val start: String = "",
    val end: String = "",
    @SerialName("periods_choices") val periodsChoices: List<KeyLabel> = emptyList(),
    val kinds: List<KeyLabel> = emptyList(),
    val unit: String = "mês",
    val count: Int = 0,
    val total: String = "0",
    val average: String? = null,
    @SerialName("this_month") val thisMonth: String = "0",
    val periods: List<SpendPeriod> = emptyList(),
    @SerialName("by_kind") val byKind: List<SpendGroup> = emptyList(),
    @SerialName("by_supplier") val bySupplier: List<SpendGroup> = emptyList(),
    @SerialName("by_product") val byProduct: List<SpendGroup> = emptyList(),
    val stock: StockValue = StockValue(),
    val rising: List<RisingPrice> = emptyList(),
    @SerialName("unpriced_in_period") val unpricedInPeriod: Int = 0,
    @SerialName("alert_pct") val alertPct: Int = 15,
    @SerialName("ref_months") val refMonths: Int = 6,
    @SerialName("can_fill") val canFill: Boolean = false,
)
