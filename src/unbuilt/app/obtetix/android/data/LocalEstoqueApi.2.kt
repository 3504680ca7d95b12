/*
 * Implements EstoqueApi on local data, reading the inventory through getInv() and shopping lists
 * through getShop(). Each write first checks permission with canEdit() or canShop(), then changes
 * data, then calls written(), then rebuilds the result from stored state. Category, location and
 * supplier records are chosen by the string keys "categories", "locations" and "suppliers". An
 * unknown key logs a warning and yields null. Administration features throw DomainException
 * through soon().
 */
package app.obtetix.android.data

import app.obtetix.domain.CategoryData
import app.obtetix.domain.DomainException
import app.obtetix.domain.Inventory
import app.obtetix.domain.LocationData
import app.obtetix.domain.RecipeMatch
import app.obtetix.domain.ShopListView
import app.obtetix.domain.SupplierData
import app.obtetix.domain.fold
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import unnamed.Logger
import unnamed.Outcome
import unnamed.StringSink
import unnamed.Writable

class LocalEstoqueApi internal constructor(
    private val acc: AccountManager,
) : EstoqueApi {

    /**
     * Called only after a change succeeds, so a rejected or invalid request never asks the account
     * manager to sync.
     */
    private fun written() = acc.syncSoon()

    // Features that only exist on the server fail with a "coming soon" message.
    private fun <T> soon(feature: String): T =
        throw DomainException("$feature: chega na próxima etapa do Obtetix.")

    /**
     * Maps each supplier id to its name; if two entries share an id, associate keeps the later
     * one.
     */
    private suspend fun supplierNames(): Map<String, String> =
        getInv().suppliers().associate { it.first to it.second.name }

    /**
     * Unknown kinds warn and return null instead of throwing, so callers must handle null.
     */
    private fun typeOf(kind: String): String? = when (kind) {
        "categories" -> "categoria"
        "locations" -> "local"
        "suppliers" -> "loja"
        else -> {
            Logger.warn("Cadastro indisponível.")
            null
        }
    }

    /**
     * Map plus pair replaces an existing key, so any "id" already in f is overwritten by the given
     * one.
     */
    private fun withId(id: String, f: JsonObject): JsonObject =
        JsonObject(f + ("id" to JsonPrimitive(id)))

    private suspend fun saveRecord(kind: String, id: String?, f: JsonObject): JsonObject? {
        canEdit()
        // Null-valued fields are dropped before decoding, so the serializer sees them as missing
        // keys rather than explicit nulls.
        val clean = JsonObject(f.filterValues { it !is JsonNull })
        val savedId = when (kind) {
            "categories" -> getInv().saveCategory(id, Inventory.JSON.decodeFromJsonElement(CategoryData.serializer(), clean))
            "locations" -> getInv().saveLocation(id, Inventory.JSON.decodeFromJsonElement(LocationData.serializer(), clean))
            "suppliers" -> getInv().saveSupplier(id, Inventory.JSON.decodeFromJsonElement(SupplierData.serializer(), clean))
            else -> {
                Logger.warn("Cadastro indisponível.")
                return null
            }
        }
        written()
        // The returned object carries the id the inventory returned, so saving with id null yields
        // the new record's id.
        return withId(savedId, clean)
    }

    private companion object {
        /**
         * Each usesExpiring entry must hold at least one product, because its first product's
         * title is taken.
         */
        private fun RecipeMatch.summary(): RecipeSummary = RecipeSummary(
            id = recipe.id,
            name = recipe.name,
            summary = recipe.summary,
            servings = recipe.servings,
            minutes = recipe.minutes,
            status = status,
            canMake = canMake,
            coverage = coverage,
            have = have.map { it.ingredient.name },
            missing = missing.map { it.ingredient.name },
            usesExpiring = usesExpiring.map { it.products.first().product.title },
        )

        private fun ShopListView.totals() = ShopTotals(
            items = items.size,
            checked = checked,
            cartTotal = cartTotal.fixed(2),
            unpriced = unpriced,
        )

        /**
         * Renders a Writable into a String through an in-memory sink.
         */
        private fun text(source: Writable): String {
            val sink = StringSink()
            source.writeTo(sink)
            return sink.toText()
        }

        /**
         * Converts the domain SpendGroup into the local type of the same simple name, which is why
         * the parameter type is fully qualified.
         */
        private fun spendingG(group: app.obtetix.domain.SpendGroup) = SpendGroup(
            group.label,
            group.key,
            group.total.fixed(2),
            group.count,
            group.pct,
            group.productId,
        )
    }

    /**
     * Only one source is used, tested in order: catalog, product, new name, suggestions. An item
     * with both catalog and newName adds only the catalog entry.
     */
    override suspend fun addShopItem(listId: String, item: AddShopItem): ShopList? {
        canShop()
        when {
            item.catalog != null -> getShop().addCatalog(listId, item.catalog)
            item.product != null -> getShop().addProduct(listId, item.product)
            !item.newName.isNullOrBlank() -> {
                val shop = getShop()
                // A new named item needs a category; without one the method warns and returns null
                // before any write, so no sync is requested.
                val longValue = item.category ?: run {
                    Logger.warn("Escolha o setor.")
                    return null
                }
                shop.addNew(listId, item.newName, longValue)
            }
            item.suggestions == true -> getShop().addSuggestions(listId)
            else -> {
                Logger.warn("Informe o item a adicionar.")
                return null
            }
        }
        written()
        // The list is reloaded after the write so the returned list includes the added item.
        return getShop().list(listId).dto()
    }

    /**
     * Every administration call throws through soon(), so none returns a value.
     */
    override suspend fun adminAttempts(): Attempts = soon("Administração")

    override suspend fun adminCreateUser(user: NewUser): AdminUserResult =
        soon("Administração")

    override suspend fun adminRevokeToken(userId: Long, tokenId: Long): AdminUser =
        soon("Administração")

    override suspend fun adminUnlockAttempt(id: Long): Outcome<Unit> =
        soon("Administração")

    override suspend fun adminUpdateUser(id: Long, f: JsonObject): AdminUser =
        soon("Administração")

    override suspend fun adminUser(id: Long): AdminUser =
        soon("Administração")

    override suspend fun adminUserAction(id: Long, action: String): AdminUserResult =
        soon("Administração")

    override suspend fun adminUsers(): AdminUsers =
        soon("Administração")

    override suspend fun allMovements(
        type: String?,
        search: String?,
        page: Int,
        sort: String?,
    ): Page<Movement> {
        // Results fit on one page: any page above 1 returns an empty page.
        if (page > 1) return Page(0, null, emptyList())
        val map = paths()
        var movements = getInv().movements()
        if (!type.isNullOrBlank()) movements = movements.filter { it.data.type == type }
        if (!search.isNullOrBlank()) {
            val folded = fold(search)
            movements = movements.filter { view ->
                fold(view.productName).contains(folded) || fold(view.data.reason).contains(folded)
            }
        }
        // At most 500 movements are returned, and the count passed to Page is the returned size.
        // For example, 800 matches report 500 with no next page.
        val list = movements.take(500).map { it.dto(map) }
        return Page(list.size, null, list)
    }

}
