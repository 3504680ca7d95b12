package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// A product matched against an ANVISA alert, with the affected lots and review info.
@Serializable
data class AnvisaMatch(
    val id: String,
    val status: String,
    @SerialName("status_label") val statusLabel: String = "",
    val level: String = "",
    @SerialName("level_label") val levelLabel: String = "",
    val lots: List<String> = listOf(),
    @SerialName("product_id") val productId: String,
    @SerialName("product_name") val productName: String = "",
    @SerialName("reviewed_by") val reviewedBy: String? = null,
    @SerialName("reviewed_at") val reviewedAt: String? = null,
    val alert: AnvisaAlert,
)
