/*
 * Runs the finish request with the dialog's form state through finishDialogSubmit and routes the
 * outcome: the returned list goes to onDone, and a failure's user message goes into error.
 */
package app.obtetix.android.ui

import androidx.compose.runtime.MutableState
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.ShopList
import app.obtetix.android.data.safe
import app.obtetix.android.data.userMessage

// Envia a finalização; em sucesso avisa o chamador, em falha mostra a mensagem.
internal suspend fun finishDialogRun(
    c: AppContainer, list: ShopList,
    supplierId: MutableState<String?>, newSupplier: MutableState<String>, enter: MutableState<Set<String>>,
    onDone: (ShopList) -> Unit, error: MutableState<String?>, busy: MutableState<Boolean>,
) {
    safe {
        finishDialogSubmit(c, list, supplierId, newSupplier, enter)
    }.onSuccess { onDone(it) }
        .onFailure { error.value = it.userMessage() }
    // Reset after either branch, so busy ends false whether the call succeeded or failed.
    busy.value = false
}
