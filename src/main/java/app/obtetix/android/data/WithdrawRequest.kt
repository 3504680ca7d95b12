package app.obtetix.android.data

import kotlinx.serialization.Serializable

/** Saída de um lote: quantidade, tipo ("consumo" ou "descarte") e motivo. */
@Serializable
data class WithdrawRequest(
    val quantity: String,
    val type: String,
    val reason: String = "",
)
