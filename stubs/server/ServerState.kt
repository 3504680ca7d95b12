// Stands in for: the Obtetix server's storage and rules (accounts, tokens, families, invites,
// end-to-end encrypted records and attachments). The real server cannot be had; this keeps
// everything in memory and checks what the app's ServerApi expects it to check. Written from the
// client's calls (app.obtetix.net.ServerApi, android/data/AccountManager, sync/FamilyVault).
package app.obtetix.stubs.server

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.util.Base64

/** A refusal the client reads through ApiException: the status and the body's "detail". */
class HttpError(val status: Int, val detail: String) : Exception(detail)

/** The account's key material exactly as the client sent it (app.obtetix.crypto.AccountKeys). */
@Serializable
data class Keys(
    val userId: String,
    val kdf: JsonObject,
    val publicKey: String,
    val secretByPassword: String,
    val secretByRecovery: String,
)

@Serializable data class TokensOut(val access: String, val refresh: String)
@Serializable data class AccountOut(val email: String, val keys: Keys, val families: List<FamilyOut>)
@Serializable data class FamilyOut(
    val id: String, val nameEnc: String, val epoch: Int, val role: String, val rotationNeeded: Boolean,
    val grants: Map<String, String>, val epochLinks: Map<String, String>,
)
@Serializable data class MemberOut(val userId: String, val email: String, val role: String, val publicKey: String, val me: Boolean)
@Serializable data class ClaimOut(val familyId: String, val role: String, val epoch: Int, val payload: String)
@Serializable data class ItemOut(val id: String, val seq: Long, val epoch: Int, val blob: String)
@Serializable data class PullOut(val items: List<ItemOut>, val last: Long, val more: Boolean, val epoch: Int)
@Serializable data class PushItemIn(val id: String, val baseSeq: Long, val epoch: Int, val blob: String)
@Serializable data class SeqRefOut(val id: String, val seq: Long)
@Serializable data class PushOut(val accepted: List<SeqRefOut>, val conflicts: List<SeqRefOut>)

/** Roles, as the app's screens use them: admin invites, leitura only reads. */
val ROLES = setOf("admin", "membro", "leitura")

class ServerState {
    /** How long an access token lives; a test may shorten it. */
    @Volatile var accessTtl: Duration = Duration.ofMinutes(15)
    private val refreshTtl = Duration.ofDays(30)

    private class User(val id: String, var email: String, var keys: Keys, val salt: ByteArray, var authHash: ByteArray, var recoveryHash: ByteArray)
    private class Token(val userId: String, var expiresAt: Instant)
    private class Membership(var role: String, val grants: MutableMap<Int, String> = sortedMapOf())
    private class Rec(val id: String, val seq: Long, val epoch: Int, val blob: String)
    private class Family(val id: String, val nameEnc: String) {
        val epoch = 1
        var seq = 0L
        val members = LinkedHashMap<String, Membership>()
        val records = HashMap<String, Rec>()
        val files = HashMap<String, ByteArray>()
    }
    private class Invite(val id: String, val familyId: String, val role: String, val epoch: Int, val payload: String, val expiresAt: Instant, var used: Boolean = false)

    private val users = HashMap<String, User>()          // by userId
    private val byEmail = HashMap<String, User>()
    private val access = HashMap<String, Token>()
    private val refresh = HashMap<String, Token>()
    private val families = LinkedHashMap<String, Family>()
    private val invites = HashMap<String, Invite>()
    private val random = SecureRandom()
    private val fakeSaltKey = ByteArray(32).also { random.nextBytes(it) }

    /** Forces every access token issued so far to be expired (the refresh tokens stay good). */
    @Synchronized fun expireAccessTokens() {
        val past = Instant.now().minusSeconds(1)
        access.values.forEach { it.expiresAt = past }
    }

    // ── auth ──────────────────────────────────────────────────────────────

    @Synchronized fun login(username: String, password: String): TokensOut {
        val u = byEmail[norm(username)]
        // The client sends its derived authKey as the password; only a salted hash is kept.
        if (u == null || !MessageDigest.isEqual(u.authHash, hash(u.salt, password))) {
            throw HttpError(401, "E-mail ou senha incorretos.")
        }
        return issue(u.id)
    }

