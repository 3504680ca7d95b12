/*
 * Formats a suggestion price as the supplier followed by the brl-formatted price.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.SuggestionPrice
import app.obtetix.android.data.brl

internal object ShoppingSuggestionPriceLabel : Function1<SuggestionPrice, CharSequence> {
    override fun invoke(price: SuggestionPrice): CharSequence =
        "${price.supplier} ${brl(price.price)}"
}
