package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sugestões recebidas do servidor. [soonDays] é a janela do "vence em breve" (padrão 14 dias).
 */
@Serializable
data class Suggestions(
    val items: List<Suggestion> = emptyList(),
    @SerialName("soon_days") val soonDays: Int = 14,
)
