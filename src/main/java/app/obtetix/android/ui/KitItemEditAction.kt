/*
 * Builds a click callback that starts editing by putting the item view's index and the kit item,
 * as a pair, into shared editing state.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.domain.KitItem
import app.obtetix.domain.KitItemView

// Opens the editor for this kit item.
internal class KitItemEditAction(
    itemView: KitItemView,
    kitItem: KitItem,
    editingState: MutableState<Pair<Int?, KitItem>?>
) : () -> Unit {
    private val editingState: MutableState<Pair<Int?, KitItem>?>
    private val itemView: KitItemView
    private val kitItem: KitItem

    init {
        this.itemView = itemView
        this.kitItem = kitItem
        this.editingState = editingState
    }

    override fun invoke() {
        // Anything that reads editingState sees the new pair, whose index may be null as its type
        // allows.
        editingState.value = Pair(itemView.index, kitItem)
    }
}
