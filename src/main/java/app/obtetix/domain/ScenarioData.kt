/*
 * Serializable scenario record in which key and title are required and the other fields fall back
 * to defaults when omitted.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class ScenarioData(
    val key: String,
    val title: String,
    val icon: String = "⚠️",
    val steps: String = "",
    val roles: String = "",
)
