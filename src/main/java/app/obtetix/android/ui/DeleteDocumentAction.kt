package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.domain.DocumentView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableIntState

internal class DeleteDocumentAction(
    private val container: AppContainer,
    private val dv: DocumentView,
    private val scope: CoroutineScope,
    private val error: MutableState<String?>,
    private val bump: MutableIntState,
) : Function0<Unit> {
    override fun invoke() {
        runPlanTask(scope, container, error, bump) {
            // The file is removed before the document record, and a throw here skips
            // deleteDocument. A document without a file only loses its record.
            container.account.files.remove(dv.data.file)
            container.account.plan.deleteDocument(dv.id)
        }
    }
}
