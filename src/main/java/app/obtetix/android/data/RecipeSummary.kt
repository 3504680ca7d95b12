/*
 * Carries one recipe's summary for kotlinx.serialization. Every field except id and name has a
 * default, so input that leaves out those keys still decodes.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecipeSummary(
    val id: Long,
    val name: String,
    val summary: String = "",
    val servings: Int = 0,
    val minutes: Int = 0,
    val status: String = "",
    @SerialName("can_make") val canMake: Boolean = false,
    val coverage: Int = 0,
    val have: List<String> = emptyList(),
    val missing: List<String> = emptyList(),
    @SerialName("uses_expiring") val usesExpiring: List<String> = emptyList(),
)
