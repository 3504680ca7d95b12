package app.obtetix.android.data

import app.obtetix.domain.FileRef
import coil3.ImageLoader
import coil3.Uri
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import java.util.concurrent.ConcurrentHashMap
import okio.Buffer

/**
 * Anexos: url opaca `anexo://id` -> FileRef registrado; os bytes são lidos via [reader].
 * [FetcherFactory] atende as urls com esquema `anexo`.
 */
object Anexos {
    /**
     * Keyed by FileRef id; a later url() call with the same id replaces the entry.
     */
    private val refs = ConcurrentHashMap<String, FileRef>()

    /** Delegate que lê os bytes de um anexo; null quando a família está fechada. */
    @Volatile
    var reader: (suspend (FileRef) -> ByteArray)? = null

    fun ref(url: String): FileRef? = url.removePrefix("anexo://").takeIf { url.startsWith("anexo://") }?.let { refs[it] }

    fun url(ref: FileRef?): String? = ref?.let {
        refs[it.id] = it
        "anexo://${it.id}"
    }

    fun clear() = refs.clear()

    suspend fun read(url: String): ByteArray {
        // error() throws IllegalStateException, so the Coil fetch fails instead of yielding an
        // image.
        val ref = ref(url) ?: error("anexo desconhecido")
        val read = reader ?: error("família fechada")
        return read(ref)
    }

    class FetcherFactory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            // Returning null lets Coil try its other fetcher factories for non-anexo data.
            if (data.scheme != "anexo") return null
            val url = data.toString()
            return object : Fetcher {
                override suspend fun fetch(): FetchResult? {
                    val ref = Anexos.ref(url)
                    val bytes = Anexos.read(url)
                    val body = Buffer().apply { write(bytes, 0, bytes.size) }
                    return SourceFetchResult(ImageSource(body, options.fileSystem), ref?.mime, DataSource.DISK)
                }
            }
        }
    }
}
