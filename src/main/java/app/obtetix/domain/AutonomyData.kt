package app.obtetix.domain

import kotlinx.serialization.Serializable

/**
 * Config serializável da autonomia:
 *   - objetivo de dias;
 *   - consumo diário por recurso (por padrão, 0,4 de gás).
 */
@Serializable
data class AutonomyData(
    val goal_days: Int = 30,
    /** Litros para higiene. */
    val hygiene_liters: String = "2",
    val daily: Map<String, String> = mapOf(Resource.GAS.key to "0.4"),
)
