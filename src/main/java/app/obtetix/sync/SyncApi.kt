package app.obtetix.sync

import app.obtetix.net.ApiException

/**
 * A interface de rede do sync: buscar e enviar registros de uma familia.
 */
interface SyncApi {
    /**
     * Both calls are scoped to one familyId and declare ApiException, which callers must handle
     * besides the continuation's result.
     */
    @Throws(ApiException::class)
    suspend fun pull(familyId: String, since: Long, limit: Int): PullResult

    @Throws(ApiException::class)
    suspend fun push(familyId: String, items: List<PushItem>): PushResult
}
