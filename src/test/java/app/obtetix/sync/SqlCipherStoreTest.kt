/*
 * Opens the family store for one family and writes a dirty record stored at seq 3, then closes the
 * store. It reopens the store under the same family name and reads back an equal Stored value.
 * Finally it checks that the AndroidKeyStore holds the alias obtetix_db_keys.
 * installAndroidKeyStore runs first so the store can create its key under Robolectric.
 */
package app.obtetix.sync

import app.obtetix.stubs.android.installAndroidKeyStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.security.KeyStore

/** The family store runs here on the SQLCipher and AndroidKeyStore stand-ins (stubs/android). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SqlCipherStoreTest {
    @Test
    fun familyStoreKeepsRecordsUnderAKeystoreKey() = runBlocking {
        installAndroidKeyStore()
        val ctx = RuntimeEnvironment.getApplication()
        val rec = Record("r1", "produto", buildJsonObject { put("nome", "Arroz") }, "0000000001000-0000-n1")
        // The store is closed before the second open, so the read goes through a new open of the
        // same family's store.
        SqlCipherStore.open(ctx, "fam-a").run { putAll(listOf(Stored(rec, 3, dirty = true))); close() }
        val again = SqlCipherStore.open(ctx, "fam-a")
        assertEquals(Stored(rec, 3, true), again.get("r1"))
        again.close()
        assertTrue(KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.containsAlias("obtetix_db_keys"))
    }
}
