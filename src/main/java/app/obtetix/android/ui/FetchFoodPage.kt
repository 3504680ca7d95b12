/*
 * Loads the food list from the API, filtered by the current search query.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.FoodRef
import app.obtetix.android.data.Page

internal suspend fun fetchFoodPage(
    container: AppContainer,
    queryState: MutableState<String>,
): Page<FoodRef> {
    // Input is trimmed, and whitespace-only input becomes null: " rice " becomes "rice" and "   "
    // becomes null.
    val query = queryState.value.trim().ifEmpty { null }
    return container.api.foods(query)
}
