/*
 * A click handler that stores the held document in viewing, replacing any earlier value.
 */
package app.obtetix.android.ui

import app.obtetix.domain.DocumentView
import androidx.compose.runtime.MutableState

internal class ViewDocumentAction(
    private val dv: DocumentView,
    private val viewing: MutableState<DocumentView?>,
) : Function0<Unit> {
    override fun invoke() {
        viewing.value = dv
    }
}
