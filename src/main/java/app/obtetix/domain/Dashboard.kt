package app.obtetix.domain

/** Resumo: vencidos, a vencer e estoque baixo. */
data class Dashboard(
    val warningDays: Int,
    val totalProducts: Int,
    val totalBatches: Int,
    val expired: List<BatchView>,
    val expiring: List<BatchView>,
    val lowStock: List<ProductView>,
)
