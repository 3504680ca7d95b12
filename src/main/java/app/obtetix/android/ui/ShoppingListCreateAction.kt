/*
 * Creates a shopping list through the API from the form's values and returns the list the server
 * sends back. The name is trimmed, and only the ids of the chosen people are sent.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.NewShopList
import app.obtetix.android.data.Person
import app.obtetix.android.data.ShopList

internal suspend fun createShoppingList(
    container: AppContainer,
    name: String,
    withSuggestions: Boolean,
    chosen: Set<Person>,
): ShopList {
    return container.api.createShopList(
        NewShopList(
            name = name.trim(),
            suggestions = withSuggestions,
            sharedWith = chosen.map { it.id },
        ),
    )
}
