/*
 * Answers EstoqueApi calls from local data instead of the network: shop lists, the catalog,
 * product search and the nutrition household. Shop reads go through getShop() and are converted
 * with dto. The nutrition write checks the AccountManager role, updates getInv(), then calls
 * written() before returning nutrition().
 */
package app.obtetix.android.data

import retrofit2.Response
import unnamed.Errors

class LocalEstoqueApi(private val acc: AccountManager) : EstoqueApi {

    override suspend fun setNutritionPeople(people: NutritionPeople): Nutrition {
        if (acc.getRole() != "admin") { Errors.forbidden("Só administradores da família mudam os moradores.") }
        val groups = getInv(); val groupList = groups.nutritionGroups()
        // Group ids are 1-based list positions, so id 1 maps to index 0. An out-of-range id makes
        // the inline lambda return notFound() from the whole method before setPeople runs.
        getInv().setPeople(people.groups.associate { (groupList.getOrNull((it.id - 1).toInt()) ?: return notFound()).key to it.people })
        written(); return nutrition()
    }

    override suspend fun shopLists(): ShopLists =
        ShopLists(getShop().lists().map { dto(it, false) })

    override suspend fun shopListIfChanged(key: String, version: String?): Response<ShopList> {
        val core = getShop()
        val l = core.list(key)
        // Unchanged since the given version: answer 204 without a body.
        if (l.version == version) return Response.success(204, null)
        return Response.success(dto(l))
    }

    override suspend fun shopList(key: String): ShopList = dto(getShop().list(key))

    override suspend fun shareShopList(key: String, share: ShareShopList): ShopList {
        val core = getShop()
        val l = core.list(key)

        return dto(l)
    }

    override suspend fun shopCatalog(): ShopCatalog {
        val core = getShop()
        // Custom entries are (id, data) pairs, grouped by category so they can join the sector
        // with that id.
        val own = core.customCatalog().groupBy { it.second.category }
        return ShopCatalog(acc.getCatalog().sectors.map { s ->
            CatalogSector(s.id, s.name, s.icon,
                (s.items.map { CatalogEntry("c${it.id}", it.name, it.unit) } +
                    (own[s.id] ?: emptyList()).map { CatalogEntry(it.first, it.second.name, it.second.unit) })
                    .sortedBy { it.name.lowercase() })
        })
    }

    override suspend fun shopPeople(): People {
        return People()
    }

    override suspend fun shopSearch(query: String): ShopSearch {
        val core = getShop()
        return ShopSearch(core.searchProducts(query).map {
            ShopProductRef(it.id, it.title, it.data.unit)
        })
    }
}
