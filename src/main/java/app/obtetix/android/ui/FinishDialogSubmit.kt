package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.FinishShopList
import app.obtetix.android.data.ShopList

// Finaliza a lista; um novo fornecedor em branco vai como null.
internal suspend fun finishDialogSubmit(
    c: AppContainer,
    list: ShopList,
    supplierId: MutableState<String?>,
    newSupplier: MutableState<String>,
    enter: MutableState<Set<String>>,
): ShopList = c.api.finishShopList(
    list.id,
    FinishShopList(
        supplierId.value,
        newSupplier.value.trim().ifEmpty { null },
        enter.value.toList(),
    ),
)
