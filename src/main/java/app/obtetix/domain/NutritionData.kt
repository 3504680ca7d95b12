/*
 * Serializable wrapper whose only content is a list of NutritionGroup entries.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class NutritionData(val groups: List<NutritionGroup>)
