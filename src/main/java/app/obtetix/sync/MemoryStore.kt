package app.obtetix.sync

/**
 * Uma [LocalStore] em memoria. Every method here answers at once.
 */
class MemoryStore : LocalStore {
    /**
     * Insertion order is kept, so dirty() returns the first-inserted rows first; putting an
     * existing id again replaces the row but keeps its place.
     */
    private val rows = LinkedHashMap<String, Stored>()
    private val meta = LinkedHashMap<String, String>()

    // Deleted records are stored like any other but left out here; allIds still returns their ids.
    override suspend fun byType(type: String): List<Record> =
        rows.values.map { it.record }.filter { it.type == type && !it.deleted }

    override suspend fun allIds(): List<String> = rows.keys.toList()

    override suspend fun dirty(limit: Int): List<Stored> = rows.values.filter { it.dirty }.take(limit)

    override suspend fun get(id: String): Stored? = rows[id]

    override suspend fun putAll(records: List<Stored>) {
        for (s in records) rows[s.record.id] = s
    }

    override suspend fun meta(key: String): String? = meta[key]

    override suspend fun setMeta(key: String, value: String) {
        meta[key] = value
    }
}
