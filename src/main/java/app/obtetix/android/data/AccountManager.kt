/*
 * Keeps the signed-in account and the currently open family on this device. It restores, creates
 * or recovers the account, stores it as JSON in a SecureBlob, and opens the current family's
 * SQLCipher store and FamilyVault. openFamily first calls closeFamily, then builds every domain
 * object around one Inventory over that vault, so all screens share the same data; the non-null
 * getters throw until a family is open. Changes to the family list or current family go through
 * persist and then openFamily, so the saved record and the open store stay in step. Sync runs on a
 * private coroutine scope, at most one run at a time, and reports through the sync state flow.
 */
package app.obtetix.android.data

import android.content.Context
import app.obtetix.app.AccountCore
import app.obtetix.crypto.AccountKeys
import app.obtetix.crypto.Accounts
import app.obtetix.crypto.Crypto
import app.obtetix.crypto.FamilyKey
import app.obtetix.crypto.Invite
import app.obtetix.crypto.NewAccount
import app.obtetix.crypto.PasswordKeys
import app.obtetix.crypto.RecoveryKey
import app.obtetix.crypto.UserKeyPair
import app.obtetix.crypto.fromB64
import app.obtetix.crypto.toB64
import app.obtetix.domain.Anvisa
import app.obtetix.domain.AnvisaAlert
import app.obtetix.domain.Autonomy
import app.obtetix.domain.Catalog
import app.obtetix.domain.CatalogSector
import app.obtetix.domain.FamilyPlan
import app.obtetix.domain.Files
import app.obtetix.domain.Food
import app.obtetix.domain.FoodTable
import app.obtetix.domain.Inventory
import app.obtetix.domain.Kits
import app.obtetix.domain.Places
import app.obtetix.domain.Prices
import app.obtetix.domain.Recipe
import app.obtetix.domain.Recipes
import app.obtetix.domain.Shopping
import app.obtetix.domain.Spending
import app.obtetix.net.ApiException
import app.obtetix.net.FamilyInfo
import app.obtetix.net.Member
import app.obtetix.net.ServerApi
import app.obtetix.sync.FamilyVault
import app.obtetix.sync.Hlc
import app.obtetix.sync.Keyring
import app.obtetix.sync.PullResult
import app.obtetix.sync.PushItem
import app.obtetix.sync.PushResult
import app.obtetix.sync.SqlCipherStore
import app.obtetix.sync.SyncApi
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import java.io.File

