package app.obtetix.domain

/** Memory-only implementation of FileCache. */
class MemoryFileCache : FileCache {

    private val blobs = LinkedHashMap<String, ByteArray>()

    private val queue = LinkedHashSet<String>()

    private val drop = LinkedHashSet<String>()

    // Answers immediately. It returns null for a key never put or already deleted.
    override suspend fun get(key: String): ByteArray? = blobs[key]

    override suspend fun put(key: String, data: ByteArray) {
        // Stores the given array reference directly, so later writes to that array change what get
        // returns.
        blobs[key] = data
    }

    override suspend fun delete(key: String) {
        // Clears the pending mark too, but leaves any deletion mark in drop untouched.
        blobs.remove(key)
        queue.remove(key)
    }

    override suspend fun setPending(key: String, pending: Boolean) {
        if (pending) queue.add(key) else queue.remove(key)
    }

    // Linked sets keep insertion order, so keys come out in the order they were first marked.
    override suspend fun pending(): Set<String> = queue.toSet()

    override suspend fun setDeletion(key: String, deleted: Boolean) {
        if (deleted) drop.add(key) else drop.remove(key)
    }

    override suspend fun deletions(): Set<String> = drop.toSet()
}
