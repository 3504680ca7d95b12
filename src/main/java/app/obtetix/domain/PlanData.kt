package app.obtetix.domain

import kotlinx.serialization.Serializable

// ---- Planejamento ------------------------------------------------------

/** Plano: cenários, notas e autoria da última alteração. */
@Serializable
data class PlanData(
    val scenarios: List<ScenarioData> = emptyList(),
    val notes: String = "",
    val updated_by: String = "",
    val updated_at: String = "",
)
