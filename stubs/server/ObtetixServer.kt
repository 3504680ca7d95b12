// Stands in for: the Obtetix server (HTTPS, routes under /api/v1/), which cannot be had. A small
// working server for exactly the routes the app calls (app.obtetix.net.ServerApi,
// AppContainer.refreshBlocking, LocalEstoqueApi.appVersion), over HTTPS with the certificate in
// stubs/server/tls, signed by the CA the app ships as res/raw/app_ca.pem. State lives in memory
// (ServerState); the Anvisa feed and the latest-version record come from anvisa.json and
// app-version.json beside this file, and the APK file it names (app.apk).
//
// Start: see main() below (port, default 8443; data folder, default stubs/server).
package app.obtetix.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

@Serializable private data class LoginIn(val username: String, val password: String, val otp: String = "")
@Serializable private data class RefreshIn(val refresh: String)
@Serializable private data class EmailIn(val email: String)
@Serializable private data class SignupIn(val email: String, val authKey: String, val recoveryAuth: String, val keys: Keys)
@Serializable private data class ChangeEmailIn(val authKey: String, val email: String)
@Serializable private data class ChangePasswordIn(val authKey: String, val newAuthKey: String, val kdf: JsonObject, val secretByPassword: String)
@Serializable private data class RecoveryIn(val email: String, val recoveryAuth: String)
@Serializable private data class RecoveryFinishIn(val email: String, val recoveryAuth: String, val newAuthKey: String, val kdf: JsonObject, val secretByPassword: String)
@Serializable private data class NewRecoveryIn(val authKey: String, val recoveryAuth: String, val secretByRecovery: String)
@Serializable private data class NewFamilyIn(val id: String, val nameEnc: String, val grant: String)
@Serializable private data class NewInviteIn(val id: String, val role: String, val epoch: Int, val payload: String, val days: Int)
@Serializable private data class GrantIn(val grant: String)
@Serializable private data class PushIn(val items: List<PushItemIn>)

