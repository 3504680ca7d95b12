package app.obtetix.sync

import app.obtetix.crypto.Crypto
import app.obtetix.crypto.CryptoException
import app.obtetix.crypto.FamilyKey
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SyncJvmTest {
    @Test
    fun recordSealedAndOpenedOnlyWithItsFamilyKey() = runBlocking {
        Crypto.init()
        val key = FamilyKey.generate("fam-a")
        val rec = Record("r1", "produto", buildJsonObject { put("nome", "Arroz") }, "0000000001000-0000-n1")
        val blob = RecordCodec.seal(rec, key)
        assertEquals(rec, RecordCodec.open("r1", blob, key))
        assertThrows(CryptoException::class.java) { RecordCodec.open("r1", blob, FamilyKey.generate("fam-b")) }
        Unit
    }

    @Test
    fun observedStampKeepsLaterTicksAbove() {
        // A clock whose physical time lags must still tick above a stamp it has observed.
        val ahead = Hlc("a") { 1000L }.tick()
        val behind = Hlc("b") { 5L }
        behind.observe(ahead)
        assertTrue(behind.tick() > ahead)
    }
}