    @Synchronized fun refresh(token: String): TokensOut {
        val t = refresh[token]?.takeIf { it.expiresAt.isAfter(Instant.now()) }
            ?: throw HttpError(401, "Sessão expirada; entre de novo.")
        val a = newToken()
        access[a] = Token(t.userId, Instant.now().plus(accessTtl))
        return TokensOut(a, token)
    }

    /** The user of a bearer token, or 401 (which makes the client refresh and repeat once). */
    @Synchronized fun userOf(bearer: String?): String {
        val t = bearer?.let { access[it] }?.takeIf { it.expiresAt.isAfter(Instant.now()) }
            ?: throw HttpError(401, "Token inválido ou expirado.")
        return t.userId
    }

    private fun issue(userId: String): TokensOut {
        val a = newToken()
        val r = newToken()
        access[a] = Token(userId, Instant.now().plus(accessTtl))
        refresh[r] = Token(userId, Instant.now().plus(refreshTtl))
        return TokensOut(a, r)
    }

    /** After a password change or a recovery every session of the account ends. */
    private fun endSessions(userId: String) {
        access.values.removeIf { it.userId == userId }
        refresh.values.removeIf { it.userId == userId }
    }

    // ── conta ─────────────────────────────────────────────────────────────

    /**
     * The account's KDF parameters. An unknown e-mail gets made-up parameters that stay the same
     * for that e-mail, so the answer does not tell whether an account exists.
     */
    @Synchronized fun prelogin(email: String): JsonObject {
        byEmail[norm(email)]?.let { return it.keys.kdf }
        val mac = javax.crypto.Mac.getInstance("HmacSHA256")
        mac.init(javax.crypto.spec.SecretKeySpec(fakeSaltKey, "HmacSHA256"))
        val salt = mac.doFinal(norm(email).toByteArray()).copyOf(16)
        return buildJsonObject {
            put("salt", Base64.getEncoder().encodeToString(salt))
            put("opsLimit", 3)
            put("memLimit", 64 * 1024 * 1024)
            put("algorithm", "argon2id13")
        }
    }

    @Synchronized fun signup(email: String, authKey: String, recoveryAuth: String, keys: Keys): JsonObject {
        val e = norm(email)
        if ('@' !in e) throw HttpError(400, "E-mail inválido.")
        if (keys.userId.isBlank() || authKey.isBlank() || recoveryAuth.isBlank()) throw HttpError(400, "Dados da conta incompletos.")
        if (e in byEmail) throw HttpError(409, "Já existe uma conta com este e-mail.")
        if (keys.userId in users) throw HttpError(409, "Conta já cadastrada.")
        val salt = ByteArray(16).also { random.nextBytes(it) }
        val u = User(keys.userId, e, keys, salt, hash(salt, authKey), hash(salt, recoveryAuth))
        users[u.id] = u
        byEmail[e] = u
        return buildJsonObject { put("userId", u.id) }
    }

    @Synchronized fun account(userId: String): AccountOut {
        val u = users.getValue(userId)
        val fams = families.values.filter { userId in it.members }.map { it.infoFor(userId) }
        return AccountOut(u.email, u.keys, fams)
    }

    @Synchronized fun changeEmail(userId: String, authKey: String, email: String): JsonObject {
        val u = checkedUser(userId, authKey)
        val e = norm(email)
        if ('@' !in e) throw HttpError(400, "E-mail inválido.")
        if (byEmail[e]?.let { it !== u } == true) throw HttpError(409, "Já existe uma conta com este e-mail.")
        byEmail.remove(u.email)
        u.email = e
        byEmail[e] = u
        return ok()
    }

    @Synchronized fun changePassword(userId: String, authKey: String, newAuthKey: String, kdf: JsonObject, secretByPassword: String): JsonObject {
        val u = checkedUser(userId, authKey)
        u.keys = u.keys.copy(kdf = kdf, secretByPassword = secretByPassword)
        u.authHash = hash(u.salt, newAuthKey)
        endSessions(u.id)
        return ok()
    }

