package app.obtetix.domain

import kotlinx.serialization.Serializable

/** Marca de que um lote ligado a um alerta já foi vistoriado. */
@Serializable
data class AnvisaReviewData(
    val product: String,
    val alert: Long,             // id do alerta
    val status: String,
    val lots: List<String> = emptyList(),
    val by: String = "",
    val at: String = "",
)
