/*
 * Exercises the account and session layers of a real AppContainer against a local ObtetixServer
 * started from the stubs/server directory before each test and stopped after it. Setup installs
 * the Android keystore, starts the server and stores its base URL in TokenStore, all before any
 * test builds a container. Two containers on the same application stand for two devices: signOut
 * wipes local state, so whatever the second container shows must have come back from the server
 * through the synced helper.
 */
package app.obtetix.android.data

import app.obtetix.android.ui.signOut
import app.obtetix.crypto.CryptoException
import app.obtetix.stubs.android.installAndroidKeyStore
import app.obtetix.stubs.server.ObtetixServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/** The account, its family and the session lock, through AppContainer against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {
    private lateinit var server: ObtetixServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        installAndroidKeyStore()
        server = ObtetixServer(File("stubs/server")).start()
        TokenStore(app).serverUrl = server.baseUrl
    }

    @After fun stop() = server.stop()

    /** Runs one sync that starts after every write made so far and waits for its end. */
    private suspend fun synced(c: AppContainer) = withTimeout(30_000) {
        // Any sync already in progress is let finish first, so that `before` holds a settled
        // status and the next end seen belongs to this syncNow call.
        c.account.sync.first { it !is SyncStatus.Running }
        val before = c.account.sync.value
        c.account.syncNow()
        // `!==` compares by reference, so a fresh final status that equals the previous one in
        // value still ends the wait.
        val end = c.account.sync.first { it !== before && it !is SyncStatus.Running }
        // Only an Offline end fails the test, with its message; other final statuses pass. If no
        // end arrives within 30 000 ms, withTimeout throws instead.
        if (end is SyncStatus.Offline) throw AssertionError(end.message)
    }

    @Test fun signUpSignOutLogInAndFamilyReachesASecondDevice() = runBlocking {
        val a = AppContainer(app)
        // The email here has spaces and capitals, but the later login uses the trimmed lowercase
        // form, so the login only works if signup stores the email in that form.
        assertEquals(24, a.account.signup(" Ana@Example.com ", PASSWORD).size)
        a.signOut()
        assertFalse(a.account.hasAccount)
        a.account.login("ana@example.com", PASSWORD)
        a.account.createFamily("Casa")
        assertEquals("Casa", a.account.familyName())
        val product = a.api.createProduct(mapOf("name" to "Arroz".toRequestBody()), null)
        a.api.createBatch(BatchCreate(product.id, "5", "2030-01-31", "2026-12-01"))
        assertEquals(1, a.api.batches(product.id).results.size)
        synced(a)

        // The second device: this one's local state is gone, another container logs in and pulls.
        a.signOut()
        // After sign-out the family directory must exist and be empty: list() returns null for a
        // missing directory, and `!!` then fails the test.
        assertEquals(emptyList<String>(), File(app.noBackupFilesDir, "familias").list()!!.toList())
        // This container shares the application's storage with the first, which signOut has
        // cleared, so the product and batch can only reach it through login and sync.
        val b = AppContainer(app)
        b.account.login("ana@example.com", PASSWORD)
        synced(b)
        assertEquals("Arroz", b.api.product(product.id).name)
        assertEquals("2030-01-31", b.api.batches(product.id).results.single().expiryDate)
    }

    @Test fun locksAfterTwoMinutesAwayAndUnlocksWithThePassword() = runBlocking {
        val c = AppContainer(app)
        c.account.signup("bia@example.com", PASSWORD)
        // False because signup alone makes no family, which is why NoFamily is the expected
        // unlocked state.
        c.session.enter(c.account.family != null)
        c.session.onBackground()
        // 119 seconds is one second under the limit, so the return to foreground keeps the session
        // open.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(119))
        c.session.onForeground()
        assertEquals(AuthState.NoFamily, c.session.state.value)
        c.session.onBackground()
        // Exactly 120 seconds away is enough to lock, so the two-minute limit counts as reached,
        // not only passed.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        c.session.onForeground()
        assertEquals(AuthState.Locked, c.session.state.value)

        // As the lock screen unlocks: the password against the stored keys, then the session.
        assertThrows(CryptoException::class.java) { runBlocking { c.account.checkPassword("outra senha qualquer") } }
        c.account.checkPassword(PASSWORD)
        c.session.enter(c.account.family != null)
        assertEquals(AuthState.NoFamily, c.session.state.value)
    }

    private companion object {
        const val PASSWORD = "senha boa de teste"
    }
}
