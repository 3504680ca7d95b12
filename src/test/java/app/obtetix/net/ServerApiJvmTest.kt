/*
 * Tests ServerApi against an ObtetixServer started from the stubs/server folder before each test
 * and stopped after it. api builds an OkHttp client whose TLS trusts only the certificate in
 * app_ca.pem. account signs up and logs in, and family joins a second account to a first account's
 * family through an invite. The tests cover login and its refusal, token refresh, invites and
 * roles, push and pull with conflict detection, and file storage.
 */
package app.obtetix.net

import app.obtetix.crypto.AccountKeys
import app.obtetix.crypto.KdfParams
import app.obtetix.stubs.server.ObtetixServer
import app.obtetix.sync.PushItem
import app.obtetix.sync.SeqRef
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import java.io.File
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.Base64
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** ServerApi against the stand-in server (stubs/server), over HTTPS trusting only the app's CA. */
class ServerApiJvmTest {
    private lateinit var server: ObtetixServer

    /**
     * Each test gets a new server instance, stopped again by stop.
     */
    @Before fun start() { server = ObtetixServer(File("stubs/server")).start() }
    @After fun stop() = server.stop()

    /**
     * Kotlin's toByteArray uses UTF-8, so the same string always yields the same base64 and can be
     * compared with what the server returns.
     */
    private fun b64(s: String) = Base64.getEncoder().encodeToString(s.toByteArray())

