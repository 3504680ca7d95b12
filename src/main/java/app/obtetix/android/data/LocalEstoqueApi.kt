/*
 * Serves the app's API contract on the device, with no server behind it. Each override reads or
 * writes the current family's local stores (inventory, files, spending, shopping lists, recipes,
 * Anvisa alerts) and turns their domain views into the API's response types through the private
 * dto overloads. Writing methods follow one order: a role check through canEdit or canShop, then
 * the store call, then written() to schedule a sync, so a refused or failed call signals nothing.
 * Text form fields and JSON patches pass through coerce and merge, which fit them to the column
 * types of the stored record's JSON encoding before it is decoded again. Features that need the
 * server fail through soon, and appVersion is the one method here that builds an HTTP request
 * itself.
 */
package app.obtetix.android.data

import app.obtetix.domain.Anvisa
import app.obtetix.domain.AnvisaHit
import app.obtetix.domain.BatchData
import app.obtetix.domain.BatchView
import app.obtetix.domain.CategoryData
import app.obtetix.domain.Dec
import app.obtetix.domain.DomainException
import app.obtetix.domain.FOOD_CATEGORIES
import app.obtetix.domain.FileRef
import app.obtetix.domain.Files
import app.obtetix.domain.Inventory
import app.obtetix.domain.Kind
import app.obtetix.domain.LocationData
import app.obtetix.domain.MovementType
import app.obtetix.domain.MovementView
import app.obtetix.domain.PricePoint
import app.obtetix.domain.Prices
import app.obtetix.domain.ProductData
import app.obtetix.domain.ProductView
import app.obtetix.domain.RecipeMatch
import app.obtetix.domain.Recipes
import app.obtetix.domain.STORAGES
import app.obtetix.domain.ShopItemView
import app.obtetix.domain.ShopListView
import app.obtetix.domain.Shopping
import app.obtetix.domain.Spending
import app.obtetix.domain.SupplierData
import app.obtetix.domain.UNITS
import app.obtetix.domain.fold
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Response

/**
 * Pairs a movement with the batch balance after it, kept as decimal text.
 */
data class WithdrawResult(
    val movement: Movement,
    val balance_after: String,
)

/**
 * local_id and notes are optional: local_id defaults to null and notes to an empty string, so only
 * datetime and weight must be given.
 */
data class WeightEntry(
    val local_id: Long? = null,
    val datetime: String,
    val weight: String,
    val notes: String = "",
)

/**
 * registered defaults to true and duplicate to false, so a result built from just the id reads as
 * a fresh, non-duplicate entry.
 */
data class WeightEntryResult(
    val id: String,
    val local_id: Long? = null,
    val registered: Boolean = true,
    val duplicate: Boolean = false,
)

// Uma fonte de preço.
data class PriceSource(
    val value: String,
    val created_at: String? = null,
    val created_by: String? = null,
    val location: String? = null,
)

// Cotação por local: valor atual + histórico.
data class PriceQuote(
    val id: String,
    val active_value: String,
    val alternative_count: Int = 0,
    val unit_price: Boolean,
    val updated_at: String? = null,
    val location: String? = null,
    val origin_batch: String? = null,
    val origin_receipt: String? = null,
    val regional_note: String? = null,
    val manual_checked_at: String? = null,
    val history: List<PriceSource> = emptyList(),
)

/**
 * Both fields default to null, so an empty result can be built with no arguments.
 */
data class ShopQuoteResult(val shop_item_id: String? = null, val value: String? = null)

// Categoria
data class Category(
    val id: String,
    val name: String,
    val slug: String = "",
    val kind_suggestion: String? = null,
)

/**
 * Carries only the name; every other category field comes from its defaults.
 */
data class CategoryInput(val name: String)

// UI declarativa de Configurações
data class SettingsUi(val fields: List<SettingsField>)

/**
 * value is raw JSON and defaults to JsonNull when there is none; units stays null unless the field
 * offers a unit list.
 */
data class SettingsField(
    val key: String,
    val type: String,
    val `value`: JsonElement = JsonNull,
    val units: List<String>? = null,
)

/**
 * A batch of field changes applied as one settings update.
 */
data class SettingsPatch(val changes: List<FieldChange>)

/**
 * delete and confirmed default to false and value to null, so a plain change needs only the key
 * and the new value.
 */
data class FieldChange(
    val key: String,
    val value: String? = null,
    val delete: Boolean = false,
    val confirmed: Boolean = false,
)

// Operação
data class DailyLogInput(val date: String, val garbage_ok: Boolean, val shower_ok: Boolean, val notes: String = "")

/**
 * Same fields and defaults as DailyLogInput; this is the stored form that comes back.
 */
data class DailyLog(val date: String, val garbage_ok: Boolean, val shower_ok: Boolean, val notes: String = "")

/**
 * An [EstoqueApi] that runs the product locally: it serves the EstoqueApi routes on-device, over
 * the local inventory, recipe and spending stores.
 */
