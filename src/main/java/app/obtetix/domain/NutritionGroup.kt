/*
 * Serializable record of one group's calorie and water targets, with water held as strings and the
 * head count defaulting to zero.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class NutritionGroup(
    val key: String,
    val label: String,
    val kcal_min: Int,
    val kcal_ideal: Int,
    val water_min: String,
    val water_ideal: String,
    val people: Int = 0,
)
