/*
 * Runs list creation inside safe and applies the outcome to the caller's states. On success it
 * saves the list, clears creating and opens the list by id. On failure it stores a user message
 * and clears creating.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Person
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage

internal suspend fun ShoppingListCreateHandler(
    container: AppContainer,
    name: String,
    withSuggestions: Boolean,
    chosen: Set<Person>,
    onOpen: (String) -> Unit,
    creating: MutableState<Boolean>,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    safe {
        createShoppingList(container, name, withSuggestions, chosen)
    }.onSuccess { list ->
        container.shopping.saveList(list)
        creating.value = false
        onOpen(list.id)
    }.onFailure {
        error.value = userMessage(it)
        creating.value = false
    }
    // This runs after either branch, so busy is cleared whatever the outcome.
    busy.value = false
}
