/*
 * Serves the EstoqueApi operations from local state rather than a remote server. The account
 * manager supplies the signed-in role and email, and the inventory and shop stores supply
 * products, movements, nutrition figures and list items. Product, movement and shop-item records
 * are turned into API objects through the dto helpers. The two patch methods check permission
 * first, then save, and call written() only after the save succeeds.
 */
package app.obtetix.android.data

import app.obtetix.domain.Inventory
import app.obtetix.domain.ProductData
import unnamed.c82
import unnamed.f82
import unnamed.gr3

class LocalEstoqueApi(private val acc: AccountManager) : EstoqueApi {

    override suspend fun login(payload: TokenRequest): TokenPair = soon("Entrar")

    override suspend fun logout(payload: RefreshRequest): gr3<Unit> = gr3.a(Unit)

    /**
     * Rights come only from the role string. Admin and membro can manage, any other or missing
     * role may only register movements, and only admin is isAdmin.
     */
    override suspend fun me(): Me {
        val role = acc.role
        val canManage = role == "admin" || role == "membro"
        val local = acc.saved?.email.orEmpty()
        // An email whose local part is maria gives username as the full email and fullName Maria.
        val full = local.substringBefore('@').replaceFirstChar { c -> c.uppercase() }
        // An unknown role maps to null, so grupos ends up empty.
        val grupo = mapOf(
            "admin" to "Administrador",
            "membro" to "Membro",
            "leitura" to "Somente leitura",
        )[role]

        return Me(
            username = local,
            fullName = full,
            grupos = listOfNotNull(grupo),
            isManager = canManage,
            canManageProducts = canManage,
            canRegisterProducts = canManage,
            canRegisterMovements = true,
            canManageContacts = canManage,
            isAdmin = role == "admin",
        )
    }

    override suspend fun movements(kind: String?, type: String?): Page<Movement> {
        // Paths are loaded once and shared by every item's dto.
        val paths = paths()
        val movements = inv.movements(kind)
        val items = movements.map { dto(it, paths) }
        // The total equals the item count and there is no next link, so all results come back in
        // one page.
        return Page(items.size, null, items)
    }

    override suspend fun nutrition(): Nutrition {
        val n = inv.nutrition()

        val totals = NutritionTotals(
            n.kcal.toString(),
            n.liters.toString(),
            n.expiredKcal.toString(),
            n.expiredLiters.toString(),
        )

        val people = n.people
        val daily = NutritionNeed(
            n.kcalMin.toString(),
            n.kcalIdeal.toString(),
            n.waterMin.toString(),
            n.waterIdeal.toString(),
        )

        // Day counts may be absent, and ?.toString() keeps them null instead of the text "null".
        val autonomy = NutritionAutonomy(
            n.foodMinDays?.toString(),
            n.foodIdealDays?.toString(),
            n.waterMinDays?.toString(),
            n.waterIdealDays?.toString(),
        )

        // Group ids are 1-based positions, so the first group gets id 1.
        val groups = n.groups.mapIndexed { i, g ->
            NutritionGroupRef(
                i + 1L,
                g.label,
                g.people,
                g.kcal_min,
                g.kcal_ideal,
                g.water_min,
                g.water_ideal,
            )
        }

        // The reserve flag is true only for the admin role.
        val reserve = acc.role == "admin"
        val products = n.rows.map { row ->
            NutritionProduct(
                id = row.product.id,
                title = row.product.title,
                kind = row.product.data.kind,
                unit = row.product.data.unit,
                quantity = row.quantity.toString(),
                kcal = row.kcal.toString(),
                liters = row.liters.toString(),
                expiredKcal = row.expiredKcal.toString(),
                missing = row.missing,
            )
        }

        return Nutrition(totals, people, daily, autonomy, groups, reserve, products)
    }

    override suspend fun patchProduct(key: String, patch: f82): Product {
        canEdit()
        val current = inv.product(key) ?: notFound()
        // The patch is applied by encoding the stored data to JSON, merging, and decoding back, so
        // unknown or mistyped fields fail during decoding.
        var jv = Inventory.encode(ProductData.serializer(), current.data)
        // Photo keys are removed, so a patch cannot point a product at another file. Clearing is
        // the only photo change allowed.
        val map = patch.filterKeys{ it != "photo" && it != "photo_file" }
        jv = merge(jv, f82(map))
        var next = Inventory.JSON.a(ProductData.serializer(), jv)
        // An explicit null photo clears the stored photo and deletes its file.
        val dropPhoto = patch["photo"] is c82 && current.data.photo_file != null
        if (dropPhoto) next = next.copy(photo = null, photo_file = null)
        val updated = inv.saveProduct(key, next)
        val dto = dto(updated, categoryNames())
        // The file is deleted only after the save and dto succeed, so a failed save keeps it.
        if (dropPhoto) files().remove(current.data.photo_file)
        return dto.also { written() }
    }

    override suspend fun patchShopItem(id: String, patch: ShopItemPatch): ShopItemResult {
        canShop()
        val item = shop.updateItem(id, patch.checked, patch.quantity, patch.boughtQuantity, patch.unitPrice, patch.notes)
        // The list is read again after the update so that totals and version include the change.
        val list = shop.list(item.data.list)
        written()
        return ShopItemResult(dto(item), totals(list), list.version)
    }

    override suspend fun product(key: String): Product {
        // A missing key ends in notFound() instead of returning null.
        val v = inv.product(key) ?: notFound()
        return dto(v, categoryNames())
    }
}
