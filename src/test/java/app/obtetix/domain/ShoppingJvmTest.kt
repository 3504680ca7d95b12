/*
 * Runs a shopping list through the domain layer on an in-memory vault. Two products are added and
 * both items are checked with prices. finish turns only the item chosen for stock into a batch at
 * a new store, while the other item leaves a price quote. The test then checks the batch, the
 * supplier, the quote history, the concluded list's fields and the month's spending, and confirms
 * that a concluded list refuses new items.
 */
package app.obtetix.domain

import app.obtetix.crypto.FamilyKey
import app.obtetix.sync.FamilyVault
import app.obtetix.sync.Hlc
import app.obtetix.sync.Keyring
import app.obtetix.sync.MemoryStore
import app.obtetix.sync.PullResult
import app.obtetix.sync.PushItem
import app.obtetix.sync.PushResult
import app.obtetix.sync.SyncApi
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ShoppingJvmTest {
    /** The vault only writes locally here; syncing is never asked for. */
    private val offline = object : SyncApi {
        override suspend fun pull(familyId: String, since: Long, limit: Int): PullResult = error("offline")
        override suspend fun push(familyId: String, items: List<PushItem>): PushResult = error("offline")
    }

    @Test
    fun finishedListEntersStockAndRecordsQuoteAndSpending() = runBlocking {
        val vault = FamilyVault(
            "fam", MemoryStore(), offline, Hlc("n1") { System.currentTimeMillis() }, "ana",
            Keyring(FamilyKey("fam", 1, ByteArray(32))),
        )
        // today and now are fixed, so the list's finish time and the month that monthSpent counts
        // are the same on every run.
        val inv = Inventory(vault, user = { "Ana" }, today = { LocalDate(2025, 3, 20) }, now = { "2025-03-10T12:00:00Z" })
        val prices = Prices(inv)
        // The trailing lambda supplies the user id stored as checked_by_id, u1 here, next to the
        // inventory's user name.
        val shopping = Shopping(inv, prices, Catalog(emptyList())) { "u1" }
        val arroz = inv.saveProduct(null, ProductData(name = "Arroz", kind = "alimento", unit = "kg"))
        val feijao = inv.saveProduct(null, ProductData(name = "Feijão", kind = "alimento", unit = "kg"))

        val list = shopping.create("Mercado", withSuggestions = false)
        // Arroz is added with quantity 2, Feijão with no quantity given.
        shopping.addProduct(list.id, arroz.id, Dec.of(2))
        shopping.addProduct(list.id, feijao.id)
        // Keying items by product id lets each be updated without relying on list order.
        val items = shopping.list(list.id).items.associateBy { it.data.product }
        // A price typed with a comma, 5,5, is stored on the batch as 5.50.
        shopping.updateItem(items.getValue(arroz.id).id, checked = true, price = "5,5")
        val checked = shopping.updateItem(items.getValue(feijao.id).id, checked = true, price = "8")
        assertEquals("Ana" to "u1", checked.data.checked_by to checked.data.checked_by_id)

        // With no store id passed, the typed name becomes a new supplier; only the item ids in
        // toStock become batches.
        val result = shopping.finish(list.id, null, "Mercado Bom", toStock = setOf(items.getValue(arroz.id).id))

        // Arroz enters stock as a batch at the typed store; Feijão only leaves a price quote.
        assertEquals(Shopping.FinishResult(entries = 1, quotes = 1), result)
        val store = inv.suppliers().single { it.second.name == "Mercado Bom" }.first
        val batch = inv.batches().single()
        assertEquals(Dec.of(2), inv.product(arroz.id)!!.stock)
        // The unit cost keeps two decimals, and the batch points at the new supplier's id.
        assertEquals(listOf("5.50", store), listOf(batch.data.unit_cost, batch.data.supplier))
        // The item left out of stock still records its price, as a quote with source cotação.
        assertEquals(listOf(Dec.parse("8"), "cotação"), prices.history(feijao.id).single().let { listOf(it.price, it.source) })
        val done = shopping.list(list.id)
        // The list records its status, the store, the fixed now as its finish time and, on the
        // stocked item, the id of the batch it became.
        assertEquals(listOf("concluida", store, "2025-03-10T12:00:00Z", batch.id),
            listOf(done.data.status, done.data.supplier, done.data.finished_at, done.items.first { it.data.product == arroz.id }.data.batch))
        // The month's spending counts the batch (2 x 5.50) and the unbatched list item (8).
        assertEquals(Dec.parse("19"), Spending(inv, prices).monthSpent())
        // A concluded list refuses edits.
        assertThrows(DomainException::class.java) { runBlocking { shopping.addProduct(list.id, feijao.id) } }
        Unit
    }
}
