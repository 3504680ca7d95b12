package app.obtetix.sync

/**
 * Relatório de uma rodada de sincronização: registros recebidos, enviados, substituídos
 * e rejeições.
 */
data class SyncReport(
    val pulled: Int = 0,
    val pushed: Int = 0,
    val overwritten: Int = 0,
    val rejected: List<String> = emptyList(),
    val needsKeys: Boolean = false,
    val complete: Boolean = true,
)
