package app.obtetix.android.data

import app.obtetix.domain.FileRef
import java.util.concurrent.ConcurrentHashMap
import unnamed.ez1
import unnamed.i64
import unnamed.iy
import unnamed.ls0
import unnamed.m63
import unnamed.vw
import unnamed.wd1
import unnamed.wq4
import unnamed.xd1
import unnamed.yd1

/**
 * Anexos: url opaca `anexo://id` -> FileRef registrado; os bytes são lidos via [reader].
 * [FetcherFactory] atende as urls com esquema `anexo`.
 */
object Anexos {
    private val refs = ConcurrentHashMap<String, FileRef>()

    /** Delegate que lê os bytes de um anexo; null quando a família está fechada. */
    @Volatile
    var reader: (suspend (FileRef) -> ByteArray)? = null

    fun ref(url: String): FileRef? = url.removePrefix("anexo://").takeIf { url.startsWith("anexo://") }?.let { refs[it] }

    fun url(ref: FileRef?): String? = ref?.let {
        // Each call re-registers the id, and the last FileRef given for it wins. Urls built before
        // clear() stop resolving.
        refs[it.id] = it
        "anexo://${it.id}"
    }

    fun clear() = refs.clear()

    suspend fun read(url: String): ByteArray {
        val ref = ref(url) ?: error("anexo desconhecido")
        val read = reader ?: error("família fechada")
        return read(ref)
    }

    class FetcherFactory : xd1<wq4> {
        override fun create(data: wq4, options: m63, loader: ez1): yd1? {
            if (data.c != "anexo") return null
            val url = data.a
            return object : yd1 {
                override suspend fun fetch(): wd1? {
                    val ref = Anexos.ref(url)
                    // This throws for an unknown url or a closed family, so no body is built.
                    val bytes = Anexos.read(url)
                    val body = iy().apply { write(bytes, 0, bytes.size) }
                    return i64(vw.b(body, options.e), ref?.mime, ls0.DISK)
                }
            }
        }
    }
}
