package app.obtetix.sync

import app.obtetix.crypto.Crypto
import app.obtetix.crypto.CryptoException
import app.obtetix.crypto.fromB64
import app.obtetix.crypto.toB64
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject

/**
 * Cofre de uma família: registros locais em [store], sincronizados com o
 * servidor por [api] e cifrados com as chaves de [keyring].
 *
 * [save] e [delete] nunca chamam a rede: gravam localmente e marcam dirty.
 * [sync] puxa o que falta e envia o dirty, repetindo enquanto o envio
 * devolver conflitos.
 */
class FamilyVault(
    val familyId: String,
    private val store: LocalStore,
    private val api: SyncApi,
    private val clock: Hlc,
    /** Gravado no campo author dos registros escritos aqui. */
    val author: String,
    private var keyring: Keyring,
) {
    companion object {
        /** Tamanho de página pedido ao servidor no pull. */
        const val PAGE = 500

        /** Tamanho do lote de envio. */
        const val PUSH_BATCH = 200

        private const val LAST_SEQ = "lastSeq"
    }

    /**
     * Only sync and reencryptAll take this lock.
     */
    private val mutex = Mutex()

    /** Serializa leituras seguidas de escrita no [store]. */
    private val writeLock = Mutex()

    /** Ids já enviados durante o push corrente; evita reenviá-los no mesmo laço. */
    private val sentThisRound = mutableSetOf<String>()

    /**
     * Grava localmente e marca dirty. Não toca a rede. Devolve o registro.
     */
    suspend fun save(
        type: String,
        payload: JsonObject,
        id: String = Crypto.randomId(),
    ): Record {
        val record = Record(
            id = id,
            type = type,
            data = payload,
            hlc = clock.tick(),
            author = author,
        )
        // An existing record keeps its server seq as the base for the push. A new one starts at 0.
        writeLock.withLock {
            val prior = store.get(id)
            store.putAll(
                listOf(Stored(record, serverSeq = prior?.serverSeq ?: 0, dirty = true)),
            )
        }
        return record
    }

    /**
     * Reconciliação: puxa, depois envia o dirty; repete enquanto o envio
     * devolver conflitos, até [rounds] rodadas.
     *
     *  - ao receber versão mais nova que a local ainda não enviada, substitui
     *    e conta (última escrita vence, pelo HLC)
     *  - faltando chave de uma época mais nova, para e devolve `needsKeys`
     *    com `complete=false`
     *  - esgotar [rounds] devolve `complete=false`
     */
    suspend fun sync(rounds: Int = 5): SyncReport = mutex.withLock {
        var total = SyncReport()
        repeat(rounds) {
            // Pull runs before push so newer remote versions are merged first and their server seq
            // becomes the baseSeq sent.
            val pulled = pull(total)
            total = pulled
            if (pulled.needsKeys) return@withLock total.copy(complete = false)

            val pushed = push(total)
            total = pushed.first
            // Sem conflitos no envio: nada a repuxar. Encerrar.
            if (pushed.second == 0) return@withLock total
        }
        // Also reached when rounds is zero or less, without touching the network.
        total.copy(complete = false)
    }

    /**
     * Apaga [id] localmente: grava um tombstone marcado dirty, que se propaga
     * no próximo [sync]. Nada a fazer se o registro não existir.
     */
    suspend fun delete(id: String) = writeLock.withLock {
        val stored = store.get(id) ?: return@withLock
        val tombstone = stored.record.copy(
            data = JsonObject(emptyMap()),
            hlc = clock.tick(),
            deleted = true,
            author = author,
        )
        store.putAll(
            listOf(Stored(tombstone, serverSeq = stored.serverSeq, dirty = true)),
        )
    }

    /** Registro vivo, ou null (inexistente ou apagado). */
    suspend fun get(id: String): Record? =
        store.get(id)?.record?.takeIf { !it.deleted }

    /** Registros de um tipo. */
    suspend fun list(type: String): List<Record> =
        store.byType(type)

    /**
     * Marca tudo como dirty: a próxima reconciliação o grava sob a época corrente.
     */
    suspend fun reencryptAll() = mutex.withLock {
        writeLock.withLock {
            // mapNotNull drops ids removed between allIds and get.
            val everything = store.allIds().mapNotNull { store.get(it) }
            store.putAll(everything.map { it.copy(dirty = true) })
        }
    }

    /**
     * Troca o chaveiro usado para abrir e selar registros, sem fechar o banco.
     */
    fun updateKeys(keyring: Keyring) {
        this.keyring = keyring
    }

    // ── Laços ─────────────────────────────────────────────────────────────

    /**
     * Descarrega o dirty em lotes de [PUSH_BATCH]. Devolve o relatório e o
     * número de conflitos.
     */
    private suspend fun push(report: SyncReport): Pair<SyncReport, Int> {
        var redo = report
        var conflicts = 0
        while (true) {
            // Records not accepted, or rewritten since sealing, stay dirty and come back from
            // store.dirty. The filter keeps the loop from resending them in this push and spinning
            // on them.
            val batch = store.dirty(limit = PUSH_BATCH + sentThisRound.size)
                .filter { it.record.id !in sentThisRound }
                .take(PUSH_BATCH)

            if (batch.isEmpty()) break

            val key = keyring.current
            // Snapshot of each record's HLC as sealed. Save and delete do not take the mutex, so a
            // record can be rewritten while the request is in flight.
            val sealedHlc = batch.associate { it.record.id to it.record.hlc }
            val items = batch.map { stored ->
                PushItem(
                    id = stored.record.id,
                    baseSeq = stored.serverSeq,
                    epoch = key.epoch,
                    blob = RecordCodec.seal(stored.record, key).toB64(),
                )
            }
            val result = api.push(familyId, items)

            writeLock.withLock {
            val confirmed = result.accepted.mapNotNull { ref ->
                val stored = store.get(ref.id) ?: return@mapNotNull null

                stored.copy(
                    serverSeq = ref.seq,
                    dirty = stored.record.hlc != sealedHlc[ref.id],
                    // ↑ Dirty só some se ninguém mais mexeu: a escrita nova
                    // de um registro indica que precisa de mais uma rodada.
                )

            }

            store.putAll(confirmed)
            }

            conflicts += result.conflicts.size

            redo = redo.copy(pushed = redo.pushed + result.accepted.size)

            sentThisRound.addAll(batch.map { it.record.id })

            // Lote incompleto: não há mais dirty a mandar.
            if (batch.size < PUSH_BATCH) break
        }

        // Cleared so the next round, after a fresh pull, can resend the conflicting records.
        sentThisRound.clear()
        return redo to conflicts
    }

    /** Puxa até o servidor se esgotar. Para ao encontrar uma época mais nova
     *  que o chaveiro, sinalizando `needsKeys`. */
    private suspend fun pull(report: SyncReport): SyncReport {
        var redo = report
        // With no saved cursor, the pull starts from zero and fetches everything.
        var since = store.meta(LAST_SEQ)?.toLong() ?: 0L

        while (true) {
            val result = api.pull(familyId, since, PAGE)

            val resolved = mutableListOf<Stored>()

            var latest = since

            writeLock.withLock {
            for (item in result.items) {
                val record = try {
                    RecordCodec.open(item.id, item.blob.fromB64(), keyring.key(item.epoch))
                } catch (e: Keyring.NewerEpoch) {
                    // Época que não chegou aqui ainda: cortar, gravar o que
                    // deu certo, e sinalizar que faltam chaves.
                    store.putAll(resolved)
                    // latest is the seq of the last item handled, so the cursor stops just before
                    // the item with the unknown epoch and a later sync fetches it again.
                    store.setMeta(LAST_SEQ, latest.toString())
                    return redo.copy(needsKeys = true)

                } catch (_: CryptoException) {
                    // Não abre: rejeitar e seguir.
                    redo = redo.copy(rejected = redo.rejected + item.id)
                    // The cursor moves past an unreadable item, so it is not fetched again.
                    latest = item.seq
                    continue
                }

                // Keeps later local ticks above any HLC seen from other writers.
                clock.observe(record.hlc)

                // The same id can appear more than once in a page. The version resolved earlier in
                // this page is newer than the store copy, which is not written until the page
                // ends.
                val prior = resolved.lastOrNull { it.record.id == item.id }
                    ?: store.get(item.id)

                val next = when {
                    // Local ainda não mandado: vence a versão de HLC maior.
                    prior != null && prior.dirty ->
                        if (record.hlc > prior.record.hlc) {
                            redo = redo.copy(overwritten = redo.overwritten + 1)
                            Stored(record, serverSeq = item.seq, dirty = false)
                        } else {
                            // The local change is kept but based on the newest server seq, so its
                            // push is not rejected against a stale base. A tie in HLC keeps the
                            // local version.
                            prior.copy(serverSeq = item.seq)
                        }

                    else -> Stored(record, serverSeq = item.seq, dirty = false)

                }
                resolved.add(next)
                redo = redo.copy(pulled = redo.pulled + 1)
                latest = item.seq
            }

            store.putAll(resolved)
            }

            // O cursor do servidor pode estar além do último item recebido.
            val advanced = maxOf(latest, result.last)

            store.setMeta(LAST_SEQ, advanced.toString())

            if (!result.more) return redo

            since = advanced
        }
    }
}
