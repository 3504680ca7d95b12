/*
 * Provides testInventory, an Inventory over an in-memory vault whose sync API throws on any call.
 * It fixes the user, today's date and the clock, so statuses, days to expiry and movement users
 * come out the same every run. The tests receive and consume stock, check the low-stock list, the
 * dashboard and the movement history, and parse or refuse place coordinates.
 */
package app.obtetix.domain

import app.obtetix.crypto.Crypto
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

/** A vault that never reaches a server. */
internal suspend fun testInventory(): Inventory {
    // Crypto is initialised first, before the family key below is generated.
    Crypto.init()
    // Every pull or push fails with "offline", so only local reads and writes succeed.
    val offline = object : SyncApi {
        override suspend fun pull(familyId: String, since: Long, limit: Int): PullResult = error("offline")
        override suspend fun push(familyId: String, items: List<PushItem>): PushResult = error("offline")
    }
    val vault = FamilyVault("fam", MemoryStore(), offline, Hlc("n1") { 1_700_000_000_000L }, "u1", Keyring(FamilyKey.generate("fam")))
    // Today is fixed ten days before the test batch's expiry date, so daysToExpiry reads 10 on
    // every run.
    return Inventory(vault, user = { "Ana" }, today = { LocalDate(2025, 1, 10) }, now = { "2025-01-10T09:00:00Z" })
}

class InventoryJvmTest {
    @Test
    fun receiveConsumeAndRead() = runBlocking {
        val inv = testInventory()
        val p = inv.saveProduct(null, ProductData(name = "Arroz", kind = "alimento", unit = "kg", min_stock = "4"))
        val b = inv.receive(BatchData(product = p.id, initial_quantity = "5", purchase_date = "2025-01-01", expiry_date = "2025-01-20"))
        // A batch of 5 whose expiry is 10 days away has status vencendo.
        assertEquals(listOf("5", "vencendo", "10"), listOf(b.quantity.toString(), b.status, b.daysToExpiry.toString()))

        // The comma decimal is accepted: 5 minus 2,5 leaves 2.5, below the minimum of 4, so the
        // product appears in lowStock.
        inv.consume(p.id, "2,5")
        assertEquals("2.5", inv.product(p.id)!!.stock.toString())
        assertEquals(listOf(p.id), inv.lowStock().map { it.id })
        assertEquals(listOf(b.id), inv.dashboard().expiring.map { it.id })
        // Newest first: the consumption, then the batch entry, each with its running balance.
        assertEquals(
            listOf("consumo -2.5 2.5 Ana", "entrada 5 5 Ana"),
            inv.movements(p.id).map { "${it.data.type} ${it.data.quantity} ${it.balanceAfter} ${it.data.user}" },
        )
        // Withdrawing 3 from a batch holding 2.5 throws DomainException.
        assertThrows(DomainException::class.java) { runBlocking { inv.withdraw(b.id, "3") } }
        // Unit makes the runBlocking block, and so the test, return Unit.
        Unit
    }

    @Test
    fun placeCoordinatesAreReadOrRefused() = runBlocking {
        val places = Places(testInventory())
        // A geo: value in the latitude field with an empty longitude is split into both and cut to
        // six decimals, so -15.7938889 becomes -15.793889.
        val saved = places.save(null, PlaceData(name = "Praça", lat = "geo:-15.7938889,-47.882778", lon = ""))
        assertEquals("-15.793889" to "-47.882778", saved.data.lat to saved.data.lon)
        // A comma decimal with no longitude is refused.
        assertThrows(DomainException::class.java) { runBlocking { places.save(null, PlaceData(name = "X", lat = "-15,79", lon = "")) } }
        Unit
    }
}
