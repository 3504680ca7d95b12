/*
 * Callback that passes the suggestion's product to onProduct each time it is invoked.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.Suggestion

internal class ShoppingSuggestionProductAction(
    private val onProduct: (String) -> Unit,
    private val suggestion: Suggestion,
) : Function0<Unit> {
    override fun invoke() {
        onProduct(suggestion.product)
    }
}
