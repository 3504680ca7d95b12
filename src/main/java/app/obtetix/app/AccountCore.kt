/*
 * Holds one signed-in account and the family whose encrypted vault is currently open. Signup,
 * password login, passkey login and recovery each unlock the user key pair on the device and then
 * call open, which stores the session and rebuilds every per-family object through openFamily.
 * openFamily builds one FamilyVault and one Inventory, and all the other domain objects wrap that
 * same inventory. Most later methods expect an open session and throw without one. close wipes the
 * key pair and clears the session fields.
 */
package app.obtetix.app

import app.obtetix.crypto.AccountKeys
import app.obtetix.crypto.Accounts
import app.obtetix.crypto.Crypto
import app.obtetix.crypto.CryptoException
import app.obtetix.crypto.FamilyKey
import app.obtetix.crypto.Invite
import app.obtetix.crypto.PasskeyKeys
import app.obtetix.crypto.PasswordKeys
import app.obtetix.crypto.RecoveryKey
import app.obtetix.crypto.UserKeyPair
import app.obtetix.crypto.fromB64
import app.obtetix.crypto.toB64
import app.obtetix.domain.Anvisa
import app.obtetix.domain.AnvisaAlert
import app.obtetix.domain.Autonomy
import app.obtetix.domain.Catalog
import app.obtetix.domain.FamilyPlan
import app.obtetix.domain.Files
import app.obtetix.domain.FoodTable
import app.obtetix.domain.Inventory
import app.obtetix.domain.Kits
import app.obtetix.domain.MemoryFileCache
import app.obtetix.domain.Places
import app.obtetix.domain.Prices
import app.obtetix.domain.Recipe
import app.obtetix.domain.Recipes
import app.obtetix.domain.Shopping
import app.obtetix.domain.Spending
import app.obtetix.net.ApiException
import app.obtetix.net.FamilyInfo
import app.obtetix.net.PasskeyLogin
import app.obtetix.net.ServerApi
import app.obtetix.sync.FamilyVault
import app.obtetix.sync.Hlc
import app.obtetix.sync.Keyring
import app.obtetix.sync.LocalStore
import app.obtetix.sync.SyncReport

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * O núcleo da sessão da conta:
 *  - login, cadastro, recuperação e troca de senha (o servidor recebe só o `authKey` derivado no
 *    aparelho);
 *  - o convite (`grant`/`claim`) e a criação de família;
 *  - o cofre da família ([FamilyVault]) e os catálogos que ele alimenta (inventário, lista,
 *    gastos, receitas, lugares, autonomia, kits, plano, Anvisa, arquivos).
 */