/** Conta do usuário e o cofre da família atual. */
class AccountManager(
    private val context: Context,
    private val store: TokenStore,
    private val session: Session,
    private val http: () -> OkHttpClient,
    private val json: Json
) {
    companion object {
        /** The family name record, as [AccountCore] seals and opens it. */
        const val NAME_ID = AccountCore.NAME_ID
        /**
         * Message for the IllegalStateException thrown by the family getters below while no family
         * is open.
         */
        private const val NO_FAMILY = "Escolha ou crie uma família primeiro."
    }

    /**
     * The whole account record lives in this one blob: hasAccount only checks that it exists, open
     * reads it, persist rewrites it and signOutHere clears it.
     */
    private val blob = SecureBlob(context, "obtetix_conta", "conta")
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later syncSoon and
     * syncNow calls can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Taken only by open and signOutHere, so a restore and the erasing of local data cannot
     * interleave; other methods run without it.
     */
    private val lock = Mutex()

    /** Palavras de recuperação aguardando confirmação do usuário. */
    val pendingWords = MutableStateFlow<List<String>?>(null)

    /**
     * Starts Idle; syncNow sets Running, then Done with the time and report, or Offline with the
     * time and a user message.
     */
    private val _sync = MutableStateFlow<SyncStatus>(SyncStatus.Idle)
    val sync: StateFlow<SyncStatus> = _sync

    /**
     * Debounce job for syncSoon; each call cancels the previous one, so a burst of edits ends in a
     * single sync.
     */
    private var pendingSync: Job? = null
    /**
     * Held for a whole sync run; a run that cannot tryLock it returns at once instead of queueing
     * behind the current one.
     */
    private val syncLock = Mutex()

    /**
     * Volatile so a new assignment is seen on other threads; it is assigned by open, persist and
     * signOutHere.
     */
    @Volatile
    var saved: SavedAccount? = null
        private set
    /**
     * The user's key pair, needed to open family grants and decrypt the family name; null until
     * open or login, and wiped on sign-out.
     */
    private var pair: UserKeyPair? = null

    /**
     * The open family's store and vault; closeFamily closes db and clears both before another
     * family is opened.
     */
    private var db: SqlCipherStore? = null
    private var vault: FamilyVault? = null

    /**
     * Parsed once, on first use, from the bundled asset; openFamily is normally the first reader,
     * since Inventory takes it.
     */
    val foods: FoodTable by lazy {
        val text = context.assets.open("alimentos.json").bufferedReader().use { it.readText() }
        FoodTable(json.decodeFromJsonElement(FoodsFile.serializer(), json.parseToJsonElement(text)).alimentos)
    }
    val catalog: Catalog by lazy {
        val text = context.assets.open("catalogo.json").bufferedReader().use { it.readText() }
        Catalog(json.decodeFromString(CatalogFile.serializer(), text).setores)
    }
    /**
     * Bundled recipe list handed to Recipes each time a family opens.
     */
    val recipeBook: List<Recipe> by lazy {
        val text = context.assets.open("receitas.json").bufferedReader().use { it.readText() }
        json.decodeFromString(RecipesFile.serializer(), text).receitas
    }

    // The screens call inventory, places, files, autonomy, kits and plan without a null check:
    // their getters throw while no family is open.
    @Volatile
    private var _inventory: Inventory? = null
    val inventory: Inventory get() = _inventory ?: error(NO_FAMILY)
    /**
     * Unlike inventory, these domains stay nullable, so callers must check them for null rather
     * than rely on a throw.
     */
    @Volatile
    var shoppingLists: Shopping? = null
        private set
    @Volatile
    var spending: Spending? = null
        private set
    @Volatile
    var recipes: Recipes? = null
        private set
    @Volatile
    var prices: Prices? = null
        private set
    @Volatile
    var anvisa: Anvisa? = null
        private set
    /** Alertas baixados, guardados localmente. */
    @Volatile
    var anvisaInfo: AnvisaFile? = null
        private set
    @Volatile
    private var _places: Places? = null
    val places: Places get() = _places ?: error(NO_FAMILY)
    @Volatile
    private var _files: Files? = null
    val files: Files get() = _files ?: error(NO_FAMILY)
    @Volatile
    private var _autonomy: Autonomy? = null
    val autonomy: Autonomy get() = _autonomy ?: error(NO_FAMILY)
    @Volatile
    private var _kits: Kits? = null
    val kits: Kits get() = _kits ?: error(NO_FAMILY)
    @Volatile
    private var _plan: FamilyPlan? = null
    val plan: FamilyPlan get() = _plan ?: error(NO_FAMILY)

    /** Nome usado em avisos e mensagens do grupo. */
    @Volatile
    var displayName: String = ""
        private set

    /**
     * Stored under noBackupFilesDir; refreshAnvisa writes it and loadAnvisa reads it.
     */
    private val anvisaFile: File
        get() = File(context.noBackupFilesDir, "publico/anvisa.json")

    /**
     * Returns null when the file is missing and also when reading or decoding fails, so a corrupt
     * copy counts the same as no copy.
     */
    private fun loadAnvisa(): AnvisaFile? = runCatching {
        anvisaFile.takeIf { it.isFile }?.readText()?.let {
            json.decodeFromString(AnvisaFile.serializer(), it)
        }
    }.getOrNull()

    /**
     * The FamilyInfo whose id equals saved.current; null with no account, no current id, or a
     * current id missing from the list.
     */
    val family: FamilyInfo?
        get() = saved?.let { s -> s.families.firstOrNull { it.id == s.current } }
    val role: String?
        get() = family?.role
    val hasAccount: Boolean
        get() = blob.exists()

    /**
     * Builds a new ServerApi and ktor client on each call, reading store.serverUrl and the OkHttp
     * client at that moment, so a changed server URL takes effect on the next call.
     */
    fun api(): ServerApi = ServerApi(store.serverUrl, HttpClient(OkHttp) { engine { preconfigured = http() } }, false)

    /**
     * Local part of the e-mail with its first letter upper-cased, for example "abc@host" gives
     * "Abc"; empty when there is no account.
     */
    private fun defaultName(): String {
        val e = saved?.email ?: return ""
        val local = e.substringBefore('@')
        return local.replaceFirstChar { it.uppercase() }
    }

    /**
     * Stable per-install node id for the Hlc clock: the first call takes a random id, turns '-'
     * into 'x', keeps 8 characters and saves it under "node"; later calls return the saved value.
     */
    private fun deviceNode(): String {
        val p = context.getSharedPreferences("obtetix", 0)
        return p.getString("node", null) ?: Crypto.randomId().replace("-", "x").take(8).also {
            p.edit().putString("node", it).apply()
        }
    }

    /**
     * Decrypts nameEnc with the current epoch key under NAME_ID; falls back to "Família" with no
     * key pair, no family, or any failure while opening the grant or decrypting.
     */
    fun familyName(info: FamilyInfo? = family): String {
        val p = pair ?: return "Família"
        return info?.let { runCatching {
            keyring(it, p).current.open(NAME_ID, it.nameEnc.fromB64()).decodeToString()
        }.getOrNull() } ?: "Família"
    }

    /**
     * Grant keys are epoch numbers as strings, so epoch 3 reads grants["3"], and getValue throws
     * when that entry is missing; epochLinks keys are parsed back to Int and their values
     * base64-decoded.
     */
    private fun keyring(info: FamilyInfo, p: UserKeyPair): Keyring {
        val own = info.grants.getValue(info.epoch.toString()).fromB64()
        val current = FamilyKey.openGrant(own, p, info.id, info.epoch)
        val links = info.epochLinks.mapKeys { it.key.toInt() }.mapValues { it.value.fromB64() }
        return Keyring(current, links)
    }

    /**
     * The field is assigned before the write, so memory already holds the new record even if
     * writing the blob throws.
     */
    private fun persist(account: SavedAccount) {
        saved = account
        blob.write(json.encodeToString(SavedAccount.serializer(), account).encodeToByteArray())
    }

    // ---------- inicialização ----------

    /** Restaura a conta a partir do blob local e abre a família atual. */
    suspend fun open(): Boolean = lock.withLock {
        // Called before any key work here, as in signup, login and recover.
        Crypto.init()
        // Any failure (no blob, bad JSON, key pair that cannot be restored) returns false and
        // leaves saved and pair unchanged; both are assigned only after every step succeeds.
        val bytes = blob.read() ?: return false
        val s = runCatching {
            json.decodeFromString(SavedAccount.serializer(), bytes.decodeToString())
        }.getOrNull() ?: return false
        val p = runCatching {
            UserKeyPair.restore(s.secret.fromB64(), s.keys.publicKey.fromB64())
        }.getOrNull() ?: return false
        saved = s
        pair = p
        openFamily()
        true
    }

    /** Fecha o store da família aberta e solta todos os domínios e o leitor de [Anexos]. */
    private fun closeFamily() {
        db?.close()
        db = null
        vault = null
        _inventory = null
        prices = null
        shoppingLists = null
        spending = null
        recipes = null
        anvisa = null
        _places = null
        _files = null
        _autonomy = null
        _kits = null
        _plan = null
        Anexos.reader = null
        Anexos.clear()
    }

    /**
     * Abre o SQLCipher, o [FamilyVault], todos os domínios e liga o
     * [Anexos] ao cache de arquivos da família.
     */
    private suspend fun openFamily() {
        // On the IO dispatcher, since opening the store and reading the assets and alert file
        // touch the disk.
        withContext(Dispatchers.IO) {
            // Fecha qualquer store aberto e limpa os domínios anteriores.
            closeFamily()

            // With no current family or no key pair this returns after closeFamily, so the family
            // getters throw from then on.
            val f = family ?: return@withContext
            val kp = pair ?: return@withContext
            val keyring = keyring(f, kp)
            val s = SqlCipherStore.open(context, f.id)
            val v = FamilyVault(
                familyId = f.id,
                store = s,
                api = SyncBridge { api() },
                clock = Hlc(deviceNode()) { System.currentTimeMillis() },
                author = saved!!.keys.userId,
                keyring = keyring,
            )
            db = s
            vault = v
            // Inventory is the hub: every other domain is built on inv and so on the same vault;
            // the displayName lambda lets it see later renames.
            val inv = Inventory(v, foods, { displayName })
            val pr = Prices(inv)
            _inventory = inv
            prices = pr
            // Prefers the name stored in the family's profiles for this user, else the
            // e-mail-based default.
            displayName = inv.profileNames()[saved!!.keys.userId] ?: defaultName()
            // The user id lambda yields "" once signOutHere has cleared saved.
            shoppingLists = Shopping(inv, pr, catalog) { saved?.keys?.userId ?: "" }
            spending = Spending(inv, pr)
            recipes = Recipes(inv, recipeBook)
            _places = Places(inv)
            _autonomy = Autonomy(inv)
            _kits = Kits(inv)
            _plan = FamilyPlan(inv)
            // `Anexos` amarrado ao `Files` da família, com cache em disco no aparelho.
            val fs =
                Files(f.id, { api() }, DiskFileCache(File(context.filesDir, "anexos/${f.id}")))
            _files = fs
            // Attachment reads now go through this family's Files and its disk cache; closeFamily
            // unhooks the reader again.
            Anexos.reader = { fs.read(it) }
            val info = anvisaInfo ?: loadAnvisa()
            anvisaInfo = info
            // With no alert copy yet, Anvisa starts from an empty list until refreshAnvisa brings
            // one.
            anvisa = Anvisa(inv, info?.alerts ?: emptyList())
        }
    }

    // ---------- sincronização ----------

    fun syncSoon() {
        pendingSync?.cancel()
        // For example, calls at 0 s and 2 s: the first job is cancelled and one sync starts at
        // about 5 s.
        pendingSync = scope.launch { delay(3_000); syncNow() }
    }

    fun syncNow() {
        // Cheap early exit; the tryLock below still stops two runs that both pass this check.
        if (_sync.value == SyncStatus.Running) return
        scope.launch {
            if (!syncLock.tryLock()) return@launch
            try {
            // Without a vault it returns with the status unchanged; the finally still releases the
            // lock.
            val v = vault ?: return@launch
            _sync.value = SyncStatus.Running
            _sync.value = try {
                var rep = v.sync()
                // Keys for newer epochs arrived: refreshAccount reopens the family with a new
                // keyring and vault, and the sync repeats on that vault; if none was reopened, the
                // first report is kept.
                if (rep.needsKeys) {
                    refreshAccount() // chaves chegaram; abre os epochs novos
                    rep = vault?.sync() ?: rep
                }
                // Uploads pending attachments only after the record sync has finished.
                _files?.uploadPending()
                // Falha ao baixar os alertas não derruba a sincronização.
                runCatching { refreshAnvisa() }
                SyncStatus.Done(System.currentTimeMillis(), rep)
            } catch (e: Exception) {
                // Any exception, including one from refreshAccount or uploadPending, ends as
                // Offline with the time and a user message.
                SyncStatus.Offline(System.currentTimeMillis(), e.userMessage())
            }
            } finally {
                syncLock.unlock()
            }
        }
    }

    /** Atualiza a lista de famílias e mantém a família atual quando ela ainda existe. */
    suspend fun refreshAccount() {
        // Example: current "B" with a server list of [A, C] becomes A; an empty list leaves
        // current null, and openFamily then opens nothing.
        val s = saved ?: return
        val api = api()
        val acc = api.account()
        val atual = s.current?.takeIf { ax -> acc.families.any { it.id == ax } }
            ?: acc.families.firstOrNull()?.id
        persist(s.copy(families = acc.families, current = atual))
        openFamily()
    }

    // ---------- alertas ----------

    /**
     * Baixa os alertas da Anvisa. Sem `force`, uma cópia verificada há menos de 12 horas basta.
     * Com uma cópia local, o servidor pode mandar só a diferença.
     */
    suspend fun refreshAnvisa(force: Boolean = false) {
        withContext(Dispatchers.IO) {
            val local = anvisaInfo ?: loadAnvisa()
            // 12 hours is 43,200,000 ms; a copy checked 10 hours ago is kept unless force is true.
            if (!force && local != null && System.currentTimeMillis() - local.checkedAt < 12L * 60 * 60 * 1000) {
                return@withContext
            }

            // Sends the local stamp, or null with no local copy, so the server can answer with a
            // diff or a full list.
            val feed = api().anvisaFeed(local?.stamp)
            val paraGravar: List<AnvisaAlert>
            // Example: local alerts 1, 2, 3, feed ids 2, 3, 4 and feed alerts 3, 4: keep 2 and 3,
            // drop 3 as resent, add 3 and 4, sorted to 2, 3, 4; when ids is null every local alert
            // is kept.
            if (!feed.full && local != null) {
                // Diferença: mantém os alertas ainda listados e troca os que vieram de novo.
                val ids = feed.ids?.toSet()
                val novos = feed.alerts.associateBy { it.id }
                val keep = local.alerts.filter { ids == null || it.id in ids }
                paraGravar = (keep.filter { it.id !in novos } + feed.alerts).sortedBy { it.id }
            } else {
                paraGravar = feed.alerts
            }
            // checkedAt is set to now, so the 12-hour window restarts even when nothing changed.
            val arquivo = AnvisaFile(feed.stamp, System.currentTimeMillis(), feed.imported_at, feed.source, paraGravar)
            anvisaFile.parentFile?.mkdirs()
            // Written to a temp file and then renamed over the target, so loadAnvisa does not read
            // a half-written file.
            val tmp = File(anvisaFile.path + ".tmp")
            tmp.writeText(json.encodeToString(AnvisaFile.serializer(), arquivo))
            tmp.renameTo(anvisaFile)
            anvisaInfo = arquivo
            val inv = _inventory
            // With no family open only the file and anvisaInfo change; openFamily builds Anvisa
            // from anvisaInfo later.
            if (inv != null) {
                anvisa = Anvisa(inv, paraGravar)
            }
        }
    }

    /** Atualiza o nome de exibição do perfil. */
    suspend fun setDisplayName(name: String) {
        // Throws without an open family; the name goes into the family's profile records under
        // this user's id, and syncSoon schedules the upload.
        val inv = _inventory ?: error("sem família")
        val userId = saved!!.keys.userId
        inv.setProfileName(userId, name)
        displayName = name.trim()
        syncSoon()
    }

    // ---------- conta ----------

    suspend fun memberNames(): Map<String, String> = _inventory?.profileNames() ?: emptyMap()

    /**
     * Needs a current family and a network call; family!! throws when there is none.
     */
    suspend fun members(): List<Member> = api().members(family!!.id)

    /** Cria a conta e devolve as palavras de recuperação, que também ficam em [pendingWords]. */
    suspend fun signup(emailRaw: String, password: String): List<String> {
        Crypto.init()
        // The length check runs before any network call, so a short password fails locally.
        require(password.length >= 10) { "A senha precisa ter pelo menos 10 caracteres." }
        val api = api()
        val e = emailRaw.trim().lowercase()
        val novaConta = withContext(Dispatchers.Default) { NewAccount.create(password) }
        // Registers, then logs in with the same auth key and stores the tokens; finishLogin starts
        // with no families.
        api.signup(e, novaConta.authKey.toB64(), novaConta.recoveryAuth.toB64(), novaConta.keys)
        val tokens = api.login(e, novaConta.authKey.toB64())
        session.tokens(tokens.access, tokens.refresh)
        finishLogin(e, novaConta.keys, novaConta.keyPair, emptyList())
        // Words are taken before wipe, then published in pendingWords and returned.
        val palavras = novaConta.recovery.words()
        pendingWords.value = palavras
        novaConta.recovery.wipe()
        return palavras
    }

    suspend fun login(email: String, password: String, code: String = "") {
        Crypto.init()
        val api = api()
        val e = email.trim().lowercase()
        // prelogin returns the key-derivation settings for this e-mail; deriving runs on Default,
        // off the caller's dispatcher, and the derived keys are wiped once login has used them.
        val keys = withContext(Dispatchers.Default) { PasswordKeys.derive(password, api.prelogin(e)) }
        val tokens = api.login(e, keys.authKey.toB64(), code)
        keys.wipe()
        session.tokens(tokens.access, tokens.refresh)
        val info = api.account()
        // The private key is unlocked with the password from the account keys the server returned.
        val p = withContext(Dispatchers.Default) { Accounts.unlock(info.keys, password) }
        finishLogin(e, info.keys, p, info.families)
    }

    private suspend fun finishLogin(email: String, keys: AccountKeys, p: UserKeyPair, families: List<FamilyInfo>) {
        // Keeps the previous current family if it is still in the list, else the first one; it
        // opens the family and syncs only when an Inventory came up.
        val atual = saved?.current?.takeIf { ax -> families.any { it.id == ax } }
            ?: families.firstOrNull()?.id
        persist(SavedAccount(email, keys, p.exportSecret().toB64(), families, atual))
        pair = p
        store.lastUser = email
        openFamily()
        if (_inventory != null) syncNow()
    }

    /**
     * The name is sealed with the new family key under NAME_ID and the key is granted to the
     * user's own public key; the new family becomes current, starts with an empty people map and
     * syncs at once.
     */
    suspend fun createFamily(name: String) {
        val p = pair ?: error("sem conta")
        val id = Crypto.randomId()
        val key = FamilyKey.generate(id)
        val info = api().createFamily(
            id,
            key.seal(NAME_ID, name.trim().encodeToByteArray()).toB64(),
            key.grantTo(p.publicKey).toB64()
        )
        val s = saved!!
        persist(s.copy(families = s.families + info, current = id))
        openFamily()
        _inventory?.setPeople(emptyMap())
        syncNow()
    }

    suspend fun invite(role: String): String {
        val fam = family!!
        val p = pair!!
        val invite = Invite.create(Crypto.randomId())
        // The invite payload carries the current epoch key; the returned link is the server URL
        // without a trailing slash, then "/convite#", then the invite code.
        val payload = invite.payloadFor(keyring(fam, p).current)
        api().createInvite(fam.id, invite.inviteId, role, fam.epoch, payload.toB64())
        return "${store.serverUrl.trimEnd('/')}/convite#${invite.code}"
    }

    /**
     * Claims the invite, opens its payload to get the family key, grants that key to the user's
     * own public key and joins; any existing entry with the same id is replaced, so the list holds
     * no duplicate, and the family becomes current.
     */
    suspend fun joinFamily(linkOrCode: String) {
        val p = pair ?: error("sem conta")
        val invite = Invite.parse(linkOrCode)
        val api = api()
        val item = api.claimInvite(invite.inviteId)
        val key = invite.open(item.payload.fromB64())
        val grant = key.grantTo(p.publicKey)
        val info = api.joinInvite(invite.inviteId, grant.toB64())
        val s = saved!!
        persist(
            s.copy(
                families = s.families.filterNot { it.id == info.id } + info,
                current = info.id
            )
        )
        openFamily()
        syncNow()
    }

    /** Recupera a conta com as palavras e define uma senha nova. */
    suspend fun recover(emailRaw: String, words: String, newPassword: String) {
        Crypto.init()
        require(newPassword.length >= 10) { "A senha precisa ter pelo menos 10 caracteres." }
        val api = api()
        val e = emailRaw.trim().lowercase()
        val key = RecoveryKey.parse(words)
        val conta = api.recoveryStart(e, key.authToken.toB64())
        val p = Accounts.unlockWithRecovery(conta, key)
        val (keys, auth) = withContext(Dispatchers.Default) { Accounts.changePassword(conta, p, newPassword) }
        api.recoveryFinish(e, key.authToken.toB64(), auth.toB64(), keys.kdf, keys.secretByPassword)
        login(e, newPassword)
    }

    /**
     * currentAuthKey checks the password locally first; only the e-mail in the saved record
     * changes, and no family is reopened.
     */
    suspend fun changeEmail(password: String, newEmailRaw: String) {
        val s = saved ?: error("sem conta")
        val e = newEmailRaw.trim().lowercase()
        require('@' in e) { "E-mail inválido." }
        val api = api()
        val authKey = currentAuthKey(password)
        api.changeEmail(authKey, e)
        persist(s.copy(email = e))
        store.lastUser = e
    }

    /**
     * New keys are persisted before the new login, and that login then writes the saved record
     * again through finishLogin.
     */
    suspend fun changePassword(password: String, newPassword: String) {
        require(newPassword.length >= 10) { "A senha nova precisa ter pelo menos 10 caracteres." }
        val s = saved ?: error("sem conta")
        val p = pair ?: error("sem conta")
        val authKey = currentAuthKey(password)
        val (keys, auth) = withContext(Dispatchers.Default) { Accounts.changePassword(s.keys, p, newPassword) }
        api().changePassword(authKey, auth.toB64(), keys.kdf, keys.secretByPassword)
        persist(s.copy(keys = keys))
        login(s.email, newPassword)
    }

    /** Gera palavras de recuperação novas; as anteriores deixam de valer. */
    suspend fun newRecoveryWords(password: String): List<String> {
        val s = saved ?: error("sem conta")
        val p = pair ?: error("sem conta")
        val authKey = currentAuthKey(password)
        val (keys, recovery, auth) = withContext(Dispatchers.Default) { Accounts.newRecovery(s.keys, p) }
        api().newRecovery(authKey, auth.toB64(), keys.secretByRecovery)
        persist(s.copy(keys = keys))
        val palavras = recovery.words()
        recovery.wipe()
        return palavras
    }

    /** Sai da conta neste aparelho e apaga os dados locais das famílias. */
    suspend fun signOutHere() {
        lock.withLock {
            withContext(Dispatchers.IO) {
                closeFamily()
                saved?.families?.forEach { SqlCipherStore.erase(context, it.id) }
                File(context.filesDir, "anexos").deleteRecursively()
            }
            pair?.wipe()
            pair = null
            saved = null
            displayName = ""
            blob.clear()
        }
    }

    /** Confere a senha com as chaves guardadas, sem servidor (tela de bloqueio); senha errada lança CryptoException. */
    suspend fun checkPassword(password: String) {
        val s = saved ?: error("sem conta")
        // The key pair unlocked only to prove the password is wiped at once.
        withContext(Dispatchers.Default) { Accounts.unlock(s.keys, password).wipe() }
    }

    /**
     * Fails on a wrong password before any server call, then derives the auth key with the stored
     * settings, wipes the derived keys and returns it in base64.
     */
    private suspend fun currentAuthKey(password: String): String {
        val s = saved ?: error("sem conta")
        checkPassword(password)
        val derived = withContext(Dispatchers.Default) { PasswordKeys.derive(password, s.keys.kdf) }
        val authKey = derived.authKey.toB64()
        derived.wipe()
        return authKey
    }

    /** A API de sincronização sobre o ServerApi. */
    private class SyncBridge(private val api: () -> ServerApi) : SyncApi {
        @Throws(ApiException::class)
        override suspend fun pull(family: String, cursor: Long, limit: Int): PullResult = api().pull(family, cursor, limit)

        @Throws(ApiException::class)
        override suspend fun push(family: String, items: List<PushItem>): PushResult = api().push(family, items)
    }

    /** Cópia local dos alertas da Anvisa. */
    @Serializable
    data class AnvisaFile(
        val stamp: String? = null,
        val checkedAt: Long = 0L,
        val importedAt: String? = null,
        val source: String = "",
        val alerts: List<AnvisaAlert> = emptyList()
    )

    /**
     * Matches the top-level "alimentos" array of the foods asset.
     */
    @Serializable
    private data class FoodsFile(val alimentos: List<Food>)

    /**
     * Matches the top-level "setores" array of the catalog asset.
     */
    @Serializable
    private data class CatalogFile(val setores: List<CatalogSector>)

    /**
     * Matches the top-level "receitas" array of the recipes asset.
     */
    @Serializable
    private data class RecipesFile(val receitas: List<Recipe>)
}
