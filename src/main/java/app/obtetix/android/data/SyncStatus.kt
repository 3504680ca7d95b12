package app.obtetix.android.data

import app.obtetix.sync.SyncReport

/** Estado da última sincronização. [Done] carrega a [report] da sincronização concluída. */
sealed interface SyncStatus {
    /**
     * Sealed, so an exhaustive when over this status must handle all four states.
     */
    data object Idle : SyncStatus
    data object Running : SyncStatus
    data class Done(val at: Long, val report: SyncReport) : SyncStatus
    data class Offline(val at: Long, val message: String) : SyncStatus
}
