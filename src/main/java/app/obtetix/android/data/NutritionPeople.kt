/*
 * Wraps a JSON object whose required groups array deserializes into a list of GroupPeople.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class NutritionPeople(
    val groups: List<GroupPeople>,
)
