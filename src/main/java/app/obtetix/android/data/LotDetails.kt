package app.obtetix.android.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Detalhes de um lote, com as linhas de itens e o documento da nota, se houver.
 */
@Serializable
data class LotDetails(
    val id: String,
    @SerialName("lot_number") val lotNumber: String = "",
    val status: String = "ok",
    @SerialName("invoice_url") val invoiceUrl: String? = null,
    // Formato do documento guardado (null quando não informado).
    @SerialName("invoice_type") val invoiceType: String? = null,
    val rows: List<DetailRow> = emptyList()
)