class AccountCore(
    /** Fornece o cliente do servidor. */
    private val api: () -> ServerApi,
    /** Abre a base local da família indicada. */
    private val openStore: suspend (familyId: String) -> LocalStore,
    /** Identidade estável deste aparelho/processo, para o relógio HLC não repetir entre escritas
     *  do mesmo instante. */
    private val node: String,
    /** Catálogos usados pela sessão. Default vazio. */
    val foods: FoodTable = FoodTable.EMPTY,
    val catalog: Catalog = Catalog.EMPTY,
    val recipeBook: List<Recipe> = emptyList(),
) {
    /**
     * Stored trimmed and lowercased by every login path; changeEmail replaces it only after the
     * server accepts the new address.
     */
    var email = ""
        private set
    /** Nome de exibição na lista compartilhada — campo `profile.{userId}` do inventário (ver
     *  [Inventory.profileNames]). Até o sync trazer o nome salvo, vale o padrão derivado do
     *  e-mail. */
    var displayName = ""
        private set
    /**
     * Family list as last returned by the server; current holds the id of the selected entry and
     * is null when the list is empty.
     */
    var families: List<FamilyInfo> = emptyList()
        private set
    var current: String? = null
        private set

    /**
     * These fields are non-null only after openFamily has found both a selected family and an
     * unlocked key pair.
     */
    var vault: FamilyVault? = null
        private set
    var inventory: Inventory? = null
        private set

    var prices: Prices? = null
        private set

    var shopping: Shopping? = null
        private set
    var spending: Spending? = null
        private set

    var recipes: Recipes? = null
        private set

    var anvisa: Anvisa? = null
        private set

    /** Alertas da Anvisa repassados ao [Anvisa] da família aberta. */
    private var anvisaAlerts: List<AnvisaAlert> = emptyList()

    var places: Places? = null
        private set

    var files: Files? = null
        private set

    var autonomy: Autonomy? = null
        private set

    var kits: Kits? = null
        private set

    var plan: FamilyPlan? = null
        private set

    /**
     * Replaced by newRecoveryWords, whose recovery secret changes while the key pair stays the
     * same.
     */
    var keys: AccountKeys? = null
        private set
    private var pair: UserKeyPair? = null

    /**
     * A session counts as open only while the key pair is held; userId falls back to an empty
     * string before any keys are loaded.
     */
    val isOpen get() = pair != null
    val role get() = family?.role
    val family get() = families.find { it.id == current }
    val userId get() = keys?.userId ?: ""

    /** Confere a senha atual e devolve o `authKey` derivado dela. */
    private fun authKey(password: String): String {
        // unlock is called only to check the password, and its result is discarded; the derived
        // material is wiped once encoded, so only the Base64 authKey leaves this method.
        val k = keys ?: error("sem conta")
        Accounts.unlock(k, password)
        val auth = PasswordKeys.derive(password, k.kdf)
        val auth64 = toB64(auth.authKey)
        auth.wipe()
        return auth64
    }

    private fun defaultName(): String =
        email.substringBefore('@').replaceFirstChar { it.uppercase() }

    private fun keyring(f: FamilyInfo, pair: UserKeyPair): Keyring {
        // Opens the grant stored under the current epoch, written as a string key: epoch 3 reads
        // grants["3"], and getValue throws if that entry is absent. Epoch links are converted to
        // Int keys with Base64-decoded values.
        val current = FamilyKey.openGrant(
            fromB64(f.grants.getValue(f.epoch.toString())), pair, f.id, f.epoch)
        return Keyring(current, f.epochLinks.mapKeys { it.key.toInt() }
            .mapValues { fromB64(it.value) })
    }

    private suspend fun open(accountEmail: String, accountKeys: AccountKeys, pair: UserKeyPair,
                             accountFamilies: List<FamilyInfo>) {
        email = accountEmail
        keys = accountKeys
        this.pair = pair
        families = accountFamilies
        // Keeps the selected family if it is still in the new list, otherwise picks the first one,
        // or null for an empty list.
        current = current?.takeIf { id -> accountFamilies.any { it.id == id } } ?: accountFamilies.firstOrNull()?.id
        openFamily()
    }

    @OptIn(ExperimentalTime::class)
    private suspend fun openFamily() {
        // Everything is cleared first, so with no family or no key pair the session keeps no
        // objects from the previously opened family.
        vault = null
        inventory = null
        prices = null
        shopping = null
        spending = null
        recipes = null
        anvisa = null
        places = null
        files = null
        autonomy = null
        kits = null
        plan = null
        val family = family ?: return
        val pair = pair ?: return
        val opened = FamilyVault(
            familyId = family.id, store = openStore(family.id), api = api(),
            clock = Hlc(node) { Clock.System.now().toEpochMilliseconds() }, author = userId,
            keyring = keyring(family, pair),
        )
        // The user lambda reads displayName on each call, so later renames reach the inventory
        // without rebuilding it; Shopping and Spending share the same Prices.
        val base = Inventory(opened, foods, user = { displayName })
        val priceBook = Prices(base)
        vault = opened
        inventory = base
        prices = priceBook
        shopping = Shopping(base, priceBook, catalog, userId = { userId })
        spending = Spending(base, priceBook)
        recipes = Recipes(base, recipeBook)
        places = Places(base)
        autonomy = Autonomy(base)
        kits = Kits(base)
        plan = FamilyPlan(base)
        anvisa = Anvisa(base, anvisaAlerts)
        // Files receives the api provider rather than a client instance.
        files = Files(family.id, api, MemoryFileCache())
        // O próprio nome vem do perfil salvo na família; sem ele, vale o padrão do e-mail.
        displayName = base.profileNames()[userId] ?: defaultName()
    }

    suspend fun refreshAccount() {
        val account = api().account()
        families = account.families
        // Uses the same selection rule as open and always reopens the family, which rebuilds the
        // keyring from the refreshed grants and epoch links.
        current = current?.takeIf { id -> account.families.any { it.id == id } } ?: account.families.firstOrNull()?.id
        openFamily()
    }

    suspend fun signup(email: String, password: String): List<String> {
        // The account is created locally, then registered and logged in on the server, and opened
        // with no families; the recovery words are returned only here, and the recovery key is
        // wiped once they are extracted.
        Crypto.init()
        require(password.length >= 10) { "A senha precisa ter pelo menos 10 caracteres." }
        val normalizedEmail = email.trim().lowercase()
        val account = Accounts.create(Crypto.randomId(), password)
        val server = api()
        server.signup(normalizedEmail, toB64(account.authKey), toB64(account.recoveryAuth), account.keys)
        server.login(normalizedEmail, toB64(account.authKey))
        open(normalizedEmail, account.keys, account.keyPair, emptyList())
        val words = account.recovery.words()
        account.recovery.wipe()
        return words
    }

    suspend fun login(email: String, password: String, totp: String = "") {
        Crypto.init()
        val normalizedEmail = email.trim().lowercase()
        val server = api()
        // prelogin returns the KDF parameters for this email, so the authKey derived here matches
        // the one produced at signup; the private keys are unlocked locally with the password
        // afterwards.
        val kdf = server.prelogin(normalizedEmail)
        val auth = PasswordKeys.derive(password, kdf)
        server.login(normalizedEmail, toB64(auth.authKey), totp); auth.wipe()
        val account = server.account()
        val pair = Accounts.unlock(account.keys, password)
        open(normalizedEmail, account.keys, pair, account.families)
    }

    @Throws(CryptoException::class)
    suspend fun loginWithPasskey(login: PasskeyLogin, secret: ByteArray) {
        Crypto.init()
        // The email and wrapped keys come from the PasskeyLogin, and the key pair is opened with
        // the passkey secret; only the family list is fetched here.
        val pair = PasskeyKeys.open(login.keys, login.secretByPasskey, secret)
        val account = api().account()
        open(login.email, login.keys, pair, account.families)
    }

    suspend fun recover(email: String, recoveryPhrase: String, newPassword: String) {
        Crypto.init()
        require(newPassword.length >= 10) { "A senha precisa ter pelo menos 10 caracteres." }
        val normalizedEmail = email.trim().lowercase()
        // The recovery auth token proves possession of the phrase to the server. The keys it
        // returns are unlocked with the recovery key and re-wrapped under the new password (first
        // is the new keys, second the new authKey), then the method logs in again to load fresh
        // state.
        val recoveryKey = RecoveryKey.parse(recoveryPhrase)
        val server = api()
        val recoveryKeys = server.recoveryStart(normalizedEmail, toB64(recoveryKey.authToken))
        val pair = Accounts.unlockWithRecovery(recoveryKeys, recoveryKey)
        val changed = Accounts.changePassword(recoveryKeys, pair, newPassword)
        server.recoveryFinish(normalizedEmail, toB64(recoveryKey.authToken), toB64(changed.second), changed.first.kdf, changed.first.secretByPassword)
        login(normalizedEmail, newPassword)
    }

    suspend fun changeEmail(password: String, nextEmail: String) {
        // The only format check is the presence of '@'; authKey fails with "sem conta" when no
        // account keys are loaded.
        val normalizedEmail = nextEmail.trim().lowercase()
        require(normalizedEmail.contains('@')) { "E-mail inválido." }
        api().changeEmail(authKey(password), normalizedEmail)
        email = normalizedEmail
    }

    suspend fun changePassword(currentPassword: String, newPassword: String) {
        require(newPassword.length >= 10) { "A senha nova precisa ter pelo menos 10 caracteres." }
        val currentKeys = keys!!
        val currentPair = pair!!
        // The current authKey is derived before the keys change, because the server call has to be
        // authorised with the old password.
        val currentAuthKey = authKey(currentPassword)
        val changed = Accounts.changePassword(currentKeys, currentPair, newPassword)
        api().changePassword(currentAuthKey, toB64(changed.second), changed.first.kdf, changed.first.secretByPassword)
        // Entra de novo com a senha nova para recarregar as chaves da conta.
        login(email, newPassword)
    }

    suspend fun newRecoveryWords(password: String): List<String> {
        val currentKeys = keys!!
        val currentPair = pair!!
        val auth = authKey(password)
        // The server is updated first; local keys change only if that call succeeds, and the
        // recovery key is wiped after the words are read.
        val (nextKeys, recovery, recoveryAuth) = Accounts.newRecovery(currentKeys, currentPair)
        api().newRecovery(auth, toB64(recoveryAuth), nextKeys.secretByRecovery)
        keys = nextKeys
        val words = recovery.words()
        recovery.wipe()
        return words
    }

    @Throws(CryptoException::class)
    fun passkeySecret(secret: ByteArray): String =
        PasskeyKeys.seal(pair ?: error("sem conta"), userId, secret)

    @Throws(ApiException::class)
    suspend fun createFamily(name: String) {
        // The family name is sealed with the new family key under NAME_ID, and that key is granted
        // to the user's own public key. The new family is then placed first and selected, its
        // people map is initialised as empty, and a sync pushes it.
        val pair = pair ?: error("sem conta")
        require(name.isNotBlank()) { "Informe o nome da família." }
        val id = Crypto.randomId(); val key = FamilyKey.generate(id)
        val created = api().createFamily(id, toB64(key.seal(NAME_ID, name.trim().encodeToByteArray())),
            toB64(key.grantTo(pair.publicKey)))
        families = listOf(created) + families; current = id
        openFamily(); inventory?.setPeople(emptyMap()); sync()
    }

    suspend fun invite(role: String): String {
        // The payload carries the key of the current epoch. The returned link is the server base
        // URL without a trailing slash, plus "/convite#" and the invite code, so the code sits in
        // the URL fragment.
        val family = family!!; val pair = pair!!
        val invite = Invite.create(Crypto.randomId())
        api().createInvite(family.id, invite.inviteId, role, family.epoch,
            toB64(invite.payloadFor(keyring(family, pair).current)))
        return api().baseUrl.trimEnd('/') + "/convite#" + invite.code
    }

    @Throws(ApiException::class)
    suspend fun joinFamily(url: String) {
        // The claimed payload is opened with the invite to recover the family key, which is then
        // granted to the user's own public key; any existing entry with the same id is replaced
        // and the joined family moves to the front.
        val pair = pair ?: error("sem conta")
        val invite = Invite.parse(url)
        val server = api()
        val claim = server.claimInvite(invite.inviteId)
        val key = invite.open(fromB64(claim.payload))
        val family = server.joinInvite(invite.inviteId, toB64(key.grantTo(pair.publicKey)))
        families = listOf(family) + families.filterNot { it.id == family.id }
        current = family.id; openFamily(); sync()
    }

    /**
     * Returns an empty map while no family is open.
     */
    suspend fun memberNames(): Map<String, String> =
        inventory?.profileNames() ?: emptyMap()

    /**
     * Throws when no family is selected.
     */
    suspend fun members() = api().members(family!!.id)

    /** Nome da família (campo `_nome` cifrado COM A CHAVE DELA). Se não der para abrir, cai em
     *  “Família” em vez de trancar o app. */
    fun familyName(target: FamilyInfo? = family): String {
        // Falls back to "Família" when there is no key pair, no target, or when opening the grant
        // or decrypting the name fails.
        val p = pair ?: return "Família"
        val t = target ?: return "Família"
        return runCatching { keyring(t, p).current.open(NAME_ID, fromB64(t.nameEnc)).decodeToString() }
            .getOrDefault("Família")
    }

    fun setAnvisaAlerts(alerts: List<AnvisaAlert>) {
        // The alerts are kept for the next openFamily; if a family is already open, its Anvisa is
        // rebuilt at once with them.
        anvisaAlerts = alerts
        inventory?.let { anvisa = Anvisa(it, alerts) }
    }

    /** Grava o nome no perfil do inventário (no cofre da família), para aparecer também nos
     *  aparelhos dos outros membros. */
    suspend fun setDisplayName(name: String) {
        // The profile receives the name as given, while the local copy is trimmed; this throws
        // when no family is open.
        inventory!!.setProfileName(userId, name)
        displayName = name.trim()
    }

    @Throws(ApiException::class)
    suspend fun sync(): SyncReport {
        // With no vault the result is an empty report. When the vault reports needsKeys, the
        // account is refreshed to pick up new grants and the sync runs again on the rebuilt vault;
        // if that vault is null, the first report is kept.
        val openVault = vault ?: return SyncReport()
        var report = openVault.sync(); if (report.needsKeys) { refreshAccount(); report = vault?.sync() ?: report }
        files?.uploadPending()
        // Relê o próprio nome salvo no cofre a cada ciclo; se ainda não chegou, mantém o atual.
        inventory?.let { inv -> inv.profileNames()[userId]?.let { displayName = it } }
        return report
    }

    fun close() {
        // The key pair is wiped before the reference is dropped; anvisaAlerts stays set and is
        // applied to the next family opened.
        pair?.wipe()
        pair = null; keys = null; families = emptyList(); current = null; email = ""; displayName = ""
        vault = null; inventory = null; prices = null; shopping = null; spending = null
        recipes = null; anvisa = null; places = null; files = null
        autonomy = null; kits = null; plan = null
    }

    /**
     * Shared identifier for sealing and opening the encrypted family name.
     */
    companion object { const val NAME_ID = "_nome" }
}
