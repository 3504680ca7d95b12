package app.obtetix.android.data

import android.content.Context
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File
import java.io.IOException

/**
 * Cache LOCAL do módulo COMPRAS em `filesDir/compras/`: listas, catálogo e uma
 * fila de patches OFFLINE. Um toggle MISTO online+offline EMPILHA numa entrada
 * só (`ShopItemPatch.then`), pra a ordem sobreviver a uma falha parcial.
 */
class ShoppingStore(context: Context, private val json: Json) {

    private val dir = File(context.filesDir, "compras")
    private val queueSerializer = ListSerializer(PendingPatch.serializer())

    /** A fila de patches pendentes (1 por item); vazia se não houver. */
    fun pending(): List<PendingPatch> = read("fila.json", queueSerializer) ?: emptyList()

    /**
     * Enfileira um patch. Se já existe um pendente pro item, EMPILHA por cima
     * ([ShopItemPatch.then]) em vez de substituir.
     */
    fun enqueue(listId: String, itemId: String, patch: ShopItemPatch): Boolean = synchronized(this) {
        val queue = pending()
        // Stacks the new patch on top of any pending one for the item, so the queue keeps at most
        // one entry per item. The merged entry moves to the end.
        val merged = queue.firstOrNull { it.itemId == itemId }?.patch?.then(patch) ?: patch
        val rest = queue.filter { it.itemId != itemId }
        write("fila.json", queueSerializer, rest + PendingPatch(itemId, listId, merged))
    }

    /**
     * Drena a fila contra o servidor. Para na primeira falha de REDE; tira da
     * fila cada patch confirmado. Devolve quantos confirmou.
     */
    suspend fun flush(api: EstoqueApi): Int {
        var n = 0
        // Reads the queue once, so patches enqueued during the flush wait for the next call.
        for (p in pending()) {
            try {
                api.patchShopItem(p.itemId, p.patch)
            } catch (_: IOException) {
                // Only network failures stop the loop. Any other exception propagates.
                break
            }
            // Runs only after the server accepted the patch. If removal fails, the entry stays
            // queued and is sent again on the next flush.
            try {
                synchronized(this) {
                    // An edit stacked on the entry while it was being sent keeps it queued.
                    if (pending().firstOrNull { it.itemId == p.itemId } == p) drop(p.itemId)
                }
            } catch (_: IOException) {
                break
            }
            n++
        }
        return n
    }

    /** Aplica na lista os patches ainda não drenados, se houver. */
    fun withPending(list: ShopList): ShopList {
        val byItem = pending().filter { it.listId == list.id }.associateBy { it.itemId }
        if (byItem.isEmpty()) return list
        val items = list.items.map { item -> byItem[item.id]?.patch?.let(item::withPatch) ?: item }
        return list.copy(items = items)
    }

    fun saveLists(value: List<ShopList>) = write("listas.json", ListSerializer(ShopList.serializer()), value)

    fun lists(): List<ShopList> = read("listas.json", ListSerializer(ShopList.serializer())) ?: emptyList()

    fun saveList(list: ShopList) = write("lista-${list.id}.json", ShopList.serializer(), list)

    /** Lista COM patches pendentes aplicados — funciona offline. */
    fun list(listId: String): ShopList? = read("lista-$listId.json", ShopList.serializer())?.let(::withPending)

    /** O conjunto de ids de itens com patch pendente na lista. */
    fun pendingIds(listId: String): Set<String> =
        pending().filter { it.listId == listId }.map { it.itemId }.toSet()

    fun saveCatalog(value: ShopCatalog) = write("catalogo.json", ShopCatalog.serializer(), value)

    fun catalog(): ShopCatalog? = read("catalogo.json", ShopCatalog.serializer())

    /** Apaga o cache local de compras. */
    fun clear(): Boolean = synchronized(this) { dir.deleteRecursively() }

    /**
     * Rereads the file instead of using flush's snapshot. The lock is reentrant, so calling
     * pending() here does not deadlock.
     */
    private fun drop(itemId: String): Boolean = synchronized(this) {
        write("fila.json", queueSerializer, pending().filter { it.itemId != itemId })
    }

    private fun <T> read(name: String, ser: KSerializer<T>): T? = synchronized(this) {
        val f = File(dir, name)
        if (!f.exists()) return null
        // A corrupt or undecodable file reads as null, the same as a missing one, so callers fall
        // back to empty or null.
        runCatching { json.decodeFromString(ser, f.readText()) }.getOrNull()
    }

    private fun <T> write(name: String, ser: KSerializer<T>, value: T) = synchronized(this) {
        dir.mkdirs()
        // grava num .tmp e renomeia por cima do arquivo final.
        val tmp = File(dir, "$name.tmp")
        tmp.writeText(json.encodeToString(ser, value))
        // The result of renameTo is what write returns. enqueue and drop pass it on.
        tmp.renameTo(File(dir, name))
    }
}
