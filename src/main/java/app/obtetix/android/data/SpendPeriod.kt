package app.obtetix.android.data

import kotlinx.serialization.Serializable

/** Um período de gastos: rótulo curto, rótulo longo, total e se é parcial. */
@Serializable
data class SpendPeriod(
    val label: String,
    val long: String,
    val total: String,
    val partial: Boolean = false,
)