class LocalEstoqueApi(
    private val acc: AccountManager,
    private val http: () -> OkHttpClient,
    private val server: () -> String,
    private val json: Json,
) : EstoqueApi {
    /**
     * A getter, not a stored value: acc.anvisa is read again on every access, so switching family
     * takes effect at once. With no family chosen, error throws an IllegalStateException carrying
     * the message.
     */
    private val anv: Anvisa get() = acc.anvisa ?: error("Escolha ou crie uma família primeiro.")

    /**
     * Returns Nothing, so it can sit on the right of ?: anywhere a value is expected.
     */
    private fun notFound(): Nothing = throw DomainException("Não encontrado.")

    /** Overlays [patch] on [base]; string cells of the patch are coerced to their column's JSON type. */
    private fun merge(base: JsonObject, patch: JsonObject): JsonObject {
        // Starts from a copy of base, so keys the patch leaves out keep their stored value.
        val merged = base.toMutableMap()
        for ((k, v) in patch) {
            merged[k] = when {
                // Only string primitives are coerced. Numbers, booleans, objects and JsonNull pass
                // through as they are. For example {"use_within_days_after_opening":"7"} becomes
                // the number 7, and {"category":""} becomes JsonNull.
                v is JsonPrimitive && v.isString -> coerce(k, v.content)
                else -> v
            }
        }
        return JsonObject(merged)
    }
    /**
     * Like anv, this and the store getters below read acc on each access and throw the same error
     * when no family is chosen.
     */
    private val inv: Inventory get() = acc.inventory ?: error("Escolha ou crie uma família primeiro.")

    private fun files(): Files = acc.files ?: error("Escolha ou crie uma família primeiro.")

    private val spend: Spending get() = acc.spending ?: error("Escolha ou crie uma família primeiro.")

    private val shop: Shopping get() = acc.shoppingLists ?: error("Escolha ou crie uma família primeiro.")

    private val rec: Recipes get() = acc.recipes ?: error("Escolha ou crie uma família primeiro.")

    private suspend fun addFile(upload: MultipartBody.Part): FileRef {
        val picked = upload.body
        val sink = Buffer()
        picked.writeTo(sink)
        val bytes = sink.readByteArray()
        val mime = picked.contentType()?.let { "${it.type}/${it.subtype}" } ?: "application/octet-stream"
        if (mime != "application/pdf" && !mime.startsWith("image/")) {
            error("Envie uma foto ou um PDF.")
        }
        return files().add(bytes, mime)
    }

    /**
     * Only the role "leitura" is refused. Every other value passes, and error throws
     * IllegalStateException before any store is touched.
     */
    private fun canEdit() {
        if (acc.role == "leitura") {
            error("Você tem acesso somente de leitura nesta família.")
        }
    }


    /**
     * Shopping writes follow exactly the same rule as other edits.
     */
    private fun canShop() = canEdit()

    /** Display path of every location by id, falling back to the location's own name. */
    private suspend fun paths(): Map<String, String> {
        // Each location maps to locationPath, or to its own name when no path is returned.
        val all = inv.locations()
        return all.associate { it.first to (inv.locationPath(it.first) ?: it.second.name) }
    }

    /**
     * Category id to display name, used when building products and their details.
     */
    private suspend fun categoryNames(): Map<String, String> =
        inv.categories().associate { it.first to it.second.name }

    /**
     * With resolvePaths false the items list is left empty, which shopLists uses for a lighter
     * overview. canManage is true for the list owner, matched by user id, or for any admin.
     * sharedWith is always empty here.
     */
    private suspend fun dto(view: ShopListView, resolvePaths: Boolean = true): ShopList = with(view) {
        // An unknown supplier id yields a null supplier name.
        val supplierName = data.supplier?.let { sid -> inv.suppliers().find { it.first == sid }?.second?.name }
        ShopList(
            id = id,
            name = data.name,
            status = data.status,
            createdAt = data.created_at,
            finishedAt = data.finished_at,
            supplier = supplierName,
            totals = totals(),
            items = if (resolvePaths) items.map { dto(it) } else emptyList(),
            version = version,
            owner = Person(id = data.owner_id, name = data.owner),
            sharedWith = emptyList(),
            canManage = data.owner_id == acc.saved?.keys?.userId || acc.role == "admin",
        )
    }

    /**
     * A PDF file is tagged "pdf"; anything else stored is treated as an image.
     */
    private fun invoiceType(ref: FileRef): String = if (ref.isPdf) "pdf" else "image"

    /**
     * Turns a price point into a reference with the price at two decimals and the date as text.
     */
    private fun PricePoint.ref() = PriceRef(supplier, price.fixed(2), date.toString(), source)

    /** Converts a text cell to the JSON type its column expects; empty nullable cells become null. */
    private fun coerce(col: String, s: String): JsonElement {
        // Only columns in NULLABLE turn an empty string into null; an empty is_active gives false
        // through BOOLS instead. Examples: "7" in INTS gives 7 and "x" gives null; food_reference
        // parses as a Long; in BOOLS only "true" or "1" give true; any other column stays a
        // string.
        if (s.isEmpty() && col in NULLABLE) return JsonNull
        return when (col) {
            in INTS -> s.toIntOrNull(10)?.let { JsonPrimitive(it) } ?: JsonNull
            "food_reference" -> s.toLongOrNull()?.let { JsonPrimitive(it) } ?: JsonNull
            in BOOLS -> JsonPrimitive(s == "true" || s == "1")
            else -> JsonPrimitive(s)
        }
    }

    /**
     * Called after a store write succeeds, so the account schedules a sync.
     */
    private fun written() = acc.syncSoon()

    // Features that only exist on the server fail with a "coming soon" message.
    private fun <T> soon(feature: String): T =
        throw DomainException("$feature: chega na próxima etapa do Obtetix.")

    /**
     * Supplier id to name, used for the supplier rows in productDetails.
     */
    private suspend fun supplierNames(): Map<String, String> =
        inv.suppliers().associate { it.first to it.second.name }

    /**
     * Maps an API collection name to the record type inv.deleteRecord takes; any other name
     * throws.
     */
    private fun typeOf(kind: String): String = when (kind) {
        "categories" -> "categoria"
        "locations" -> "local"
        "suppliers" -> "loja"
        else -> error("Cadastro indisponível.")
    }

    /**
     * Adding the pair replaces any "id" already in the object, so the stored id always wins.
     */
    private fun withId(id: String, f: JsonObject): JsonObject =
        JsonObject(f + ("id" to JsonPrimitive(id)))

    /**
     * Creates the record when id is null and updates it otherwise. The value returned is the
     * cleaned input with the saved id, not a fresh read from the store.
     */
    private suspend fun saveRecord(kind: String, id: String?, f: JsonObject): JsonObject {
        canEdit()
        // Null fields are dropped so the decoder uses the data class defaults rather than failing
        // on a null.
        val clean = JsonObject(f.filterValues { it !is JsonNull })
        val savedId = when (kind) {
            "categories" -> inv.saveCategory(id, Inventory.JSON.decodeFromJsonElement(CategoryData.serializer(), clean))
            "locations" -> inv.saveLocation(id, Inventory.JSON.decodeFromJsonElement(LocationData.serializer(), clean))
            "suppliers" -> inv.saveSupplier(id, Inventory.JSON.decodeFromJsonElement(SupplierData.serializer(), clean))
            else -> error("Cadastro indisponível.")
        }
        // The sync is scheduled only after a save succeeds. Unknown kinds throw before this line.
        written()
        return withId(savedId, clean)
    }

    private fun dto(m: MovementView, paths: Map<String, String>): Movement {
        val p = m.data.product
        val b = m.batch
        // Labels fall back to the raw type code when none is known, and to an empty lot number
        // when there is no batch. A location id missing from paths gives a null name.
        return Movement(
            id = m.id, type = m.data.type, quantity = m.data.quantity,
            balanceAfter = m.balanceAfter.toString(), reason = m.data.reason,
            username = m.data.user, createdAt = m.data.at, product = p,
            productName = m.productName, lotNumber = b?.lot_number ?: "",
            typeLabel = MovementType.labels[m.data.type] ?: m.data.type,
            fromLocationName = m.data.from_location?.let { paths[it] },
            toLocationName = m.data.to_location?.let { paths[it] },
        )
    }

    private fun dto(b: BatchView, paths: Map<String, String>): Batch {
        val d = b.data
        // Supplier name and CNPJ are always null in local mode. invoiceType is set only when an
        // invoice file exists. initialQuantity is passed through Dec.parse so its text matches
        // the form of the other decimals.
        return Batch(
            id = b.id, product = d.product, productName = b.product?.title ?: "",
            lotNumber = d.lot_number, quantity = b.quantity.toString(),
            purchaseDate = d.purchase_date, expiryDate = d.expiry_date,
            effectiveExpiry = b.effectiveExpiry?.toString(), daysToExpiry = b.daysToExpiry,
            status = b.status, location = d.location, locationName = d.location?.let { paths[it] },
            unitCost = d.unit_cost, openedAt = d.opened_at, supplier = d.supplier,
            supplierName = null, supplierCnpj = null,
            invoiceNumber = d.invoice_number, invoiceUrl = Anexos.url(d.invoice_file),
            invoiceType = d.invoice_file?.let { invoiceType(it) }, notes = d.notes,
            initialQuantity = Dec.parse(d.initial_quantity).toString(), serialNumber = d.serial_number,
            assetTag = d.asset_tag, manufactureDate = d.manufacture_date,
            warrantyUntil = d.warranty_until, nextMaintenance = d.next_maintenance,
        )
    }

    // related_products is cut to 1500 characters, with "…" when cut.
    private fun dto(anvisa: app.obtetix.domain.AnvisaAlert): AnvisaAlert = AnvisaAlert(anvisa.id, anvisa.product, anvisa.product_type, anvisa.registration, anvisa.company, anvisa.company_cnpj, anvisa.risk, anvisa.measures, anvisa.action_text, anvisa.related_products.let { if (it.length > 1500) it.take(1500) + "…" else it }, anvisa.process, anvisa.published_at)

    /**
     * Status and level labels fall back to the raw codes when no label is known.
     */
    private fun dto(h: AnvisaHit): AnvisaMatch = AnvisaMatch(h.id, h.status, Anvisa.STATUS_LABELS[h.status] ?: h.status, h.level, Anvisa.LEVEL_LABELS[h.level] ?: h.level, h.lots, h.product.id, h.product.title, h.reviewedBy, h.reviewedAt, dto(h.alert))

    private fun dto(s: ShopItemView): ShopItem {
        val d = s.data
        // The total is given only for checked items, rounded to two decimals. checkedByMe needs
        // a non-null id, so an item with no checker never matches a user who has no id.
        // hasEntry depends only on a linked batch.
        return ShopItem(id = s.id, name = d.name, category = d.category, categoryOrder = d.category_order, unit = d.unit, quantity = d.quantity, checked = d.checked, boughtQuantity = d.bought_quantity, unitPrice = d.unit_price, notes = d.notes, product = d.product, hasEntry = d.batch != null, total = if (d.checked) s.total?.fixed(2) else null, checkedBy = d.checked_by, checkedByMe = d.checked_by_id != null && d.checked_by_id == acc.saved?.keys?.userId, bestPrice = s.best?.ref())
    }

    private fun dto(p: ProductView, names: Map<String, String>): Product {
        val d = p.data
        // Looks up the referenced food; the result is null when the reference matches nothing.
        val f = inv.food(d.food_reference)
        // A blank manufacturer becomes null. kcalStock and litersStock are worked out from the
        // current stock, so they change as stock moves. foodReferenceName is null when the
        // reference matches no food.
        return Product(
            id = p.id, name = d.name, brand = d.brand,
            manufacturerName = d.manufacturer.takeUnless { it.isBlank() },
            category = d.category, categoryName = d.category?.let { names[it] },
            kind = d.kind, barcode = d.barcode, description = d.description,
            photoUrl = Anexos.url(d.photo_file), unit = d.unit,
            minStock = Dec.parse(d.min_stock).toString(), storage = d.storage,
            useWithinDays = d.use_within_days_after_opening, activeIngredient = d.active_ingredient,
            strength = d.strength, dosageForm = d.dosage_form, anvisa = d.anvisa_registration,
            requiresPrescription = d.requires_prescription, isControlled = d.is_controlled,
            allergens = d.allergens, notes = d.notes, stock = p.stock.toString(),
            kcalPer100 = d.kcal_per_100, netContent = d.net_content, contentUnit = d.content_unit,
            kcalStock = inv.kcalFor(d, p.stock)?.toString(), litersStock = inv.litersFor(d, p.stock)?.toString(),
            foodReference = d.food_reference, foodReferenceName = f?.name,
            kcalEffective = inv.kcalPer100(d)?.toString(), kcalSource = inv.kcalSource(d),
            resource = d.resource, resourceAmount = d.resource_amount,
        )
    }

    /**
     * Exactly one branch runs, in this order: catalog item, then product, then new name, then
     * suggestions. If catalog and product are both set, only the catalog item is added. The reply
     * is the whole list re-read after the write.
     */
    override suspend fun addShopItem(listId: String, item: AddShopItem): ShopList {
        canShop()
        when {
            item.catalog != null -> shop.addCatalog(listId, item.catalog)
            item.product != null -> shop.addProduct(listId, item.product)
            !item.newName.isNullOrBlank() -> {
                // A new item needs a category. Without one, this fails before anything is
                // written or synced.
                val longValue = item.category ?: error("Escolha o setor.")
                shop.addNew(listId, item.newName, longValue)
            }
            item.suggestions == true -> shop.addSuggestions(listId)
            else -> error("Informe o item a adicionar.")
        }
        written()
        return dto(shop.list(listId))
    }

    /**
     * Every admin route below fails the same way, since there is no user administration on the
     * device.
     */
    override suspend fun adminAttempts(): Attempts = soon("Administração")

    override suspend fun adminCreateUser(user: NewUser): AdminUserResult =
        soon("Administração")

    override suspend fun adminRevokeToken(userId: Long, tokenId: Long): AdminUser =
        soon("Administração")

    override suspend fun adminUnlockAttempt(id: Long): Response<Unit> =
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
        // Everything comes back on page 1, so any later page is empty and the next link stays
        // null.
        if (page > 1) return Page(0, null, emptyList())
        val map = paths()
        var movements = inv.movements()
        if (!type.isNullOrBlank()) movements = movements.filter { it.data.type == type }
        if (!search.isNullOrBlank()) {
            // The query and the text it is checked against both pass through fold, so they are
            // compared in the same form.
            val folded = fold(search)
            movements = movements.filter { view ->
                fold(view.productName).contains(folded) || fold(view.data.reason).contains(folded)
            }
        }
        // At most 500 movements are returned, and count reports the returned size, not the number
        // that matched.
        val list = movements.take(500).map { dto(it, map) }
        return Page(list.size, null, list)
    }

    // ---- Validação Anvisa --------------------------------------------------------

    override suspend fun anvisa(
        q: String?,
        product: String?,
    ): AnvisaOverview {
        // Without import metadata the source is empty and importedAt is null.
        val meta = acc.anvisaInfo
        val overview = AnvisaOverview(
            source = meta?.source.orEmpty(),
            importedAt = meta?.importedAt,
            alertsTotal = anv.size,
            canReview = acc.role != "leitura",
        )
        // With no alerts loaded there is nothing to search or match, so only the header is
        // returned.
        if (anv.size == 0) return overview
        // Busca por nome: devolve só os alertas encontrados.
        if (q != null && !q.isBlank()) {
            return overview.copy(
                results = anv.search(q.take(80)).map { dto(it) },
            )
        }
        val hits = anv.hits()
        // Só os hits de um produto.
        if (product != null) {
            // A product filter returns only that product's current hits, with no pending or
            // reviewed split.
            return overview.copy(matches = hits.filter { it.product.id == product }.map { dto(it) })
        }
        // Products keyed by id, so reviews left over from earlier imports can be linked back to
        // their product.
        val productById = inv.products(true).associateBy { it.id }
        val hitKeys = hits.map { it.product.id to it.alert.id }.toSet()
        // Revisões cujo par produto+alerta não está mais entre os hits atuais; o hit é
        // reconstituído quando alerta e produto ainda existem.
        val reopened = anv.reviewed().filter { it.product to it.alert !in hitKeys }.mapNotNull { r ->
            val alert = anv.alert(r.alert) ?: return@mapNotNull null
            val prod = productById[r.product] ?: return@mapNotNull null
            // A rebuilt hit always gets the level "nome" and keeps the lots, status, reviewer and
            // time stored with the review.
            dto(AnvisaHit(prod, alert, "nome", r.lots, r.status, r.by, r.at))
        }
        val pending = hits.filter { it.status == "pendente" }.map { dto(it) }
        // Live reviewed hits and rebuilt ones are merged, sorted newest review first, and cut to
        // 50.
        val reviewed = (hits.filter { it.status != "pendente" }.map { dto(it) } + reopened)
            .sortedByDescending { it.reviewedAt }
            .take(50)
        return overview.copy(pending = pending, reviewed = reviewed)
    }

    override suspend fun anvisaReview(
        reviewKey: String,
        decision: String,
    ): AnvisaMatch {
        canEdit()
        // A chave tem a forma "produto:alerta".
        val parts = reviewKey.split(':')
        // split always gives at least one part, so parts[0] is safe. "p12:7" gives product "p12"
        // and alert 7, while "p12" or "p12:x" ends in notFound before anything is written.
        val product = parts[0]
        val alert = parts.getOrNull(1)?.toLongOrNull() ?: notFound()
        // The hit is read before the review is stored so that its lots can go along with the
        // review.
        val hit = anv.hits().firstOrNull { it.product.id == product && it.alert.id == alert }
        // Os lotes do hit atual seguem com a revisão.
        anv.review(
            product,
            alert,
            decision,
            hit?.lots.orEmpty(),
        )
        written()
        // The hit is read again after the review. If it is no longer listed, the earlier hit is
        // returned with the new status. If there was none, notFound throws, though the review has
        // already been stored by then.
        return dto(
            anv.hits().firstOrNull { it.product.id == product && it.alert.id == alert }
                ?: hit?.copy(status = decision)
                ?: notFound()
        )
    }

    /**
     * Runs on the IO dispatcher because execute() blocks the calling thread.
     */
    override suspend fun appVersion(): AppVersionInfo = withContext(Dispatchers.IO) {
        val url = server().trimEnd('/') + "/api/v1/app/version/"
        val request = Request.Builder().url(url).build()
        val res = http().newCall(request).execute()
        // use closes the response on every path. A non-2xx reply becomes an IOException carrying
        // the status code.
        res.use {
            if (!it.isSuccessful) throw IOException("Servidor respondeu ${it.code}")
            json.decodeFromString(AppVersionInfo.serializer(), it.body.string())
        }
    }

    override suspend fun batch(key: String): Batch {
        // An unknown key throws through notFound.
        val view = inv.batch(key) ?: notFound()
        return dto(view, paths())
    }

    override suspend fun batches(product: String, availableOnly: Boolean, sort: String): Page<Batch> {
        val paths = paths()
        // With availableOnly set, only batches with a positive quantity are kept.
        val all = inv.batches()
            .filter { it.data.product == product && (!availableOnly || it.quantity.isPositive()) }
            .map { dto(it, paths) }
        return Page(all.size, null, all)
    }

    override suspend fun batchesByStatus(status: String, page: Int): Page<Batch> {
        // Like allMovements, only page 1 has results.
        if (page > 1) return Page(0, null, emptyList())
        val paths = paths()
        val all = inv.batchesByStatus(status).map { dto(it, paths) }
        return Page(all.size, null, all)
    }

    override suspend fun categories(limit: Int): Page<CategoryRef> {
        // Every category is returned, with its kind alongside the name.
        val all = inv.categories().map { (id, data) -> CategoryRef(id, data.name, data.kind) }
        return Page(all.size, null, all)
    }

    override suspend fun consume(productId: String, request: ConsumeRequest): List<Movement> {
        canEdit()
        val paths = paths()
        // inv.consume returns a list of movements, one or more for a single consume call.
        // written() runs only after they are all mapped.
        return inv.consume(productId, request.quantity, request.reason).map { dto(it, paths) }.also { written() }
    }

    override suspend fun createBatch(buy: BatchCreate): Batch {
        canEdit()
        // The batch is built from the request's fields, with no location transfer or invoice at
        // this step.
        val created = inv.receive(
            BatchData(
                product = buy.product,
                lot_number = buy.lotNumber,
                initial_quantity = buy.initialQuantity,
                purchase_date = buy.purchaseDate,
                expiry_date = buy.expiryDate,
                // A blank cost is stored as no cost.
                unit_cost = buy.unitCost?.takeUnless { it.isBlank() },
                supplier = buy.supplier,
                invoice_number = buy.invoiceNumber,
                location = buy.location,
            ),
        )
        val paths = paths()
        // Paths are read after receiving, so the new batch's location name resolves.
        return dto(created, paths).also { written() }
    }

    override suspend fun createProduct(fields: Map<String, RequestBody>, upload: MultipartBody.Part?): Product {
        canEdit()
        // Each multipart field is read as UTF-8 text and coerced for its column before decoding,
        // so "1" in is_controlled becomes true.
        val record = JsonObject(fields.mapValues { (key, value) -> coerce(key, text(value)) })
        val data = Inventory.JSON.decodeFromJsonElement(ProductData.serializer(), record)
        // The photo is stored before the product. If addFile rejects the file type, no product is
        // saved.
        val saved = inv.saveProduct(null, data.copy(photo_file = upload?.let { addFile(it) }))
        return dto(saved, categoryNames()).also { written() }
    }

    /**
     * Creating goes through saveRecord with a null id.
     */
    override suspend fun createRecord(collection: String, record: JsonObject): JsonObject =
        saveRecord(collection, null, record)

    override suspend fun createShopList(list: NewShopList): ShopList {
        canShop()
        // The suggestions flag is passed on so the store can fill the new list.
        val view = shop.create(list.name, list.suggestions)
        return dto(view).also { written() }
    }

    override suspend fun dashboard(): Dashboard {
        // Batches in the expired and expiring lists share one path lookup.
        val d = inv.dashboard()
        val p = paths()
        return Dashboard(
            warningDays = d.warningDays, totalProducts = d.totalProducts, totalBatches = d.totalBatches,
            expired = d.expired.map { dto(it, p) }, expiring = d.expiring.map { dto(it, p) },
            lowStock = d.lowStock.map { LowStock(it.id, it.title, it.stock.toString(), Dec.parse(it.data.min_stock).toString(), it.data.unit) },
            anvisaPending = acc.anvisa?.hits()?.count { it.status == "pendente" } ?: 0,
            monthSpent = acc.spending?.monthSpent()?.fixed(2),
            rising = acc.prices?.rising()?.size,
            unpriced = acc.spending?.unpricedBatches()?.size,
        )
    }

    override suspend fun deleteRecord(type: String, id: String): Response<Unit> {
        // typeOf runs before the delete, so an unknown kind throws without removing anything or
        // scheduling a sync.
        canEdit(); inv.deleteRecord(typeOf(type), id); written()
        return Response.success(Unit)
    }
    override suspend fun deleteShopItem(id: String): Response<Unit> { canShop(); shop.deleteItem(id); written(); return Response.success(Unit) }
    override suspend fun deleteShopList(id: String): Response<Unit> { canShop(); shop.delete(id); written(); return Response.success(Unit) }

    override suspend fun finishShopList(id: String, req: FinishShopList): ShopList {
        canShop()
        // The batch ids in enter are turned into a set, so repeated ids count once.
        shop.finish(id, req.supplier, req.newSupplier, req.enter.toSet()); written()
        return dto(shop.list(id))
    }

    override suspend fun foods(q: String?, limit: Int): Page<FoodRef> {
        // limit is applied after the search. A category with no label keeps its raw code.
        val rows = inv.foodTable().search(q).take(limit).map {
            FoodRef(it.id, it.name, it.category, FOOD_CATEGORIES[it.category] ?: it.category,
                it.measure, it.kcal, it.protein, it.carbs, it.fat, it.fiber, it.sodium, it.source)
        }
        return Page(rows.size, null, rows)
    }

    override suspend fun locations(): Page<Location> {
        val paths = paths()
        // Sorted by the folded shown path; a location without a path shows its name.
        val rows = inv.locations().map { (id, data) -> Location(id, data.name, paths[id] ?: data.name) }.sortedBy { fold(it.fullName) }
        return Page(rows.size, null, rows)
    }

    /**
     * Signing in needs the server, so it always fails here.
     */
    override suspend fun login(payload: TokenRequest): TokenPair = soon("Entrar")

    /**
     * Nothing is held on the device to revoke, so logging out always succeeds.
     */
    override suspend fun logout(payload: RefreshRequest): Response<Unit> = Response.success(Unit)

    override suspend fun me(): Me {
        val role = acc.role
        val canManage = role == "admin" || role == "membro"
        val email = acc.saved?.email.orEmpty()
        // The display name is the part of the email before '@' with its first letter upper-cased:
        // "user@host" gives "User", and an empty email gives an empty name.
        val displayName = email.substringBefore('@').replaceFirstChar { c -> c.uppercase() }
        // A role outside this map gives no group, so `groups` ends up empty.
        val grupo = mapOf(
            "admin" to "Administrador",
            "membro" to "Membro",
            "leitura" to "Somente leitura",
        )[role]

        // Only "admin" and "membro" may edit, shop, spend and fill costs; canMove is true for
        // every role.
        return Me(
            username = email,
            name = displayName,
            groups = listOfNotNull(grupo),
            canEdit = canManage,
            canMove = true,
            canShop = canManage,
            canSpend = canManage,
            canFillCosts = canManage,
            isAdmin = role == "admin",
        )
    }

    override suspend fun movements(productId: String, ordering: String): Page<Movement> {
        val paths = paths()
        // Every movement of the product is mapped; there are no pages here.
        val movements = inv.movements(productId)
        val items = movements.map { dto(it, paths) }
        return Page(items.size, null, items)
    }

    override suspend fun nutrition(): Nutrition {
        val n = inv.nutrition()

        // Totals are sent as decimal text so no precision is lost.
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

        // Each autonomy value may be null and then stays null.
        val autonomy = NutritionAutonomy(
            n.foodMinDays?.toString(),
            n.foodIdealDays?.toString(),
            n.waterMinDays?.toString(),
            n.waterIdealDays?.toString(),
        )

        // Group ids are 1-based positions in n.groups; setNutritionPeople turns them back into
        // indexes.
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

        // Only "admin" may change the household groups, which matches the check in
        // setNutritionPeople.
        val canEdit = acc.role == "admin"
        val products = n.rows.map { row ->
            NutritionProduct(
                id = row.product.id,
                name = row.product.title,
                kind = row.product.data.kind,
                unit = row.product.data.unit,
                quantity = row.quantity.toString(),
                kcal = row.kcal.toString(),
                liters = row.liters.toString(),
                expiredKcal = row.expiredKcal.toString(),
                missing = row.missing,
            )
        }

        return Nutrition(totals, people, daily, autonomy, groups, canEdit, products)
    }

    /**
     * Encodes the stored product to JSON, merges the patch onto it and decodes the result, so the
     * patch only needs the changed keys.
     */
    override suspend fun patchProduct(key: String, patch: JsonObject): Product {
        canEdit()
        val current = inv.product(key) ?: notFound()
        var jv = Inventory.encode(ProductData.serializer(), current.data)
        // Photo keys never go through the merge; the photo can only be cleared through the null
        // check below.
        val map = patch.filterKeys{ it != "photo" && it != "photo_file" }
        jv = merge(jv, JsonObject(map))
        var next = Inventory.JSON.decodeFromJsonElement(ProductData.serializer(), jv)
        // An explicit null photo clears the stored photo and deletes its file.
        val dropPhoto = patch["photo"] is JsonNull && current.data.photo_file != null
        if (dropPhoto) next = next.copy(photo = null, photo_file = null)
        val updated = inv.saveProduct(key, next)
        val dto = dto(updated, categoryNames())
        // The old file is removed only after the save and the mapping have both worked.
        if (dropPhoto) files().remove(current.data.photo_file)
        return dto.also { written() }
    }

    override suspend fun patchShopItem(id: String, patch: ShopItemPatch): ShopItemResult {
        canShop()
        // Every field in the patch is passed on, and the store decides which ones to apply.
        val item = shop.updateItem(id, patch.checked, patch.quantity, patch.boughtQuantity, patch.unitPrice, patch.notes)
        // The list is re-read so the reply carries totals and a version that include this change.
        val list = shop.list(item.data.list)
        written()
        return ShopItemResult(dto(item), list.totals(), list.version)
    }

    override suspend fun product(key: String): Product {
        // The category names are read fresh for each call.
        val v = inv.product(key) ?: notFound()
        return dto(v, categoryNames())
    }

    override suspend fun productByBarcode(code: String): Response<Product> {
        val view = inv.productByBarcode(code)
            ?: return Response.error(404, "{\"detail\":\"Não encontrado.\"}".toResponseBody())
        return Response.success(dto(view, categoryNames()))
    }

    override suspend fun productDetails(id: String): ProductDetails {
        val view = inv.product(id) ?: notFound()
        val data = view.data
        val categories = categoryNames()
        val rows = buildList<DetailRow> {
            // Null or blank values are skipped, so only fields that are filled in show up as rows.
            fun add(label: String, value: String?) {
                if (!value.isNullOrBlank()) this.add(DetailRow(label, value))
            }
            add("Tipo", Kind.of(data.kind).label)
            add("Categoria", data.category?.let { categories[it] })
            add("Marca", data.brand)
            add("Fabricante", data.manufacturer)
            add("Código de barras", data.barcode)
            // Units and storage go through their label tables. An unknown unit shows its raw code,
            // while an unknown storage gives null and is skipped.
            add("Unidade", UNITS[data.unit] ?: data.unit)
            Dec.parse(data.min_stock).toString().let {
                // A minimum stock of "0" counts as unset and is not shown.
                add("Estoque mínimo", it.takeIf { s -> s != "0" })
            }
            add("Armazenamento", STORAGES[data.storage])
            // The day count is shown as a whole number, for example 3 gives "3 dias".
            add("Usar em até (após aberto)", data.use_within_days_after_opening?.let { days -> "${days.toInt()} dias" })
            add("Princípio ativo", data.active_ingredient)
            add("Concentração", data.strength)
            add("Forma farmacêutica", data.dosage_form)
            add("Registro Anvisa", data.anvisa_registration)
            add("Exige receita", "Sim".takeIf { data.requires_prescription })
            add("Controlado", "Sim".takeIf { data.is_controlled })
            add("Alergênicos", data.allergens)
            val kcal = inv.kcalPer100(data)
            // kcal per 100 is shown together with where the value came from.
            add("kcal por 100", kcal?.toString()?.let { "$it (${inv.kcalSource(data)})" })
            add("Conteúdo por unidade", data.net_content?.let { "$it ${data.content_unit}" })
            add("Descrição", data.description)
            add("Observações", data.notes)
        }
        val paths = paths()
        val suppliers = supplierNames()
        // Every batch of the product is listed, including empty ones.
        val lots = inv.batches().filter { it.data.product == id }.map { view ->
            val batch = view.data
            LotDetails(
                view.id,
                batch.lot_number,
                view.status,
                Anexos.url(batch.invoice_file),
                batch.invoice_file?.let { invoiceType(it) },
                buildList<DetailRow> {
                    fun add(label: String, value: String?) {
                        if (!value.isNullOrBlank()) this.add(DetailRow(label, value))
                    }
                    // Current against initial quantity, for example "2 de 5".
                    add("Quantidade", "${view.quantity} de ${Dec.parse(batch.initial_quantity)}")
                    add("Compra", brDate(batch.purchase_date))
                    add("Validade", batch.expiry_date?.let { brDate(it) })
                    add("Validade real", view.effectiveExpiry?.let { brDate(it.toString()) })
                    add("Aberto em", batch.opened_at?.let { brDate(it) })
                    add("Fabricação", batch.manufacture_date?.let { brDate(it) })
                    add("Local", batch.location?.let { paths[it] })
                    add("Fornecedor", batch.supplier?.let { suppliers[it] })
                    // The cost is shown with two decimals and a comma: "12.5" gives "R$ 12,50".
                    add("Custo unitário", batch.unit_cost?.let { "R$ " + Dec.parse(it).fixed(2).replace('.', ',') })
                    add("Nota fiscal", batch.invoice_number)
                    add("Nº de série", batch.serial_number)
                    add("Patrimônio", batch.asset_tag)
                    add("Garantia até", batch.warranty_until?.let { brDate(it) })
                    add("Próxima manutenção", batch.next_maintenance?.let { brDate(it) })
                    add("Observações", batch.notes)
                },
            )
        }
        return ProductDetails(rows, lots)
    }

    override suspend fun productKinds(): List<KindCount> =
        inv.kindCounts().map { (kind, count, hint) -> KindCount(kind.key, kind.label, hint, count) }

    /**
     * The recipes that use this product, in summary form.
     */
    override suspend fun productRecipes(id: String): RecipeList = RecipeList(rec.forProduct(id).map { it.summary() })

    // ============================================================= products

    override suspend fun products(
        q: String?,
        inStock: Boolean,
        categoryId: String?,
        lowStock: Boolean?,
        kind: String?,
    ): Page<Product> {
        // The low-stock list replaces the active filter entirely, so inStock has no effect when
        // lowStock is true.
        var rows = if (lowStock == true) {
            inv.lowStock()
        } else {
            // in_stock lists the active products, otherwise the inactive ones.
            inv.products(!inStock).filter { it.data.is_active == inStock }
        }
        if (!kind.isNullOrBlank()) rows = rows.filter { it.data.kind == kind }
        if (!q.isNullOrBlank()) {
            // The query is trimmed and folded once and then matched against name, brand, barcode,
            // active ingredient and manufacturer.
            val needle = fold(q.trim())
            rows = rows.filter { pv ->
                val searchable = listOf(
                    pv.data.name, pv.data.brand,
                    pv.data.barcode.orEmpty(), pv.data.active_ingredient, pv.data.manufacturer,
                )
                searchable.any { fold(it).contains(needle) }
            }
        }
        val names = categoryNames()
        // The category names are loaded once for the whole page.
        return Page(rows.size, results = rows.map { dto(it, names) })
    }

    override suspend fun recipe(recipeId: Long): RecipeDetail {
        // rec.detail gives the recipe together with what is in stock for each ingredient.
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
            ingredients = match.items.map { status ->
                RecipeIngredientStatus(
                    name = status.ingredient.name,
                    amount = status.ingredient.amount,
                    optional = status.ingredient.optional,
                    basic = status.basic,
                    available = status.available,
                    products = status.products.map {
                        // Each stock product carries its next expiry, if any, and whether it is
                        // expiring.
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
        // Any mode outside the three known ones falls back to "sugestoes". The free text defaults
        // to empty and is capped at 60 characters.
        val m = mode?.takeIf { it in listOf("sugestoes", "pode_fazer", "todas") } ?: "sugestoes"
        val list = rec.matches(m, (free ?: "").take(60))
        return RecipeList(list.map { it.summary() })
    }

    override suspend fun records(entity: String, limit: Int): Page<JsonObject> {
        // An unknown entity gives an empty page rather than an error.
        val rows: List<JsonObject> = when (entity) {
            // Locations carry their full path and are listed sorted by it.
            "locations" -> {
                inv.locations().map { (rid, data) ->
                    val path = inv.locationPath(rid) ?: data.name
                    // full_name is added after the id, so the client gets the same path that the
                    // sort uses.
                    JsonObject(withId(rid, Inventory.encode(LocationData.serializer(), data)) + ("full_name" to JsonPrimitive(path)))
                }.sortedBy { fold((it["full_name"] as JsonPrimitive).content) }
            }
            "suppliers" -> inv.suppliers().map { (rid, data) -> withId(rid, Inventory.encode(SupplierData.serializer(), data)) }
            "categories" -> inv.categories().map { (rid, data) -> withId(rid, Inventory.encode(CategoryData.serializer(), data)) }
            else -> emptyList()
        }
        return Page(rows.size, results = rows)
    }

    // ============================================================ spending

    override suspend fun setBatchCost(batchId: String, cost: SetCost): SetCostResult {
        canEdit()
        // The store returns an optional warning, which is passed back as it is.
        val warning = spend.setCost(batchId, cost.unitCost, cost.supplier)
        written()
        // The remaining unpriced count is read after the write, so it already leaves this batch
        // out.
        return SetCostResult(
            batchId,
            Dec.parse(cost.unitCost).fixed(2),
            warning,
            spend.unpricedBatches().size,
        )
    }

    override suspend fun setNutritionPeople(people: NutritionPeople): Nutrition {
        // Only "admin" may change the household. Other roles fail before any store is read.
        if (acc.role != "admin") { error("Só administradores da família mudam os moradores.") }
        val groupList = inv.nutritionGroups()
        // Each id n picks groupList[n - 1]: id 1 is the first group. An id out of range throws
        // notFound before setPeople runs, so nothing is written.
        inv.setPeople(people.groups.associate { (groupList.getOrNull((it.id - 1).toInt()) ?: return notFound()).key to it.people })
        written(); return nutrition()
    }

    override suspend fun shopLists(): ShopLists =
        ShopLists(shop.lists().map { dto(it, false) })

    override suspend fun shopListIfChanged(key: String, version: String): Response<ShopList> {
        val core = shop
        val l = core.list(key)
        // Unchanged since the given version: answer 204 without a body.
        if (l.version == version) return Response.success<ShopList>(204, null)
        return Response.success(dto(l))
    }

    /**
     * The full list with its items and locations.
     */
    override suspend fun shopList(key: String): ShopList = dto(shop.list(key))

    override suspend fun shareShopList(key: String, share: ShareShopList): ShopList {
        val core = shop
        val l = core.list(key)

        return dto(l)
    }

    override suspend fun shopCatalog(): ShopCatalog {
        val core = shop
        // Custom catalog entries are grouped by their sector id.
        val own = core.customCatalog().groupBy { it.second.category }
        // Built-in entries get ids of the form "c" plus their id, while custom entries keep their
        // own key. Both are merged in one sector and sorted by folded name. Custom entries whose
        // sector id matches no sector are not shown.
        return ShopCatalog(acc.catalog.sectors.map { s ->
            CatalogSector(s.id, s.name, s.icon,
                (s.items.map { CatalogEntry("c${it.id}", it.name, it.unit) } +
                    (own[s.id] ?: emptyList()).map { CatalogEntry(it.first, it.second.name, it.second.unit) })
                    .sortedBy { fold(it.name) })
        })
    }

    override suspend fun shopPeople(): People {
        return People()
    }

    override suspend fun shopSearch(query: String): ShopSearch {
        val core = shop
        // Matching products come back with id, title and unit only.
        return ShopSearch(core.searchProducts(query).map {
            ShopProductRef(it.id, it.title, it.data.unit)
        })
    }

    override suspend fun suppliers(limit: Int): Page<SupplierRef> {
        // Every supplier is returned with its CNPJ.
        val list = inv.suppliers().map { SupplierRef(it.first, it.second.name, it.second.cnpj) }
        return Page(list.size, null, list)
    }

    // --- Lista de compras assistida ---

    override suspend fun shopSuggestions(): Suggestions =
        Suggestions(shop.suggestions().map { s ->
            Suggestion(
                product = s.product.id, name = s.product.title,
                unit = s.product.data.unit,
                stock = s.stock.toString(), minStock = Dec.parse(s.product.data.min_stock).toString(),
                quantity = s.quantity.toString(), reason = s.reason, urgent = s.urgent,
                // Consumo semanal, com uma casa decimal.
                weeklyUse = s.dailyUse?.times(7)?.oneDecimal()?.toString(),
                price = s.price?.let {
                    // The best-known price for this product, formatted like every other price
                    // point.
                    SuggestionPrice(it.supplier, it.price.fixed(2), it.date.toString(), it.source)
                },
                others = s.others.map {
                    // The other prices known for the product. After this, the whole list is sorted
                    // with urgent suggestions first and then by name.
                    SuggestionPrice(it.supplier, it.price.fixed(2), it.date.toString(), it.source)
                },
                cost = s.cost?.fixed(2))
        }.sortedWith(compareBy<Suggestion>({ !it.urgent }, { it.name })), Shopping.SOON_DAYS)

    // --- Gastos ---
    override suspend fun spending(period: String, kind: String): SpendingReport {
        // The store builds the report for the chosen period and kind; everything below only
        // formats it.
        val r = spend.report(period, kind)
        // O papel "leitura" não altera dados.
        val writable = acc.role != "leitura"
        return SpendingReport(
            period = r.period, kind = r.kind,
            start = r.start.toString(), end = r.end.toString(),
            periodsChoices = Spending.PERIODS.map { (k, l) -> KeyLabel(k, l) },
            kinds = Spending.KIND_LABELS.map { (k, l) -> KeyLabel(k, l) },
            unit = r.unit, count = r.rows.size, total = r.total.fixed(2),
            average = r.average?.fixed(2),
            thisMonth = r.thisMonth.fixed(2),
            periods = r.periods.map { SpendPeriod(it.label, it.long, it.total.fixed(2), it.partial) },
            byKind = r.byKind.map { spendGroupDto(it) },
            bySupplier = r.bySupplier.map { spendGroupDto(it) },
            byProduct = r.byProduct.map { spendGroupDto(it) },
            stock = StockValue(
                total = r.stock.total.fixed(2), unpriced = r.stock.unpriced,
                kinds = r.stock.kinds.map { StockKind(it.first, it.second.fixed(2)) }),
            rising = r.rising.map {
                // The change is sent with both the latest and the best price reference.
                RisingPrice(it.product.id, it.product.title, it.pct,
                    latest = it.latest.ref(), best = it.best.ref())
            },
            unpricedInPeriod = r.unpricedInPeriod, alertPct = Prices.ALERT_PCT, refMonths = 6,
            canFill = writable)
    }

    // Lotes sem preço (no máximo 200), cada um com a primeira referência do
    // histórico de preços do produto para o app preencher.
    override suspend fun unpricedBatches(): UnpricedBatches {
        val rows = spend.unpricedBatches()
        val suppliers = inv.suppliers()
        val prices = acc.prices
        // getOrPut treats a stored null as missing, so a product with no price history is looked
        // up again for each of its batches.
        val refCache = mutableMapOf<String, PriceRef?>()
        return UnpricedBatches(
            count = rows.size,
            suppliers = suppliers.map { SupplierRef(it.first, it.second.name, it.second.cnpj) },
            rows = rows.take(200).map {
                val product = it.data.product
                // Cache por produto da referência tirada do histórico de preços.
                val lastPrice = refCache.getOrPut(product) {
                    prices?.history(product)?.firstOrNull()?.let { p -> p.ref() }
                }
                // The supplier name resolves only when the id is among the current suppliers;
                // otherwise it stays null.
                val sup = it.data.supplier
                UnpricedBatch(
                    id = it.id, product = product,
                    name = it.product?.title ?: "", unit = it.product?.data?.unit ?: "un",
                    quantity = Dec.parse(it.data.initial_quantity).toString(),
                    purchaseDate = it.data.purchase_date,
                    supplier = sup?.let { s -> suppliers.firstOrNull { x -> x.first == s }?.second?.name },
                    lotNumber = it.data.lot_number,
                    hint = lastPrice)
            })
    }

    /**
     * Merges [fields] onto the stored batch. A null `invoice_file` drops the invoice and releases its
     * file; a changed location is transferred before the data update.
     */
    override suspend fun updateBatch(id: String, fields: JsonObject): Batch {
        canEdit()
        // Decode the patched payload onto the current batch; omitted keys keep their value.
        val current = inv.batch(id) ?: notFound()
        // The stored batch, encoded, is the base that the patch is laid over.
        val baseline = Inventory.encode(BatchData.serializer(), current.data)
        // invoice_file is kept out of the merge, so a non-null value here never changes the
        // invoice. Clearing it releases the file below.
        val patched = merge(baseline, JsonObject(fields.filterKeys { it != "invoice_file" }))
        var updated = Inventory.JSON.decodeFromJsonElement(BatchData.serializer(), patched)
        // An absent key and a non-null value both leave the invoice alone; only JsonNull clears
        // it.
        val value = fields["invoice_file"]
        val dropInvoice = value is JsonNull && current.data.invoice_file != null
        if (dropInvoice) {
            updated = updated.copy(invoice_file = null)
        }
        // A changed location is transferred before the data update; a cleared one is only saved.
        if (updated.location != current.data.location) {
            // A new location goes through inv.transfer. The following update still writes the
            // whole patched record.
            updated.location?.let { inv.transfer(id, it) }
        }
        // The lambda returns the patched record and ignores the value it is given.
        val view = inv.updateBatch(id) { updated }
        // The old invoice file is removed only once the update has succeeded.
        if (dropInvoice) files().remove(current.data.invoice_file)
        // Paths are read after the update, so a moved batch shows its new location.
        val paths = paths()
        return dto(view, paths).also { written() }
    }

    /** Update: a photo swaps the image (the old one is released only after the save lands). */
    override suspend fun updateProduct(id: String, fields: Map<String, RequestBody>, photo: MultipartBody.Part?): Product {
        // The text fields are applied first through patchProduct, which checks the role again and
        // schedules a sync for that step by itself.
        canEdit()
        val scalarOverrides = fields.mapValues { (name, value) -> coerce(name, text(value)) }
        val scalars = patchProduct(id, JsonObject(scalarOverrides))
        // With no photo this stops after the text-field patch.
        if (photo == null) return scalars
        val ref = addFile(photo)
        // The old photo ref is read after the patch, so it is the one that the swap replaces.
        val old = inv.product(id)?.data?.photo_file
        val view = inv.product(id) ?: notFound()
        val saved = dto(inv.saveProduct(id, view.data.copy(photo_file = ref)), categoryNames())
        // The old file is removed only after the new photo has been saved with the product.
        files().remove(old)
        return saved.also { written() }
    }

    override suspend fun updateRecord(kind: String, id: String, fields: JsonObject) =
        saveRecord(kind, id, fields)

    /** Swaps the batch's invoice file; the old file is released after the update. */
    override suspend fun uploadInvoice(id: String, file: MultipartBody.Part): Batch {
        canEdit()
        // A missing batch throws before the new file is stored.
        val old = (inv.batch(id) ?: notFound()).data.invoice_file
        val ref = addFile(file)
        // Only invoice_file changes; every other batch field stays as stored.
        val view = inv.updateBatch(id) { it.copy(invoice_file = ref) }
        val paths = paths()
        return dto(view, paths).also {
            // The old invoice file is released only after the updated batch has been mapped, so a
            // failure before this point keeps it.
            files().remove(old)
            written()
        }
    }

    override suspend fun withdraw(batchId: String, body: WithdrawRequest): Movement {
        canEdit()
        // Permission is checked before the inventory is touched, so a refused account changes
        // nothing. written() runs only once withdraw returns; if it throws, no write is
        // signalled.
        val movement = dto(inv.withdraw(batchId, body.quantity, body.type, body.reason), paths())
        written()
        return movement
    }

    private companion object {
        /**
         * For these columns an empty form value means "no value" and is stored as null.
         */
        val NULLABLE =
            setOf(
                "category",
                "barcode",
                "kcal_per_100",
                "net_content",
                "food_reference",
                "use_within_days_after_opening",
                "expiry_date",
                "opened_at",
                "manufacture_date",
                "warranty_until",
                "next_maintenance",
                "unit_cost",
                "supplier",
                "location",
                "package_size",
                "default_location",
                "photo",
                "invoice",
                "resource",
                "resource_amount",
            )

        /**
         * Only this column is read as an Int.
         */
        val INTS = setOf("use_within_days_after_opening")
        /**
         * These columns are read as booleans from "true" or "1".
         */
        val BOOLS = setOf("requires_prescription", "is_controlled", "is_active")

        /**
         * Flattens a recipe match into the list form: ingredient names for have and missing, and
         * for each expiring ingredient the title of its first stock product.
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

        /**
         * List totals: item count, checked count, cart total at two decimals and the number of
         * unpriced items.
         */
        private fun ShopListView.totals() = ShopTotals(
            count = items.size,
            checked = checked,
            cartTotal = cartTotal.fixed(2),
            unpriced = unpriced,
        )

        /**
         * Writes the request body into a buffer and reads it back as UTF-8 text.
         */
        private fun text(source: RequestBody): String {
            val sink = Buffer()
            source.writeTo(sink)
            return sink.readUtf8()
        }

        /**
         * Copies a spending group with its total formatted to two decimals.
         */
        private fun spendGroupDto(group: app.obtetix.domain.SpendGroup) = SpendGroup(
            group.label,
            group.key,
            group.total.fixed(2),
            group.count,
            group.pct,
            group.productId,
        )
    }
}