    @Synchronized fun newRecovery(userId: String, authKey: String, recoveryAuth: String, secretByRecovery: String): JsonObject {
        val u = checkedUser(userId, authKey)
        u.keys = u.keys.copy(secretByRecovery = secretByRecovery)
        u.recoveryHash = hash(u.salt, recoveryAuth)
        return ok()
    }

    @Synchronized fun recoveryStart(email: String, recoveryAuth: String): Keys = recovered(email, recoveryAuth).keys

    @Synchronized fun recoveryFinish(email: String, recoveryAuth: String, newAuthKey: String, kdf: JsonObject, secretByPassword: String): JsonObject {
        val u = recovered(email, recoveryAuth)
        u.keys = u.keys.copy(kdf = kdf, secretByPassword = secretByPassword)
        u.authHash = hash(u.salt, newAuthKey)
        endSessions(u.id)
        return ok()
    }

    private fun recovered(email: String, recoveryAuth: String): User {
        val u = byEmail[norm(email)]
        if (u == null || !MessageDigest.isEqual(u.recoveryHash, hash(u.salt, recoveryAuth))) {
            throw HttpError(403, "E-mail ou palavras de recuperação incorretos.")
        }
        return u
    }

    /** Account changes carry the current authKey; a wrong one is 403 (401 would mean "refresh the token"). */
    private fun checkedUser(userId: String, authKey: String): User {
        val u = users.getValue(userId)
        if (!MessageDigest.isEqual(u.authHash, hash(u.salt, authKey))) throw HttpError(403, "Senha atual incorreta.")
        return u
    }

    // ── familias ──────────────────────────────────────────────────────────

    @Synchronized fun createFamily(userId: String, id: String, nameEnc: String, grant: String): FamilyOut {
        if (id.isBlank() || '/' in id) throw HttpError(400, "Id de família inválido.")
        if (id in families) throw HttpError(409, "Esta família já existe.")
        val f = Family(id, nameEnc)
        f.members[userId] = Membership("admin").also { it.grants[1] = grant }
        families[id] = f
        return f.infoFor(userId)
    }

    @Synchronized fun members(userId: String, familyId: String): List<MemberOut> {
        val f = familyOf(userId, familyId)
        return f.members.map { (id, m) ->
            val u = users.getValue(id)
            MemberOut(id, u.email, m.role, u.keys.publicKey, id == userId)
        }
    }

    @Synchronized fun createInvite(userId: String, familyId: String, id: String, role: String, epoch: Int, payload: String, days: Int): JsonObject {
        val f = familyOf(userId, familyId, "admin")
        if (role !in ROLES) throw HttpError(400, "Papel inválido: $role.")
        if (days < 1) throw HttpError(400, "Validade do convite inválida.")
        if (epoch != f.epoch) throw HttpError(409, "A chave da família mudou (época ${f.epoch}); atualize as chaves.")
        if (id.isBlank() || id in invites) throw HttpError(409, "Convite já existe.")
        invites[id] = Invite(id, f.id, role, epoch, payload, Instant.now().plus(Duration.ofDays(days.toLong())))
        return buildJsonObject { put("id", id); put("expiresAt", JsonPrimitive(invites.getValue(id).expiresAt.toString())) }
    }

    @Synchronized fun claimInvite(userId: String, inviteId: String): ClaimOut {
        val i = openInvite(userId, inviteId)
        return ClaimOut(i.familyId, i.role, i.epoch, i.payload)
    }

    @Synchronized fun joinInvite(userId: String, inviteId: String, grant: String): FamilyOut {
        val i = openInvite(userId, inviteId)
        val f = families.getValue(i.familyId)
        f.members[userId] = Membership(i.role).also { it.grants[i.epoch] = grant }
        i.used = true
        return f.infoFor(userId)
    }

