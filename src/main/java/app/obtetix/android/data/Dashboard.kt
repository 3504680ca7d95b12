package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Condensado: lotes vencidos e a vencer, estoque baixo. */
@Serializable
data class Dashboard(
    @SerialName("warning_days") val warningDays: Int = 30,
    @SerialName("total_products") val totalProducts: Int = 0,
    @SerialName("total_batches") val totalBatches: Int = 0,
    val expired: List<Batch> = emptyList(),
    val expiring: List<Batch> = emptyList(),
    @SerialName("low_stock") val lowStock: List<LowStock> = emptyList(),
    @SerialName("anvisa_pending") val anvisaPending: Int = 0,
    @SerialName("month_spent") val monthSpent: String? = null,
    @SerialName("rising") val rising: Int? = null,
    @SerialName("unpriced") val unpriced: Int? = null,
)
