package app.obtetix.android.data

import app.obtetix.domain.Dec
import app.obtetix.domain.FOOD_CATEGORIES

/*
 * This file shows part of the class LocalEstoqueApi. It holds the dashboard,
 * the record and shopping-list deletions, the shopping-list finish, and the
 * food and location lookups. Members used here but declared elsewhere:
 *   private fun canEdit()
 *   private fun canShop()
 *   private suspend fun dto(view: ShopListView, z: Boolean): ShopList  (z has a default value)
 *   private fun getInv(): Inventory
 *   private fun getShop(): Shopping
 *   private suspend fun paths(): Map<String, String>
 *   private fun typeOf(s: String): String
 *   private fun written()
 *   override suspend fun unpricedBatches(): UnpricedBatches
 *   private fun dto(view: BatchView, map: Map<String, String>): Batch
 */
class LocalEstoqueApi(private val acc: AccountManager) : EstoqueApi {

    /**
     * The four optional sources are read independently; an absent one yields 0 for anvisaPending
     * and null for the other three.
     */
    override suspend fun dashboard(): Dashboard {
        val d = getInv().dashboard()
        // Paths are loaded once and shared by every expired and expiring batch conversion.
        val p = paths()
        return Dashboard(
            warningDays = d.warningDays, totalProducts = d.totalProducts, totalBatches = d.totalBatches,
            expired = d.expired.map { dto(it, p) }, expiring = d.expiring.map { dto(it, p) },
            lowStock = d.lowStock.map { LowStock(it.id, it.title, it.stock.toString(), Dec.parse(it.data.min_stock).toString(), it.data.unit) },
            anvisaPending = acc.anvisa?.hits()?.count { it.status == "pendente" } ?: 0,
            monthSpent = acc.spending?.monthSpent()?.fixed(2),
            risingPrices = acc.prices?.rising()?.size,
            unpricedBatches = acc.spending?.unpricedBatches()?.size,
        )
    }

    override suspend fun deleteRecord(type: String, id: String): Result<Unit> {
        // The check runs before the delete, and written() only after it returns.
        canEdit(); getInv().deleteRecord(typeOf(type), id); written()
        return Result.success(Unit)
    }
    override suspend fun deleteShopItem(id: String): Result<Unit> { canShop(); getShop().deleteItem(id); written(); return Result.success(Unit) }
    override suspend fun deleteShopList(id: String): Result<Unit> { canShop(); getShop().delete(id); written(); return Result.success(Unit) }

    override suspend fun finishShopList(id: String, req: FinishShopList): ShopList {
        canShop()
        // Duplicate ids in enter collapse in the set.
        getShop().finish(id, req.supplier, req.newSupplier, req.enter.toSet()); written()
        // Re-read after finish so the result shows the finished state.
        return dto(getShop().list(id))
    }

    override suspend fun foods(q: String, limit: Int): Page<FoodRef> {
        val rows = getInv().foodTable().search(q).take(limit).map {
            FoodRef(it.id, it.name, it.category, FOOD_CATEGORIES[it.category] ?: it.category,
                it.measure, it.kcal, it.protein, it.carbs, it.fat, it.fiber, it.sodium, it.source)
        }
        // Count is the trimmed row count, at most limit, not the total number of matches.
        return Page(rows.size, null, rows)
    }

    override suspend fun locations(): Page<Location> {
        val paths = paths()
        // Sorted by name, not by the shown path; a location without a path shows its name.
        val rows = getInv().locations().map { (id, data) -> Location(id, data.name, paths[id] ?: data.name) }.sortedBy { it.name }
        return Page(rows.size, null, rows)
    }

}
