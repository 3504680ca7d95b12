package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dados do usuário atual e suas permissões. Campos de permissão ausentes
 * no JSON ficam false.
 */
@Serializable
data class Me(
    val username: String,
    val name: String = "",
    val groups: List<String> = emptyList(),
    @SerialName("can_edit") val canEdit: Boolean = false,
    @SerialName("can_move") val canMove: Boolean = false,
    @SerialName("can_shop") val canShop: Boolean = false,
    @SerialName("can_spend") val canSpend: Boolean = false,
    @SerialName("can_fill_costs") val canFillCosts: Boolean = false,
    @SerialName("is_admin") val isAdmin: Boolean = false,
)
