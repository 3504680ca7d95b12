/*
 * Holds a serializable summary decoded from JSON, whose snake_case keys are mapped to Kotlin
 * property names through SerialName.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys absent from the JSON decode to empty, zero, false or null.
 */
@Serializable
data class AnvisaOverview(
    val source: String = "",
    @SerialName("imported_at") val importedAt: String? = null,
    @SerialName("alerts_total") val alertsTotal: Int = 0,
    @SerialName("can_review") val canReview: Boolean = false,
    val pending: List<AnvisaMatch> = emptyList(),
    val reviewed: List<AnvisaMatch> = emptyList(),
    val matches: List<AnvisaMatch> = emptyList(),
    val results: List<AnvisaAlert> = emptyList(),
)
