package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.domain.DocumentView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import unnamed.yu2

internal class DeleteDocumentAction(
    private val container: AppContainer,
    private val dv: DocumentView,
    private val scope: CoroutineScope,
    private val error: MutableState<String?>,
    private val bump: yu2,
) : Function0<Unit> {
    override fun invoke() {
        runPlanTask(scope, container, error, bump) {
            // The file is removed before the document record, and a throw here skips
            // deleteDocument. When files is null, only the record is deleted.
            container.account.files?.remove(dv.data.file)
            container.account.plan.deleteDocument(dv.id)
        }
    }
}
