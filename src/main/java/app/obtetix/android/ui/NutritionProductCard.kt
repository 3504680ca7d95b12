/*
 * Draws the product at the given index of the shared list as a card with vertical padding.
 * ProductContent draws the card's body, and a tap passes that product to the onProduct callback.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.NutritionProduct

/** A clickable card for one product of the nutrition list. */
class NutritionProductCard(
    private val items: List<NutritionProduct>,
    private val onProduct: (NutritionProduct) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val product = items[index]
        Card(onClick = { onProduct(product) }, modifier = Modifier.padding(vertical = 4.dp)) { ProductContent(product) }
    }
}