    /** An invite is used once, before it expires, and only while the family key is the one it carries. */
    private fun openInvite(userId: String, inviteId: String): Invite {
        val i = invites[inviteId]?.takeIf { !it.used && it.expiresAt.isAfter(Instant.now()) }
            ?: throw HttpError(404, "Convite inválido, já usado ou vencido.")
        val f = families.getValue(i.familyId)
        if (userId in f.members) throw HttpError(409, "Você já faz parte desta família.")
        if (i.epoch != f.epoch) throw HttpError(410, "A chave da família mudou depois do convite; peça um convite novo.")
        return i
    }

    // ── registros ─────────────────────────────────────────────────────────

    /** Records after [after] in sequence order; each record only at its latest version. */
    @Synchronized fun pull(userId: String, familyId: String, after: Long, limit: Int): PullOut {
        val f = familyOf(userId, familyId)
        val n = limit.coerceIn(1, 1000)
        val next = f.records.values.filter { it.seq > after }.sortedBy { it.seq }
        val page = next.take(n)
        val more = next.size > n
        val last = if (more) page.last().seq else maxOf(after, f.seq)
        return PullOut(page.map { ItemOut(it.id, it.seq, it.epoch, it.blob) }, last, more, f.epoch)
    }

    /**
     * Each item is taken only when its baseSeq is the record's current seq (0 for a new record);
     * otherwise it comes back in conflicts with the current seq, and the client pulls and retries.
     */
    @Synchronized fun push(userId: String, familyId: String, items: List<PushItemIn>): PushOut {
        val f = familyOf(userId, familyId, "admin", "membro")
        items.firstOrNull { it.epoch != f.epoch }?.let {
            throw HttpError(409, "A chave da família mudou (época ${f.epoch}); atualize as chaves.")
        }
        val accepted = mutableListOf<SeqRefOut>()
        val conflicts = mutableListOf<SeqRefOut>()
        for (item in items) {
            val current = f.records[item.id]?.seq ?: 0L
            if (item.baseSeq != current) {
                conflicts += SeqRefOut(item.id, current)
                continue
            }
            val seq = ++f.seq
            f.records[item.id] = Rec(item.id, seq, item.epoch, item.blob)
            accepted += SeqRefOut(item.id, seq)
        }
        return PushOut(accepted, conflicts)
    }

    // ── anexos (already sealed by the client) ─────────────────────────────

    @Synchronized fun getFile(userId: String, familyId: String, id: String): ByteArray =
        familyOf(userId, familyId).files[id] ?: throw HttpError(404, "Anexo não encontrado.")

    @Synchronized fun putFile(userId: String, familyId: String, id: String, bytes: ByteArray) {
        familyOf(userId, familyId, "admin", "membro").files[id] = bytes
    }

    @Synchronized fun deleteFile(userId: String, familyId: String, id: String) {
        familyOf(userId, familyId, "admin", "membro").files.remove(id) ?: throw HttpError(404, "Anexo não encontrado.")
    }

    // ── helpers ───────────────────────────────────────────────────────────

    /** The family, if [userId] belongs to it (404 otherwise) with one of [roles] (403 otherwise). */
    private fun familyOf(userId: String, familyId: String, vararg roles: String): Family {
        val f = families[familyId]?.takeIf { userId in it.members } ?: throw HttpError(404, "Família não encontrada.")
        val role = f.members.getValue(userId).role
        if (roles.isNotEmpty() && role !in roles) {
            throw HttpError(403, if (role == "leitura") "Somente leitura: este acesso não altera dados." else "Só administradores da família podem fazer isso.")
        }
        return f
    }

    private fun Family.infoFor(userId: String): FamilyOut {
        val m = members.getValue(userId)
        return FamilyOut(
            id, nameEnc, epoch, m.role, rotationNeeded = false,
            grants = m.grants.mapKeys { it.key.toString() },
            epochLinks = emptyMap(),
        )
    }

    private fun norm(email: String) = email.trim().lowercase()
    private fun ok() = buildJsonObject { put("ok", true) }

    private fun newToken(): String = ByteArray(32).also { random.nextBytes(it) }
        .let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    private fun hash(salt: ByteArray, secret: String): ByteArray =
        MessageDigest.getInstance("SHA-256").run { update(salt); digest(secret.toByteArray()) }
}
