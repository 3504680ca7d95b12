package app.obtetix.domain

/** Totais por período. */
data class SpendPeriod(
    val label: String,
    val long: String,
    val total: Dec,
    val partial: Boolean,
)
