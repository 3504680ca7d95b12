/*
 * Rebuilds the family-scoped state of AccountManager. It first tears down the previous store,
 * vault, domains and Anexos reader. Only when both a family and an unlocked key pair exist does it
 * open the encrypted store and vault and build every domain on the shared Inventory.
 */
package app.obtetix.android.data

import app.obtetix.domain.Anvisa
import app.obtetix.domain.Autonomy
import app.obtetix.domain.FamilyPlan
import app.obtetix.domain.Files
import app.obtetix.domain.Inventory
import app.obtetix.domain.Kits
import app.obtetix.domain.Places
import app.obtetix.domain.Prices
import app.obtetix.domain.Recipes
import app.obtetix.domain.Shopping
import app.obtetix.domain.Spending
import app.obtetix.sync.FamilyVault
import app.obtetix.sync.Hlc
import app.obtetix.sync.SqlCipherStore

import java.io.File

/**
 * Abre o SQLCipher, o [FamilyVault], todos os domínios e liga o
 * [Anexos] ao cache de arquivos da família.
 */
internal suspend fun AccountManager.openFamilyWork() {
    // Fecha qualquer store aberto e limpa os domínios anteriores.
    store_?.close()
    store_ = null
    vault = null
    inventory = null
    prices = null
    shoppingLists = null
    spending = null
    recipes = null
    anvisa = null
    places = null
    files = null
    autonomy = null
    kits = null
    plan = null
    Anexos.setReader(null)
    Anexos.clear()

    // Without a family or unlocked pair the manager stays closed, with every domain field null and
    // Anexos unset.
    val f = family ?: return
    val kp = pair ?: return
    val keyring = keyring(f, kp)
    val s = SqlCipherStore.open(context, f.id)
    // The vault's Hlc uses this device's node and wall-clock millis; saved!! throws if no account
    // is saved.
    val v = FamilyVault(
        familyId = f.id,
        store = s,
        sync = AccountManager.SyncBridge { api() },
        hlc = Hlc(deviceNode()) { System.currentTimeMillis() },
        self = saved!!.keys.userId,
        keyring = keyring,
    )
    store_ = s
    vault = v
    val inv = Inventory(v, foods, { displayName })
    val pr = Prices(inv)
    inventory = inv
    prices = pr
    // Inventory reads displayName lazily through its lambda, so this profile-name lookup, falling
    // back to defaultName(), takes effect afterwards.
    displayName = inv.profileNames()[saved!!.keys.userId] ?: defaultName()
    shoppingLists = Shopping(inv, pr, catalog) { saved?.keys?.userId ?: "" }
    spending = Spending(inv, pr)
    recipes = Recipes(inv, recipeBook)
    places = Places(inv)
    autonomy = Autonomy(inv)
    kits = Kits(inv)
    plan = FamilyPlan(inv)
    // `Anexos` amarrado ao `Files` da família, com cache em disco no aparelho.
    val fs =
        Files(f.id, { api() }, DiskFileCache(File(context.filesDir, "anexos/${f.id}")))
    files = fs
    Anexos.setReader { fs.read(it) }
    // Anvisa info is cached on the manager and reused on reopen; if still null, Anvisa gets no
    // alerts.
    val info = anvisaInfo ?: loadAnvisa()
    anvisaInfo = info
    anvisa = Anvisa(inv, info?.alerts ?: emptyList())
}
