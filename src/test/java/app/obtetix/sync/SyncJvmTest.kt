/*
 * Covers three parts of sync. RecordCodec seals a record so that only the same family key opens
 * it. An Hlc keeps its ticks above any stamp it has observed. One FamilyVault.sync round pushes
 * every dirty record past one that the server keeps refusing as a conflict.
 */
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
        // A key generated for another family makes open throw CryptoException.
        assertThrows(CryptoException::class.java) { RecordCodec.open("r1", blob, FamilyKey.generate("fam-b")) }
        Unit
    }

    @Test
    fun observedStampKeepsLaterTicksAbove() {
        // A clock whose physical time lags must still tick above a stamp it has observed.
        val ahead = Hlc("a") { 1000L }.tick()
        val behind = Hlc("b") { 5L }
        behind.observe(ahead)
        // This clock's physical time of 5 is far below 1000, so only observe can lift its next
        // tick above the other stamp.
        assertTrue(behind.tick() > ahead)
    }

    @Test
    fun onePushSendsEveryDirtyRecordPastOneThatStaysInConflict() = runBlocking {
        Crypto.init()
        var seq = 0L
        // The fake server always treats r0 as a conflict and gives every other item the next seq;
        // pull returns nothing new.
        val server = object : SyncApi {
            override suspend fun pull(familyId: String, since: Long, limit: Int) = PullResult(emptyList(), since, false, 1)
            override suspend fun push(familyId: String, items: List<PushItem>): PushResult {
                val (conflicts, accepted) = items.partition { it.id == "r0" }
                // Conflicts are reported at the current seq, with accepted items numbered from 1
                // upward.
                return PushResult(accepted.map { SeqRef(it.id, ++seq) }, conflicts.map { SeqRef(it.id, seq) })
            }
        }
        val vault = FamilyVault("fam", MemoryStore(), server, Hlc("n1") { 1_700_000_000_000L }, "u1", Keyring(FamilyKey.generate("fam")))
        // Saves twice PUSH_BATCH records with ids r0 onward, all dirty and waiting to be pushed.
        repeat(2 * FamilyVault.PUSH_BATCH) { vault.save("produto", buildJsonObject { put("nome", "P$it") }, "r$it") }
        // r0 is in the first batch and stays dirty; the second batch is still a full one.
        assertEquals(2 * FamilyVault.PUSH_BATCH - 1, vault.sync(rounds = 1).pushed)
    }
}
