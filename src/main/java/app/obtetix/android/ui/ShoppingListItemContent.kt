/*
 * Builds the row lambda a lazy list calls per index to show one shop item, wiring its patch,
 * selection and delete callbacks to shared Compose state. The index must lie within items' bounds.
 * A row is editable only while the list is open and canEdit is true, and it shows as pending while
 * its id is in pendingIds. Patching delegates to update. The toggle adds or removes the item's id
 * in editingIds. Deleting calls the API in scope and, on success, reloads the whole list through
 * load.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.ShopItem
import app.obtetix.android.data.ShopList
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun ShoppingListItemContent(
  items: List<ShopItem>,
  shopList: ShopList,
  canEdit: Boolean,
  pendingIds: MutableState<Set<String>>,
  editingIds: MutableState<Set<String>>,
  listState: MutableState<ShopList?>,
  offline: MutableState<Boolean>,
  container: AppContainer,
  error: MutableState<String?>,
  id: String,
  loading: MutableState<Boolean>,
  scope: CoroutineScope,
): @Composable LazyItemScope.(Int) -> Unit =
  { index ->
    val item = items[index]
    val pending = pendingIds.value.contains(item.id)
    val onPatch = remember(scope, container, id) {
      { old: ShopItem, updated: ShopItem ->
        update(
          scope,
          listState,
          container,
          offline,
          id,
          pendingIds,
          error,
          loading,
          old,
          updated,
        )
      }
    }
    val onToggle = remember(item) {
      { checked: Boolean ->
        editingIds.value =
          if (checked) editingIds.value + item.id else editingIds.value - item.id
      }
    }
    val onDelete = remember(scope, container, item, id) {
      {
        // The delete runs as a coroutine, so this callback returns before the API call completes.
        scope.launch {
          // A successful delete refreshes the list from the server instead of removing the row
          // locally, while a failure only sets error to its user message.
          safe { container.api.deleteShopItem(item.id) }
            .onSuccess { load(container, id, loading, listState, offline, error, pendingIds) }
            .onFailure { error.value = it.userMessage() }
        }
        // Without this the lambda would return the launched Job rather than Unit.
        Unit
      }
    }
    ShopItemRow(item, shopList.isOpen && canEdit, pending, onPatch, onToggle, onDelete)
  }