class ObtetixServer(
    private val dataDir: File = File("stubs/server"),
    private val port: Int = 0,
    private val log: Boolean = false,
) {
    val state = ServerState()
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    private lateinit var server: HttpsServer
    private lateinit var pool: ExecutorService

    /** https://localhost:<port>, the value for the app's server setting. */
    val baseUrl: String get() = "https://localhost:${server.address.port}"

    fun start(): ObtetixServer {
        val ks = KeyStore.getInstance("PKCS12")
        File(dataDir, "tls/localhost.p12").inputStream().use { ks.load(it, PASSWORD) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, PASSWORD) }
        val tls = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.httpsConfigurator = HttpsConfigurator(tls)
        pool = Executors.newFixedThreadPool(8)
        server.executor = pool
        server.createContext("/") { ex -> ex.use { handle(it) } }
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
    }

    // ── HTTP ──────────────────────────────────────────────────────────────

    private class Req(val ex: HttpExchange, val body: ByteArray, val query: Map<String, String>) {
        val bearer: String? get() = ex.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
    }

    private sealed interface Reply
    private data class JsonReply(val status: Int, val body: JsonElement) : Reply
    private class BytesReply(val body: ByteArray) : Reply
    private object NoContent : Reply

    private fun handle(ex: HttpExchange) {
        val reply = try {
            route(ex)
        } catch (e: HttpError) {
            JsonReply(e.status, detail(e.detail))
        } catch (e: SerializationException) {
            JsonReply(400, detail("Corpo do pedido inválido: ${e.message?.lineSequence()?.firstOrNull()}"))
        } catch (e: IllegalArgumentException) {
            JsonReply(400, detail("Pedido inválido: ${e.message}"))
        } catch (e: Exception) {
            e.printStackTrace()
            JsonReply(500, detail("Erro interno do servidor."))
        }
        when (reply) {
            is JsonReply -> {
                val bytes = json.encodeToString(JsonElement.serializer(), reply.body).toByteArray()
                ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
                ex.sendResponseHeaders(reply.status, bytes.size.toLong())
                ex.responseBody.write(bytes)
            }
            is BytesReply -> {
                ex.responseHeaders.set("Content-Type", "application/octet-stream")
                ex.sendResponseHeaders(200, reply.body.size.toLong())
                ex.responseBody.write(reply.body)
            }
            NoContent -> ex.sendResponseHeaders(204, -1)
        }
        if (log) println("${ex.requestMethod} ${ex.requestURI.rawPath} -> ${ex.responseCode}")
    }

    private fun route(ex: HttpExchange): Reply {
        val path = ex.requestURI.rawPath
        if (!path.startsWith(PREFIX)) throw HttpError(404, "Não encontrado.")
        val p = path.removePrefix(PREFIX).split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, Charsets.UTF_8) }
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }
        val r = Req(ex, ex.requestBody.readBytes(), query)
        val m = ex.requestMethod
        val s = state
        fun user() = s.userOf(r.bearer)
        fun <T> body(ser: KSerializer<T>): T = json.decodeFromString(ser, r.body.decodeToString())
        fun <T> ok(ser: KSerializer<T>, v: T) = JsonReply(200, json.encodeToJsonElement(ser, v))
        fun ok(v: JsonObject) = JsonReply(200, v)

        return when {
            // auth
            m == "POST" && p == listOf("auth", "token") -> body(LoginIn.serializer()).let { ok(TokensOut.serializer(), s.login(it.username, it.password)) }
            m == "POST" && p == listOf("auth", "token", "refresh") -> ok(TokensOut.serializer(), s.refresh(body(RefreshIn.serializer()).refresh))
            // conta
            m == "POST" && p == listOf("conta", "prelogin") -> ok(s.prelogin(body(EmailIn.serializer()).email))
            m == "POST" && p == listOf("conta", "cadastro") -> body(SignupIn.serializer()).let { ok(s.signup(it.email, it.authKey, it.recoveryAuth, it.keys)) }
            m == "GET" && p == listOf("conta") -> ok(AccountOut.serializer(), s.account(user()))
            m == "POST" && p == listOf("conta", "email") -> { val u = user(); body(ChangeEmailIn.serializer()).let { ok(s.changeEmail(u, it.authKey, it.email)) } }
            m == "POST" && p == listOf("conta", "senha") -> { val u = user(); body(ChangePasswordIn.serializer()).let { ok(s.changePassword(u, it.authKey, it.newAuthKey, it.kdf, it.secretByPassword)) } }
            m == "POST" && p == listOf("conta", "recuperar") -> body(RecoveryIn.serializer()).let { ok(Keys.serializer(), s.recoveryStart(it.email, it.recoveryAuth)) }
            m == "POST" && p == listOf("conta", "recuperar", "concluir") -> body(RecoveryFinishIn.serializer()).let { ok(s.recoveryFinish(it.email, it.recoveryAuth, it.newAuthKey, it.kdf, it.secretByPassword)) }
            m == "POST" && p == listOf("conta", "recuperacao") -> { val u = user(); body(NewRecoveryIn.serializer()).let { ok(s.newRecovery(u, it.authKey, it.recoveryAuth, it.secretByRecovery)) } }
            // familias
            m == "POST" && p == listOf("familias") -> { val u = user(); body(NewFamilyIn.serializer()).let { ok(FamilyOut.serializer(), s.createFamily(u, it.id, it.nameEnc, it.grant)) } }
            p.size == 3 && p[0] == "familias" -> {
                val (_, f, what) = p
                when {
                    m == "GET" && what == "membros" -> ok(ListSerializer(MemberOut.serializer()), s.members(user(), f))
                    m == "POST" && what == "convites" -> { val u = user(); body(NewInviteIn.serializer()).let { ok(s.createInvite(u, f, it.id, it.role, it.epoch, it.payload, it.days)) } }
                    m == "GET" && what == "registros" -> {
                        val u = user()
                        ok(PullOut.serializer(), s.pull(u, f, r.query["depois"]?.toLong() ?: 0L, r.query["limite"]?.toInt() ?: 500))
                    }
                    m == "POST" && what == "registros" -> { val u = user(); ok(PushOut.serializer(), s.push(u, f, body(PushIn.serializer()).items)) }
                    else -> notFound(what, m)
                }
            }
            p.size == 4 && p[0] == "familias" && p[2] == "anexos" -> {
                val u = user()
                when (m) {
                    "GET" -> BytesReply(s.getFile(u, p[1], p[3]))
                    "PUT" -> { s.putFile(u, p[1], p[3], r.body); NoContent }
                    "DELETE" -> { s.deleteFile(u, p[1], p[3]); NoContent }
                    else -> throw HttpError(405, "Método não permitido.")
                }
            }
            // convites
            m == "POST" && p.size == 3 && p[0] == "convites" && p[2] == "abrir" -> ok(ClaimOut.serializer(), s.claimInvite(user(), p[1]))
            m == "POST" && p.size == 3 && p[0] == "convites" && p[2] == "entrar" -> { val u = user(); ok(FamilyOut.serializer(), s.joinInvite(u, p[1], body(GrantIn.serializer()).grant)) }
            // público
            m == "GET" && p == listOf("publico", "anvisa") -> ok(anvisaFeed(r.query["desde"]))
            m == "GET" && p == listOf("app", "version") -> ok(readData("app-version.json"))
            m == "GET" && p == listOf("app", "apk") -> BytesReply(File(dataDir, "app.apk").readBytes())
            else -> notFound(p.joinToString("/"), m)
        }
    }

    private fun notFound(what: String, method: String): Nothing = throw HttpError(404, "Rota desconhecida: $method $what.")

    /**
     * The Anvisa feed of anvisa.json (AnvisaFeed shape). A client that already holds the current
     * stamp (`?desde=`) gets the difference: no alerts, full = false, and the ids still valid.
     */
    private fun anvisaFeed(desde: String?): JsonObject {
        val feed = readData("anvisa.json")
        val alerts = feed["alerts"]?.jsonArray ?: JsonArray(emptyList())
        val stamp = feed["stamp"]?.jsonPrimitive?.content
        val same = desde != null && desde == stamp
        return buildJsonObject {
            feed.forEach { (k, v) -> if (k != "alerts") put(k, v) }
            put("total", alerts.size)
            put("full", !same)
            put("alerts", if (same) JsonArray(emptyList()) else alerts)
            if (same) put("ids", JsonArray(alerts.map { JsonPrimitive(it.jsonObject.getValue("id").jsonPrimitive.long) }))
        }
    }

    /** A data file of [dataDir], without its "_stub" note. */
    private fun readData(name: String): JsonObject =
        JsonObject(json.parseToJsonElement(File(dataDir, name).readText()).jsonObject.filterKeys { !it.startsWith("_") })

    private fun detail(text: String) = buildJsonObject { put("detail", text) }

    companion object {
        const val PREFIX = "/api/v1/"
        private val PASSWORD = "obtetix".toCharArray()
    }
}

/** Starts the stand-in server: args = [port (default 8443)] [data folder (default stubs/server)]. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8443
    val dir = File(args.getOrNull(1) ?: "stubs/server")
    val server = ObtetixServer(dir, port, log = true).start()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println(server.baseUrl)
}
