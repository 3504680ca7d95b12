/*
 * Stores attachment bytes as files in one directory and tracks two id sets, pending and deletion,
 * as empty marker files beside them. Every method runs on the IO dispatcher, and each method
 * taking an id validates it before building a path. The directory is created lazily by writes.
 */
package app.obtetix.android.data

import app.obtetix.domain.FileCache
import java.io.File
import java.io.FileFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Cofre de anexos no disco do aparelho. */
class DiskFileCache(private val dir: File) : FileCache {

    private fun bin(id: String) = File(dir, "$id.bin")

    private fun dropFlag(id: String) = File(dir, "$id.apagar")

    private fun flag(id: String) = File(dir, "$id.pendente")

    private fun safe(id: String) {
        // Only 1 to 64 letters, digits, underscores or hyphens pass, so "../x" or "a/b" throws and
        // names stay inside dir.
        if (!id.matches(Regex("[A-Za-z0-9_-]{1,64}"))) throw IllegalArgumentException("id inválido")
    }

    override suspend fun delete(id: String): Unit = withContext(Dispatchers.IO) {
        safe(id)
        // The deletion marker is left in place until setDeletion(id, false).
        bin(id).delete(); flag(id).delete()
    }

    /**
     * listFiles gives null when dir is missing, which yields an empty set; "x1.apagar" becomes
     * "x1".
     */
    override suspend fun deletions(): Set<String> = withContext(Dispatchers.IO) {
        (dir.listFiles(FileFilter { it.name.endsWith(".apagar") }) ?: emptyArray()).map { it.name.removeSuffix(".apagar") }.toSet()
    }

    override suspend fun get(id: String): ByteArray? = withContext(Dispatchers.IO) {
        safe(id)
        bin(id).takeIf { it.exists() }?.readBytes()
    }

    override suspend fun pending(): Set<String> = withContext(Dispatchers.IO) {
        (dir.listFiles(FileFilter { it.name.endsWith(".pendente") }) ?: emptyArray()).map { it.name.removeSuffix(".pendente") }.toSet()
    }

    override suspend fun put(id: String, blob: ByteArray): Unit = withContext(Dispatchers.IO) {
        safe(id)
        dir.mkdirs()
        val tmp = File(dir, "$id.tmp")
        tmp.outputStream().use { it.write(blob) }
        // Escrita atômica: o binário só fica visível por inteiro.
        check(tmp.renameTo(bin(id))) { "falha ao gravar anexo" }
    }

    override suspend fun setDeletion(id: String, pending: Boolean): Unit = withContext(Dispatchers.IO) {
        safe(id)
        // Markers are empty files; only their existence counts.
        if (pending) { dir.mkdirs(); dropFlag(id).writeText("") } else dropFlag(id).delete()
    }

    override suspend fun setPending(id: String, pending: Boolean): Unit = withContext(Dispatchers.IO) {
        safe(id)
        if (pending) { dir.mkdirs(); flag(id).writeText("") } else flag(id).delete()
    }
}
