package app.obtetix.sync

/**
 * O armazenamento local de registros e de metadados usado pelo sync.
 */
interface LocalStore {
    /** Todo registro do `type` pedido que nao esteja apagado. */
    suspend fun byType(type: String): List<Record>

    /** Os ids de todos os registros, apagados ou nao. */
    suspend fun allIds(): List<String>

    /** Ate `limit` registros marcados como dirty. */
    suspend fun dirty(limit: Int): List<Stored>

    suspend fun get(id: String): Stored?

    /**
     * Takes whole Stored rows, so the caller sets the dirty flag that dirty() later reads.
     */
    suspend fun putAll(records: List<Stored>)

    /** `null` se a chave de meta ainda nao existe. */
    suspend fun meta(key: String): String?

    /**
     * Writes the value that meta() returns for the same key.
     */
    suspend fun setMeta(key: String, value: String)
}
