/*
 * Declares a byte-array store keyed by string, with two per-key flags, pending and deletion, whose
 * keys can each be listed as a set.
 */
package app.obtetix.domain

interface FileCache {
    suspend fun delete(key: String)

    suspend fun deletions(): Set<String>

    suspend fun get(key: String): ByteArray?

    suspend fun pending(): Set<String>

    suspend fun put(key: String, data: ByteArray)

    suspend fun setDeletion(key: String, deleted: Boolean)

    suspend fun setPending(key: String, pending: Boolean)
}