    private fun api(manageTokens: Boolean = true): ServerApi {
        // A key store holding only this CA feeds the trust manager, so a server certificate that
        // does not chain to it fails the handshake.
        val ca = File("src/main/res/raw/app_ca.pem").inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
        val ks = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null); setCertificateEntry("app_ca", ca) }
        val tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(ks) }
            .trustManagers.single() as X509TrustManager
        val tls = SSLContext.getInstance("TLS").apply { init(null, arrayOf(tm), null) }
        // Passing manageTokens as false gives a client that leaves expired tokens alone, used
        // below to show the raw 401.
        return ServerApi(server.baseUrl, HttpClient(OkHttp) { engine { config { sslSocketFactory(tls.socketFactory, tm) } } }, manageTokens)
    }

    /** A signed-up, logged-in account; the authKey sent as the password is "key-of-<name>". */
    private suspend fun account(name: String): ServerApi = api().also {
        // KdfParams carries the salt that prelogin later returns for this e-mail.
        val keys = AccountKeys(name, KdfParams(b64("salt-of-$name!!!")), b64("pk-$name"), b64("sp"), b64("sr"))
        // Signup then login leaves the client holding tokens, which the later calls and getTokens
        // rely on.
        it.signup("$name@example.com", b64("key-of-$name"), b64("rec-of-$name"), keys)
        it.login("$name@example.com", b64("key-of-$name"))
    }

    /** A family created by [admin] and joined by [other] through an invite of [role]. */
    private suspend fun family(admin: ServerApi, other: ServerApi, role: String): String {
        admin.createFamily("fam1", b64("nome"), b64("grant-admin"))
        admin.createInvite("fam1", "inv1", role, 1, b64("payload"))
        other.claimInvite("inv1")
        other.joinInvite("inv1", b64("grant-other"))
        return "fam1"
    }

    @Test fun signUpThenLogInAndWrongPasswordIsRefused() = runBlocking {
        val ana = account("ana")
        assertEquals("ana@example.com", ana.account().email)
        assertEquals(b64("salt-of-ana!!!"), api().prelogin("ana@example.com").salt)
        // A fresh client with a wrong key gets the server's 401 as an ApiException, with the
        // message formed as the code, a colon and the server's text.
        val e = assertThrows(ApiException::class.java) { runBlocking { api().login("ana@example.com", b64("wrong")) } }
        assertEquals(401, e.code)
        assertEquals("401: E-mail ou senha incorretos.", e.message)
    }

    @Test fun expiredAccessTokenIsRefreshedAndTheCallRepeatedOnce() = runBlocking {
        val ana = account("ana")
        val before = ana.getTokens()!!.access
        // With the access tokens expired on the server, the next call meets a 401; it still
        // returns the e-mail and the access token changes, showing the refresh and the single
        // repeat.
        server.state.expireAccessTokens()
        assertEquals("ana@example.com", ana.account().email)
        assertNotEquals(before, ana.getTokens()!!.access)
        // Without token upkeep the expired token is an error.
        server.state.expireAccessTokens()
        // A second client given the same, now expired, tokens but no token upkeep passes the 401
        // straight through.
        val bare = api(manageTokens = false).apply { setTokens(ana.getTokens()) }
        assertEquals(401, assertThrows(ApiException::class.java) { runBlocking { bare.account() } }.code)
    }

    @Test fun inviteIsOpenedAndJoinedWithItsRole() = runBlocking {
        val ana = account("ana")
        val bia = account("bia")
        // Only an admin invites.
        ana.createFamily("fam1", b64("nome"), b64("grant-admin"))
        ana.createInvite("fam1", "inv1", "leitura", 1, b64("payload"))
        val claim = bia.claimInvite("inv1")
        // The claim reveals the family, the role and the other values the invite was made with,
        // before joining.
        assertEquals(InviteClaim("fam1", "leitura", 1, b64("payload")), claim)
        val info = bia.joinInvite("inv1", b64("grant-bia"))
        assertEquals("leitura" to mapOf("1" to b64("grant-bia")), info.role to info.grants)
        // Members come back in joining order: the creator as admin, then the reader.
        assertEquals(listOf("admin", "leitura"), ana.members("fam1").map { it.role })
        // A third account claiming the invite after it was joined gets 404.
        assertEquals(404, assertThrows(ApiException::class.java) { runBlocking { account("cid").claimInvite("inv1") } }.code)
        // A reader neither invites nor pushes.
        assertEquals(403, assertThrows(ApiException::class.java) { runBlocking { bia.createInvite("fam1", "inv2", "membro", 1, b64("p")) } }.code)
        // The reader is refused with 403 even for a first write built on seq 0.
        assertEquals(403, assertThrows(ApiException::class.java) { runBlocking { bia.push("fam1", listOf(PushItem("r1", 0, 1, b64("x")))) } }.code)
    }

    @Test fun twoDevicesPushAndPullAndAStalePushIsRefused() = runBlocking {
        val ana = account("ana")
        val bia = account("bia")
        val fam = family(ana, bia, "membro")
        // A first write built on seq 0 is accepted as seq 1.
        assertEquals(listOf(SeqRef("r1", 1)), ana.push(fam, listOf(PushItem("r1", 0, 1, b64("v1")))).accepted)
        val pulled = bia.pull(fam, 0, 500)
        assertEquals(listOf("r1" to b64("v1")), pulled.items.map { it.id to it.blob })
        // last is the highest seq returned, 1, the value a later pull passes as since.
        assertEquals(1L, pulled.last)
        // The second account builds on seq 1, so its write becomes seq 2.
        assertEquals(listOf(SeqRef("r1", 2)), bia.push(fam, listOf(PushItem("r1", 1, 1, b64("v2")))).accepted)
        // ana still builds on seq 1: refused, with the seq she has to pull first.
        val stale = ana.push(fam, listOf(PushItem("r1", 1, 1, b64("v1b"))))
        // The refused write's conflict names seq 2; pulling since 1 then returns only v2.
        assertEquals(emptyList<SeqRef>() to listOf(SeqRef("r1", 2)), stale.accepted to stale.conflicts)
        assertEquals(listOf(b64("v2")), ana.pull(fam, 1, 500).items.map { it.blob })
    }

    @Test fun attachmentIsStoredAndReadBack() = runBlocking {
        val ana = account("ana")
        ana.createFamily("fam1", b64("nome"), b64("grant-admin"))
        // A 70,000-byte array with a varying pattern, so any lost or reordered byte fails the
        // comparison.
        val bytes = ByteArray(70_000) { (it * 31).toByte() }
        ana.putFile("fam1", "a1", bytes)
        assertArrayEquals(bytes, ana.getFile("fam1", "a1"))
        ana.deleteFile("fam1", "a1")
        // After deleting, reading the same id gives 404.
        assertEquals(404, assertThrows(ApiException::class.java) { runBlocking { ana.getFile("fam1", "a1") } }.code)
    }
}
