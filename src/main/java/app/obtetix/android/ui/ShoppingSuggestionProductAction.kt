package app.obtetix.android.ui

import app.obtetix.android.data.Product
import app.obtetix.android.data.Suggestion

private class ShoppingSuggestionProductAction(
    private val onProduct: (Product) -> Unit,
    private val suggestion: Suggestion,
) : Function0<Unit> {
    /**
     * Passes only the bound suggestion's product to onProduct.
     */
    override fun invoke() {
        onProduct(suggestion.product)
    }
}
