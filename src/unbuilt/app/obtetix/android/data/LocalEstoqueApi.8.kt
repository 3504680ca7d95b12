/*
 * Adapts the EstoqueApi routes to on-device stores: product listing with filters, recipe detail
 * and lists, plain record lists for locations, suppliers and categories, and batch cost updates.
 * Each method queries a store, filters or sorts the rows in memory, and maps them into the API's
 * transfer types, with Page counts taken from the rows returned.
 */
package app.obtetix.android.data

import app.obtetix.domain.CategoryData
import app.obtetix.domain.Dec
import app.obtetix.domain.Inventory
import app.obtetix.domain.LocationData
import app.obtetix.domain.SupplierData
import app.obtetix.domain.fold
import unnamed.f82
import unnamed.o72

/**
 * Serves the EstoqueApi routes on-device, over the local inventory, recipe
 * and spending stores.
 */
class LocalEstoqueApi(
    private val store: LocalFoodStore,
) : EstoqueApi {

    // ============================================================= products

    override suspend fun products(
        q: String?,
        inStock: Boolean,
        categoryId: String?,
        lowStock: Boolean?,
        kind: String?,
    ): Page<Product> {
        // When lowStock is true the low-stock list is used as is and inStock is ignored; otherwise
        // inStock=true asks products(false) and keeps only active rows, while inStock=false keeps
        // only inactive ones.
        var rows = if (lowStock == true) {
            inv.lowStock()
        } else {
            // in_stock lists the active products, otherwise the inactive ones.
            inv.products(!inStock).filter { it.data.is_active == inStock }
        }
        // Kind must match exactly; a null or blank kind leaves the rows unfiltered.
        if (!kind.isNullOrBlank()) rows = rows.filter { it.data.kind == kind }
        if (!q.isNullOrBlank()) {
            // The trimmed query and each searched field both pass through fold, so matching
            // compares folded text on both sides.
            val needle = fold(q.trim())
            rows = rows.filter { pv ->
                val searchable = listOf(
                    pv.data.name, pv.data.brand,
                    pv.data.barcode.orEmpty(), pv.data.active_ingredient, pv.data.manufacturer,
                )
                // A row matches if any of the five fields contains the needle; a null barcode is
                // searched as an empty string.
                searchable.any { fold(it).contains(needle) }
            }
        }
        val names = categoryNames()
        // The count is the number of rows after every filter, and all of them are returned in one
        // page.
        return Page(rows.size, items = rows.map { it.dto(names) })
    }

    override suspend fun recipe(recipeId: Long): RecipeDetail {
        val match = rec.detail(recipeId)
        return RecipeDetail(
            id = match.recipe.id,
            name = match.recipe.name,
            summary = match.recipe.summary,
            servings = match.recipe.servings,
            minutes = match.recipe.minutes,
            canMake = match.canMake,
            missing = match.missing.map { it.ingredient.name },
            steps = match.recipe.steps,
            tips = match.recipe.tips,
            items = match.items.map { status ->
                RecipeIngredientStatus(
                    name = status.ingredient.name,
                    amount = status.ingredient.amount,
                    optional = status.ingredient.optional,
                    basic = status.basic,
                    available = status.available,
                    products = status.products.map {
                        // Quantity and next expiry are sent as strings; a batch with no expiry
                        // keeps null.
                        RecipeStockProduct(
                            it.product.id, it.product.title, it.product.data.unit,
                            it.quantity.toString(), it.nextExpiry?.toString(), it.expiring,
                        )
                    },
                )
            },
        )
    }

    override suspend fun recipes(mode: String?, free: String?): RecipeList {
        // Any mode outside the three known values, or null, falls back to "sugestoes"; free text
        // is cut to its first 60 characters, so a 100-character query sends 60.
        val m = mode?.takeIf { it in listOf("sugestoes", "pode_fazer", "todas") } ?: "sugestoes"
        val list = rec.matches(m, (free ?: "").take(60))
        return RecipeList(list.map { it.summary() })
    }

    override suspend fun records(entity: String, id: Int): Page<f82> {
        // An unknown entity name gives an empty page with count 0.
        val rows: List<f82> = when (entity) {
            // Locations carry their full path and are listed sorted by it.
            "locations" -> {
                inv.locations().map { (rid, data) ->
                    val path = inv.locationPath(rid) ?: data.name
                    f82(withId(rid, Inventory.encode(LocationData.serializer(), data)) + ("full_name" to o72.c(path)))
                }.sortedBy { fold(it["full_name"].toString()) }
            }
            "suppliers" -> inv.suppliers().map { (rid, data) -> withId(rid, Inventory.encode(SupplierData.serializer(), data)) }
            "categories" -> inv.categories().map { (rid, data) -> withId(rid, Inventory.encode(CategoryData.serializer(), data)) }
            else -> emptyList()
        }
        return Page(rows.size, items = rows)
    }

    // ============================================================ spending

    override suspend fun setBatchCost(batchId: String, cost: SetCost): SetCostResult {
        // The edit check runs before the cost is saved, and written() is called only after setCost
        // returns.
        canEdit()
        val saved = spend.setCost(batchId, cost.unitCost, cost.supplier)
        written()
        // The unpriced count is read after the save, so it already reflects this batch.
        return SetCostResult(
            batchId,
            Dec.parse(cost.unitCost).fixed(2),
            saved,
            spend.unpricedBatches().size,
        )
    }
}
