/*
 * Draws the card for the list at the given index in a lazy list. Tapping the card passes that
 * list's id to onOpen.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.obtetix.android.data.ShopList

@Composable
internal fun LazyItemScope.ShoppingListItemRows(
    items: List<ShopList>,
    index: Int,
    onOpen: (String) -> Unit,
) {
    // The index must be within items, or this lookup throws.
    val list = items[index]
    Card(
        onClick = { onOpen(list.id) },
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    ) {
        ShopListCardContent(list)
    }
}
