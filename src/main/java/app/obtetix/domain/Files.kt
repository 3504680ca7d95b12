package app.obtetix.domain

import app.obtetix.crypto.Crypto
import app.obtetix.crypto.CryptoException
import app.obtetix.crypto.Envelope
import app.obtetix.crypto.Padding
import app.obtetix.crypto.fromB64
import app.obtetix.crypto.toB64
import app.obtetix.net.ApiException
import app.obtetix.net.ServerApi

/**
 * Anexos cifrados. Cada arquivo tem chave própria aleatória. O id do anexo é
 * amarrado aos dados associados, para o blob não poder ser trocado de um anexo
 * para outro.
 *
 * A chave acompanha a referência; o blob cifrado fica no cache e no servidor.
 */
class Files(
    private val familyId: String,
    private val api: () -> ServerApi,
    private val cache: FileCache,
) {
    /**
     * Cifra, guarda o blob e tenta enviar ao servidor.
     *
     * O blob cifrado fica no cache. Se o envio ao servidor falhar, o arquivo
     * continua marcado como pendente e é enviado depois.
     */
    suspend fun add(bytes: ByteArray, mime: String, name: String = ""): FileRef {
        require(bytes.isNotEmpty()) { "Arquivo vazio." }
        require(bytes.size <= MAX) { "Arquivo grande demais (máximo 10 MB)." }
        val id = Crypto.randomId()
        val key = Crypto.randomKey()
        // Must match the string built in read exactly; changing it makes every existing attachment
        // fail to open.
        val ad = "obtetix/v1/file/$familyId/$id".encodeToByteArray()
        val blob = Envelope.seal(key, Padding.pad(bytes), ad)
        cache.put(id, blob)
        // Marked pending before the upload attempt, so a failed or interrupted upload is retried
        // later by uploadPending.
        cache.setPending(id, true)
        try { upload(id) } catch (_: Throwable) { /* pendente; uploadPending depois */ }
        // Size is the unpadded length.
        return FileRef(id, key.toB64(), mime, bytes.size, name.take(80))
    }

    /**
     * Abre um anexo. O bloco cifrado vem do cache ou, se não estiver ali, do
     * servidor, e é guardado para próximas leituras.
     */
    suspend fun read(ref: FileRef): ByteArray {
        val blob = cache.get(ref.id) ?: api().getFile(familyId, ref.id).also { cache.put(ref.id, it) }
        val ad = "obtetix/v1/file/$familyId/${ref.id}".encodeToByteArray()
        return try {
            Padding.unpad(Envelope.open(ref.key.fromB64(), blob, ad))
        } catch (_: CryptoException) {
            throw CryptoException("arquivo adulterado ou de outra família")
        }
    }

    suspend fun remove(ref: FileRef?) {
        if (ref == null) return
        // Checked before the delete, because only files that never reached the server can skip the
        // server call.
        val wasPending = cache.pending().contains(ref.id)
        cache.delete(ref.id)
        if (wasPending) return  // nunca subiu, nada a apagar no servidor
        try {
            api().deleteFile(familyId, ref.id)
        } catch (e: ApiException) {
            when {
                // A 4xx is taken as final and not retried; other failures mark the id for deletion
                // later.
                e.code in 400..499 -> Unit
                else -> cache.setDeletion(ref.id, true)
            }
        } catch (_: Exception) {
            cache.setDeletion(ref.id, true)
        }
    }

    /**
     * Apaga do servidor os anexos marcados para exclusão, e sobe os pendentes.
     * Devolve quantos pendentes foram enviados.
     */
    suspend fun uploadPending(): Int {
        for (id in cache.deletions()) {
            try {
                api().deleteFile(familyId, id)
                cache.setDeletion(id, false)
            } catch (e: ApiException) {
                if (e.code in 400..499) cache.setDeletion(id, false)
            }
        }
        var done = 0
        for (id in cache.pending()) {
            try {
                upload(id); done++
            } catch (e: ApiException) {
                // A 4xx drops the id from pending for good; any exception other than ApiException
                // escapes the loop.
                if (e.code in 400..499) cache.setPending(id, false)
            }
        }
        return done
    }

    private suspend fun upload(id: String) {
        // With no blob in the cache there is nothing to send, so the pending flag is cleared.
        val blob = cache.get(id) ?: run { cache.setPending(id, false); return }
        api().putFile(familyId, id, blob)
        cache.setPending(id, false)
    }

    companion object {
        const val MAX = 10 * 1024 * 1024
    }
}
