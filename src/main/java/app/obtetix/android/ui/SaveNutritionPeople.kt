/*
 * Sends every group's people count to the API, using the edited count where one exists, and
 * returns the Nutrition that the call yields.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.GroupPeople
import app.obtetix.android.data.Nutrition
import app.obtetix.android.data.NutritionPeople

internal suspend fun saveNutritionPeople(container: AppContainer, nutrition: Nutrition, edits: MutableMap<Long, Int>): Nutrition = container.api.setNutritionPeople(
    NutritionPeople(
        nutrition.groups.map { group ->
            GroupPeople(group.id, edits[group.id] ?: group.people)
        },
    ),
)
