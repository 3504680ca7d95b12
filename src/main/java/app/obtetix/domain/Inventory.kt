/*
 * Keeps a household inventory on top of a FamilyVault, deriving each batch's stock as its initial
 * quantity plus the signed quantities of its movement records. Read views reload the whole record
 * lists from the vault on every call, decode them with the shared JSON settings, and sort batches
 * first-expired-first-out. Most mutations validate their input, save a record through the vault,
 * then re-read through batch() or product() so the caller gets freshly derived values. Nutrition
 * totals usable and expired kcal and liters and divides them by the configured groups' daily
 * needs. The clock, the current day and the user name come from injected lambdas.
 */
package app.obtetix.domain

import app.obtetix.crypto.Crypto
import app.obtetix.net.ApiException
import app.obtetix.sync.FamilyVault
import app.obtetix.sync.Record
import app.obtetix.sync.SyncReport
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Domain rules over the family vault. Stock levels are derived from batches
 * and their movements, never stored.
 */
class Inventory(
    private val vault: FamilyVault,
    /** Food table used for kcal lookup. */
    private val foods: FoodTable = FoodTable.EMPTY,
    private val user: () -> String = { "" },
    val warningDays: Int = 30,
    private val today: () -> LocalDate = { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date },
    private val now: () -> String = { Clock.System.now().toString() },
) {
    companion object {
        /**
         * Unknown keys are ignored so records carrying extra fields still decode. With
         * encodeDefaults and explicitNulls off, default-valued and null fields are left out of
         * encoded objects.
         */
        val JSON: Json = Json { ignoreUnknownKeys = true; encodeDefaults = false; explicitNulls = false }

        /** First expired first out: batches without expiry last, then by expiry, purchase date and id. */
        val FEFO: Comparator<BatchView> =
            compareBy<BatchView>({ it.effectiveExpiry == null }, { it.effectiveExpiry }, { it.data.purchase_date }, { it.id })

        /**
         * jsonObject throws if the serializer produces anything other than a JSON object.
         */
        fun <T> encode(serializer: KSerializer<T>, value: T): JsonObject =
            JSON.encodeToJsonElement(serializer, value).jsonObject
    }

    // Same id that singleId("nutricao") yields, so saveSingle("nutricao", ...) in setPeople writes
    // the record that nutritionGroups reads.
    private val nutritionId: String
        get() = Crypto.stableId(vault.familyId, "nutricao")

    // The earlier of the printed expiry and the opening date plus the product's use-within days
    // wins. Example: printed expiry in 20 days, opened today with 7 days after opening gives an
    // expiry 7 days out.
    private fun effectiveExpiry(data: BatchData, product: ProductData?): LocalDate? {
        val dates = listOfNotNull(data.expiry_date?.let { LocalDate.parse(it) }).toMutableList()
        val opened = data.opened_at?.let { LocalDate.parse(it) }
        val afterOpening = product?.use_within_days_after_opening
        // A zero or negative use-within value is ignored, as is an opened batch whose product is
        // unknown.
        if (opened != null && afterOpening != null && afterOpening > 0) {
            dates.add(opened.plus(DatePeriod(days = afterOpening)))
        }
        // Null when the batch has neither a printed expiry nor a usable opening rule, which FEFO
        // sorts last.
        return dates.minOrNull()
    }

    // The stored record is not consulted; the purchase date at noon UTC stands in as the timestamp
    // of the synthetic entry row.
    private fun createdAt(record: Record, data: BatchData): String = "${data.purchase_date}T12:00:00Z"

    // ---- Read views ----

    suspend fun batches(): List<BatchView> {
        // Products, movements and the current day are loaded once, so every batch in one call is
        // judged against the same day.
        val productDocs = load("produto", ProductData.serializer())
        val movementsByBatch = movementsByBatch()
        val currentDay = today()
        return load("lote", BatchData.serializer()).map { (id, d) ->
            val data = d.first
            val productDoc = productDocs[data.product]
            // Product views embedded in batch views carry zero stock, not the product's total.
            val product = productDoc?.let { ProductView(data.product, it.first, Dec.ZERO, it.second.hlc) }
            val purchased = Dec.parse(data.initial_quantity)
            // Movements are signed: withdrawals and consumption are negative and adjustments hold
            // the difference. Example: initial 10 with movements -3 and -2 gives 5.
            val movements = movementsByBatch[id].orEmpty().map { Dec.parse(it.second.quantity) }.sum()
            val quantity = purchased + movements
            val expiry = effectiveExpiry(data, productDoc?.first)
            val days = expiry?.let { currentDay.daysUntil(it) }
            // Depletion is checked first, so an empty expired batch is "esgotado". With
            // warningDays 30, 30 days left is "vencendo" and 31 is "ok"; a negative count is
            // "vencido".
            val status = when {
                !quantity.isPositive() -> "esgotado"
                days != null && days < 0 -> "vencido"
                days != null && days <= warningDays -> "vencendo"
                else -> "ok"
            }
            BatchView(id, data, product, quantity, expiry, days, status)
            } .sortedWith(FEFO)
    }

    // Rebuilds every batch view to find one, so each call costs a full reload.
    suspend fun batch(id: String): BatchView? = batches().firstOrNull { it.id == id }

    // Any status other than the two named ones returns every positive batch. A batch whose product
    // is missing passes the archive check because null is not false.
    suspend fun batchesByStatus(status: String): List<BatchView> = when (status) {
        "vencidos" -> batches().filter { it.quantity > Dec.ZERO && it.product?.data?.is_active != false && it.status == "vencido" }
        "vencendo" -> batches().filter { it.quantity > Dec.ZERO && it.product?.data?.is_active != false && it.status == "vencendo" }
        else -> batches().filter { it.quantity > Dec.ZERO && it.product?.data?.is_active != false }
    }

    // Only positive batch balances are summed, so a negative batch does not lower product stock.
    suspend fun products(includeArchived: Boolean = false): List<ProductView> {
        val byProduct = batches().groupBy { it.data.product }
            .mapValues { batches -> batches.value.map { it.quantity }.filter { it > Dec.ZERO }.sum() }
        return load("produto", ProductData.serializer()).map { (id, d) ->
            ProductView(id, d.first, byProduct[id] ?: Dec.ZERO, d.second.hlc)
        }.filter { includeArchived || it.data.is_active }.sortedBy { fold(it.data.name) }
    }

    suspend fun product(id: String): ProductView? = products(true).firstOrNull { it.id == id }
    // The argument is trimmed to match barcodes, which saveProduct stores trimmed.
    suspend fun productByBarcode(barcode: String): ProductView? =
        products(true).firstOrNull { it.data.barcode == barcode.trim() }
    // Synthetic "entrada" rows from movements() are not included.
    internal suspend fun allMovements(): List<Pair<String, MovementData>> = movementsByBatch().values.flatten()

    // Only active products are checked; a zero or negative minimum disables the alert, and stock
    // equal to the minimum is not low.
    suspend fun lowStock(): List<ProductView> = products().filter {
        val min = Dec.parse(it.data.min_stock)
        min.isPositive() && it.stock < min
    }

    // Batch counts use positive batches of non-archived products, while productCount counts active
    // products.
    suspend fun dashboard(): Dashboard {
        val active = batchesByStatus("todos")
        val days = warningDays
        val productCount = products().size
        val batchCount = active.size
        val expired = active.filter { it.status == "vencido" }
        val expiring = active.filter { it.status == "vencendo" }
        return Dashboard(days, productCount, batchCount, expired, expiring, lowStock())
    }

    /** Number of products per kind, only for kinds that have any. */
    suspend fun kindCounts() = products().groupingBy { it.data.kind }.eachCount().let { counts ->
        Kind.entries.filter { (counts[it.key] ?: 0) > 0 }.map { Triple(it, counts[it.key]!!, it.icon) }
    }

    // Builds the history as stored movements with a running balance plus one synthetic entry row
    // per batch, newest first.
    suspend fun movements(
        productId: String? = null,
        lot: String? = null,
    ): List<MovementView> {
        val batches = load("lote", BatchData.serializer())
        val products = load("produto", ProductData.serializer())
        val movements = mutableListOf<MovementView>()
        for ((batchId, list) in movementsByBatch()) {
            val batch = batches[batchId]?.first
            // && binds tighter than ||, so a row is skipped when the lot filter differs or the
            // product filter differs. A movement whose batch record is gone has a null product and
            // is dropped by any product filter.
            if (lot != null && batchId != lot || productId != null && batch?.product != productId) continue
            // The running balance starts from the purchased quantity and adds signed movements in
            // `at` order.
            var running = if (batch != null) Dec.parse(batch.initial_quantity) else Dec.ZERO
            // The running value after each movement is that movement's balance, so ties or
            // unordered `at` strings change the shown balances.
            for ((id, m) in list.sortedBy { it.second.at }) {
                running += Dec.parse(m.quantity)
                movements += MovementView(id, m, running, batch, products[m.product]?.first?.name.orEmpty())
            }
        }
        // Maps author to display name from profile records.
        val names = profileNames()
        for ((batchId, entry) in batches) {
            val (b, record) = entry
            if (lot != null && batchId != lot || productId != null && b.product != productId) continue
            val purchased = Dec.parse(b.initial_quantity)
            // Falls back to the current user name only when the batch was written by this vault's
            // author; otherwise the author stays empty.
            val author = names[record.author] ?: if (record.author == vault.author) user() else ""
            // The "$batchId:entrada" id is built here and does not name a stored record.
            movements += MovementView(
                "$batchId:entrada",
                MovementData(
                    batchId,
                    b.product,
                    "entrada",
                    purchased.toString(),
                    "Entrada de lote",
                    null,
                    b.location,
                    author,
                    createdAt(record, b),
                ),
                purchased,
                b,
                products[b.product]?.first?.name.orEmpty(),
            )
        }
        // `at` strings are compared as text, so entry rows at noon UTC interleave with stored ISO
        // timestamps.
        return movements.sortedByDescending { it.data.at }
    }

    // ---- Catalogs / helpers ----

    suspend fun profileNames(): Map<String, String> =
        load("perfil", ProfileData.serializer()).values.associate { it.first.user to it.first.name }

    // Sorted by raw name, unlike products, which sort by folded name.
    suspend fun suppliers(): List<Pair<String, SupplierData>> =
        load("loja", SupplierData.serializer()).map { (id, d) -> id to d.first }.sortedBy { it.second.name }

    suspend fun locations(): List<Pair<String, LocationData>> =
        load("local", LocationData.serializer()).map { (id, d) -> id to d.first }.sortedBy { it.second.name }

    // Returns null for a null or unknown id; otherwise the path from root to the location.
    suspend fun locationPath(idOrNull: String?): String? {
        val all = load("local", LocationData.serializer()).mapValues { it.value.first }
        if (idOrNull == null || !all.containsKey(idOrNull)) return null
        // Labels are disambiguated by storage condition only where a sibling shares the name.
        val parts = mutableListOf(label(all, idOrNull, all[idOrNull]!!))
        val seen = mutableSetOf(idOrNull)
        var cur = all[idOrNull]!!.parent
        // The seen set stops at a parent cycle, and a dangling parent id ends the walk.
        while (cur != null && cur !in seen) {
            seen.add(cur); val rec = all[cur] ?: break; parts.add(label(all, cur, rec)); cur = rec.parent
        }
        // Parts were collected leaf first. Example: Freezer inside Cozinha gives "Cozinha ›
        // Freezer".
        return parts.reversed().joinToString(" › ")
    }

    suspend fun categories(): List<Pair<String, CategoryData>> =
        load("categoria", CategoryData.serializer()).map { (id, d) -> id to d.first }.sortedBy { it.second.name }

    // ---- Food table lookup ----

    fun food(reference: Long?): Food? = foods.get(reference)
    fun foodTable(): FoodTable = foods

    /** kcal/100 for a product: its own label value, else the referenced food table entry. */
    fun kcalPer100(p: ProductData): Dec? =
        Dec.parseOrNull(p.kcal_per_100) ?: foods.get(p.food_reference)?.let { Dec.parse(it.kcal) }

    // Same precedence as kcalPer100: a parseable label value wins; empty text when neither source
    // exists.
    fun kcalSource(p: ProductData): String = when {
        Dec.parseOrNull(p.kcal_per_100) != null -> "rótulo"
        else -> foods.get(p.food_reference)?.let { "${it.source}: ${it.name}" } ?: ""
    }

    // Mass and volume units convert to grams or millilitres; other units multiply by the per-unit
    // net content. Example: 2 kg gives 2000; 3 units with net_content 500 give 1500. Null when
    // content is missing or not positive.
    fun amountInBase(p: ProductData, quantity: Dec): Dec? {
        val factor = mapOf("g" to 1, "ml" to 1, "kg" to 1000, "l" to 1000)[p.unit]
        if (factor != null) return quantity * factor
        val content = Dec.parseOrNull(p.net_content)?.takeIf { it.isPositive() } ?: return null
        return quantity * content
    }

    // Example: 1500 g at 250 kcal per 100 gives 3750 kcal.
    fun kcalFor(p: ProductData, quantity: Dec): Dec? {
        val amount = amountInBase(p, quantity) ?: return null
        val per100 = kcalPer100(p) ?: return null
        return amount * per100 / 100
    }

    // Only volume-based products qualify; the base amount is taken as millilitres and divided by
    // 1000.
    fun litersFor(p: ProductData, quantity: Dec): Dec? {
        if (p.unit !in listOf("l", "ml") && p.content_unit != "ml") return null
        return amountInBase(p, quantity)?.let { it / 1000 }
    }

    // ---- Nutritional grouping ----

    suspend fun nutrition(): NutritionSummary {
        val currentDay = today()
        val rows = LinkedHashMap<String, NutritionRow>()
        // Built from active products only, so batches of archived products are skipped by the
        // continue below.
        val productsById = products().associateBy { it.id }
        for (b in batches()) {
            val p = productsById[b.data.product] ?: continue
            // Only food and hydration products with a positive balance count.
            if (!b.quantity.isPositive() || p.data.kind !in listOf("alimento", "hidratacao")) continue
            val kcal = kcalFor(p.data, b.quantity)
            val liters = if (p.data.kind == "hidratacao") litersFor(p.data, b.quantity) else null
            // A batch expiring today is still usable; only an expiry strictly before today counts
            // as expired.
            val expired = b.effectiveExpiry?.let { it < currentDay } == true
            // The row is created on a product's first batch, with its missing-data list computed
            // once.
            val row = rows[p.id]
                ?: NutritionRow(p, Dec.ZERO, Dec.ZERO, Dec.ZERO, Dec.ZERO, Dec.ZERO, missing(p.data))
            // Each batch's kcal and liters go to either the usable or the expired totals, never
            // both.
            rows[p.id] = row.copy(
                quantity = row.quantity + b.quantity,
                kcal = row.kcal + if (!expired && kcal != null) kcal else Dec.ZERO,
                liters = row.liters + if (!expired && liters != null) liters else Dec.ZERO,
                expiredKcal = row.expiredKcal + if (expired && kcal != null) kcal else Dec.ZERO,
                expiredLiters = row.expiredLiters + if (expired && liters != null) liters else Dec.ZERO,
            )
        }
        val gs = nutritionGroups()
        // Daily needs are group sizes times per-person needs, summed over groups.
        val kMin = Dec.of(gs.sumOf { it.people * it.kcal_min })
        val kIdeal = Dec.of(gs.sumOf { it.people * it.kcal_ideal })
        val waterMin = gs.map { Dec.parse(it.water_min) * it.people }.sum()
        val waterIdeal = gs.map { Dec.parse(it.water_ideal) * it.people }.sum()
        val values = rows.values.toList()
        val usableKcal = values.map { it.kcal }.sum()
        val usableLiters = values.map { it.liters }.sum()
        val expiredKcal = values.map { it.expiredKcal }.sum()
        val expiredWater = values.map { it.expiredLiters }.sum()
        // Rows sort by descending kcal plus liters times 1000, so one liter ranks like 1000 kcal;
        // ties sort by folded name.
        val sorted = values.sortedWith(
            compareBy<NutritionRow>({ -(it.kcal + it.liters * Dec.of(1000)) }, { fold(it.product.data.name) })
        )
        val people = gs.sumOf { it.people }
        return NutritionSummary(
            usableKcal,
            usableLiters,
            expiredKcal,
            expiredWater,
            sorted,
            gs,
            people,
            kMin,
            kIdeal,
            waterMin,
            waterIdeal,
            nutritionDays(usableKcal, kMin),
            nutritionDays(usableKcal, kIdeal),
            nutritionDays(usableLiters, waterMin),
            nutritionDays(usableLiters, waterIdeal),
        )
    }

    // Null when the need is zero, for example when every group has 0 people. Example: 9000 kcal
    // over a 2000 kcal need gives 4.5 days.
    private fun nutritionDays(available: Dec, dailyNeed: Dec): Dec? =
        if (dailyNeed.isPositive()) (available / dailyNeed).oneDecimal() else null

    suspend fun nutritionGroups(): List<NutritionGroup> {
        // Falls back to DEFAULT_GROUPS when no record exists or its group list is empty.
        val rec = vault.get(nutritionId) ?: return DEFAULT_GROUPS
        return JSON.decodeFromJsonElement(NutritionData.serializer(), rec.data).groups.ifEmpty { DEFAULT_GROUPS }
    }

    suspend fun setPeople(people: Map<String, Int>): List<NutritionGroup> {
        // Each count must lie in 0..50.
        require(people.values.all { it in 0..50 }) { "Entre 0 e 50 pessoas por grupo." }
        // Groups missing from the map keep their current count, and keys that match no group are
        // ignored.
        val gs = nutritionGroups().map { it.copy(people = people[it.key] ?: it.people) }
        saveSingle("nutricao", NutritionData.serializer(), NutritionData(groups = gs))
        return gs
    }

    suspend fun setProfileName(author: String, name: String) {
        // The name is trimmed and cut to 60 characters before the emptiness check.
        val n = name.trim().take(60)
        require(n.isNotEmpty()) { "Informe seu nome." }
        // One profile record per author: its id is derived from the author.
        vault.save(
            "perfil",
            encode(ProfileData.serializer(), ProfileData(author, n)),
            Crypto.stableId(vault.familyId, "perfil:$author"),
        )
    }

    // ---- Mutations ----

    suspend fun receive(data: BatchData): BatchView {
        // The stored quantity is the parsed value's text form, not the caller's string.
        val q = positive(data.initial_quantity)
        // product() includes archived products, so stock can be received for them.
        requireNotNull(product(data.product)) { "Produto não encontrado." }
        // Validates the purchase date format.
        LocalDate.parse(data.purchase_date)
        val expiry = data.expiry_date?.let { LocalDate.parse(it) }
        val manufacture = data.manufacture_date?.let { LocalDate.parse(it) }
        // The expiry may equal the manufacture date but not precede it.
        require(expiry == null || manufacture == null || expiry >= manufacture) { "A validade não pode ser anterior à fabricação." }
        require(data.unit_cost == null || !Dec.parse(data.unit_cost).isNegative()) { "O custo não pode ser negativo." }
        // No id is passed, unlike the other saves in this class.
        val id = vault.save("lote", encode(BatchData.serializer(), data.copy(initial_quantity = q.toString()))).id
        // Re-read so the returned view carries derived quantity, expiry and status.
        return batch(id)!!
    }

    suspend fun updateBatch(id: String, change: (BatchData) -> BatchData): BatchView {
        val current = requireNotNull(batch(id)) { "Lote não encontrado." }
        // Product and initial quantity are forced back, so the change cannot alter them.
        val updated = change(current.data).copy(product = current.data.product, initial_quantity = current.data.initial_quantity)
        val opened = updated.opened_at?.let { LocalDate.parse(it) }
        // Only the opening date is checked against the purchase date; other edited dates are not
        // re-validated.
        require(opened == null || opened >= LocalDate.parse(updated.purchase_date)) { "Não pode ter sido aberto antes da compra." }
        vault.save("lote", encode(BatchData.serializer(), updated), id)
        return batch(id)!!
    }

    suspend fun withdraw(batchId: String, quantity: String, type: String = "consumo", reason: String = ""): MovementView {
        require(type == "consumo" || type == "descarte") { "Tipo de saída inválido." }
        val batch = requireNotNull(batch(batchId)) { "Lote não encontrado." }
        val q = positive(quantity)
        // The limit is the batch's derived balance at this moment.
        if (q > batch.quantity) throw DomainException("Quantidade indisponível. Saldo do lote: ${batch.quantity}.")
        return move(batch, type, -q, reason, batch.data.location, null)
    }

    suspend fun adjust(batchId: String, newTotal: String, reason: String): MovementView {
        require(reason.isNotBlank()) { "Informe o motivo do ajuste." }
        val batch = requireNotNull(batch(batchId)) { "Lote não encontrado." }
        val total = Dec.parse(newTotal)
        require(!total.isNegative()) { "Quantidade não pode ser negativa." }
        require(total != batch.quantity) { "A quantidade informada é igual ao saldo atual." }
        // Stores the difference. Example: balance 8 and new total 5 record -3.
        return move(batch, "ajuste", total - batch.quantity, reason, null, null)
    }

    suspend fun transfer(batchId: String, locationId: String): MovementView {
        val batch = requireNotNull(batch(batchId)) { "Lote não encontrado." }
        require(batch.data.location != locationId) { "O lote já está neste local." }
        // The batch is saved with its new location before the zero-quantity movement, so if the
        // movement save fails the batch has already moved.
        vault.save("lote", encode(BatchData.serializer(), batch.data.copy(location = locationId)), batchId)
        return move(batch, "transferencia", Dec.ZERO, "", batch.data.location, locationId)
    }

    // Draws from the product's batches in FEFO order, including expired ones. Example: 5 requested
    // from batches holding 2 then 4 takes 2, then 3.
    suspend fun consume(productId: String, quantity: String, reason: String = ""): List<MovementView> {
        var remaining = positive(quantity)
        val batches = batches().filter { it.data.product == productId && it.quantity.isPositive() }
        val available = batches.map { it.quantity }.sum()
        // The whole request is refused before anything is saved when total stock falls short.
        if (remaining > available) throw DomainException("Estoque insuficiente. Disponível: $available.")
        val out = mutableListOf<MovementView>()
        for (b in batches) {
            if (!remaining.isPositive()) break
            val take = minOf(b.quantity, remaining)
            out += move(b, "consumo", -take, reason, b.data.location, null)
            remaining -= take
        }
        return out
    }

    suspend fun saveProduct(id: String?, input: ProductData): ProductView {
        require(input.name.isNotBlank()) { "Informe o nome do produto." }
        var data = input.copy(
            name = input.name.trim(),
            barcode = input.barcode?.trim()?.ifEmpty { null },
        )
        val barcode = data.barcode
        if (barcode != null) {
            // Only letters, digits and hyphens, 4 to 64 characters.
            require(Regex("^[0-9A-Za-z\\-]{4,64}$").matches(barcode)) { "Código de barras inválido." }
            val existing = productByBarcode(barcode)
            // The product being edited may keep its own barcode.
            if (existing != null && existing.id != id) {
                throw DomainException("Este código de barras já é do produto “${existing.data.name}”.")
            }
        }
        require(!Dec.parse(data.min_stock).isNegative()) { "O estoque mínimo não pode ser negativo." }
        data.category?.let { cat ->
            val catDoc = requireNotNull(load("categoria", CategoryData.serializer())[cat]?.first) { "Categoria não encontrada." }
            if (catDoc.kind != data.kind) throw DomainException("A categoria “${catDoc.name}” é do tipo ${Kind.of(catDoc.kind).label}; escolha uma do tipo ${Kind.of(data.kind).label}.")
        }
        // A random id is created when none is given.
        val saved = vault.save("produto", encode(ProductData.serializer(), data), id ?: Crypto.randomId()).id
        return product(saved)!!
    }

    suspend fun saveSupplier(id: String?, data: SupplierData): String {
        require(data.name.isNotBlank()) { "Informe o nome da loja." }
        // Names are compared folded and trimmed, excluding the supplier being edited.
        require(suppliers().none { it.first != id && fold(it.second.name) == fold(data.name.trim()) }) { "Loja já existe." }
        return vault.save("loja", encode(SupplierData.serializer(), data.copy(name = data.name.trim())), id ?: Crypto.randomId()).id
    }

    suspend fun saveLocation(id: String?, data: LocationData): String {
        require(data.name.isNotBlank()) { "Informe o nome do local." }
        val all = load("local", LocationData.serializer()).mapValues { it.value.first }
        // A clash needs the same parent, folded name and storage, so the same name with another
        // storage is allowed, and label() then tells them apart.
        val conflict = all.entries.firstOrNull { it.key != id && it.value.parent == data.parent && fold(it.value.name) == fold(data.name.trim()) && it.value.storage == data.storage }
        if (conflict != null) throw DomainException("Já existe “${data.name.trim()}” com esta condição aqui. Para separar, escolha outra condição (ex.: Geladeira e Freezer) ou outro nome.")
        var cur = data.parent
        val seen = mutableSetOf<String>()
        // Walks up from the new parent; reaching the edited id or revisiting an ancestor means a
        // cycle.
        while (cur != null) {
            require(cur != id && seen.add(cur)) { "Um local não pode estar dentro de si mesmo." }
            cur = all[cur]?.parent
        }
        return vault.save("local", encode(LocationData.serializer(), data.copy(name = data.name.trim())), id ?: Crypto.randomId()).id
    }

    suspend fun saveCategory(id: String?, data: CategoryData): String {
        require(data.name.isNotBlank()) { "Informe o nome da categoria." }
        // Same folded-name uniqueness rule as suppliers.
        require(categories().none { it.first != id && fold(it.second.name) == fold(data.name.trim()) }) { "Categoria já existe." }
        return vault.save("categoria", encode(CategoryData.serializer(), data.copy(name = data.name.trim())), id ?: Crypto.randomId()).id
    }

    suspend fun deleteRecord(type: String, id: String) {
        // Any batch blocks deleting a product, even an empty one; locations are also blocked by
        // child locations. Unknown types throw before anything is deleted.
        val linked = when (type) {
            "produto" -> batches().any { it.data.product == id }
            "loja" -> batches().any { it.data.supplier == id }
            "local" -> batches().any { it.data.location == id } || locations().any { it.second.parent == id }
            "categoria" -> products(true).any { it.data.category == id }
            else -> throw IllegalArgumentException("Não pode ser apagado.")
        }
        if (linked) throw DomainException(if (type == "produto") "Este produto tem histórico: arquive em vez de apagar." else "Está em uso; não pode ser apagado.")
        vault.delete(id)
    }

    internal suspend fun <T> records(type: String, serializer: KSerializer<T>): Map<String, Pair<T, Record>> =
        load(type, serializer)

    internal suspend fun removeRecord(id: String) {
        vault.delete(id)
    }

    internal suspend fun <T> saveRecord(type: String, serializer: KSerializer<T>, data: T, id: String? = null): Record =
        vault.save(type, encode(serializer, data), id ?: Crypto.randomId())

    // Null when the per-family record does not exist.
    internal suspend fun <T> loadSingle(type: String, serializer: KSerializer<T>): T? =
        vault.get(singleId(type))?.let { JSON.decodeFromJsonElement(serializer, it.data) }

    // Writes to the deterministic per-family id, replacing any previous record of this type.
    internal suspend fun <T> saveSingle(type: String, serializer: KSerializer<T>, data: T) {
        vault.save(type, encode(serializer, data), singleId(type))
    }

    @Throws(ApiException::class)
    internal suspend fun syncForTest(): SyncReport = vault.sync()

    // Propagates ApiException from the vault.
    @Throws(ApiException::class)
    suspend fun sync(): SyncReport = vault.sync()

    internal fun familyId(): String = vault.familyId

    internal fun nowIso(): String = now.invoke()

    internal fun userName(): String = user.invoke()

    internal fun today(): LocalDate = today.invoke()

    /** Deterministic id for a one-per-family record. */
    internal fun singleId(typ: String): String = Crypto.stableId(vault.familyId, typ)

    // ---- Internals ----

    private suspend fun move(batch: BatchView, type: String, quantity: Dec, reason: String, from: String? = null, to: String? = null): MovementView {
        // The reason is cut to 200 characters; the movement is stamped with the current user and
        // time.
        val data = MovementData(batch.id, batch.data.product, type, quantity.toString(), reason.take(200), from, to, user(), now())
        val saved = vault.save("movimentacao", encode(MovementData.serializer(), data))
        // The returned balance is the caller's snapshot plus this movement, not a fresh reload.
        return MovementView(saved.id, data, batch.quantity + quantity, batch.data, batch.product?.data?.name.orEmpty())
    }

    /** Location name, with its storage condition when a sibling has the same name. */
    private fun label(all: Map<String, LocationData>, id: String, rec: LocationData): String {
        // Storage is ignored here, so same-named siblings are flagged even when their storage
        // differs.
        val dup = all.entries.any { it.key != id && it.value.parent == rec.parent && fold(it.value.name) == fold(rec.name) }
        return if (dup) "${rec.name} (${STORAGE_SHORT[rec.storage] ?: rec.storage})" else rec.name
    }

    // Each record is decoded with the shared JSON settings and kept next to its raw record.
    private suspend fun <T> load(type: String, serializer: KSerializer<T>): Map<String, Pair<T, Record>> =
        vault.list(type).associate { rec -> rec.id to Pair(JSON.decodeFromJsonElement(serializer, rec.data), rec) }

    // Movements are grouped by the batch id they reference.
    private suspend fun movementsByBatch(): Map<String, List<Pair<String, MovementData>>> =
        vault.list("movimentacao")
            .map { rec -> rec.id to JSON.decodeFromJsonElement(MovementData.serializer(), rec.data) }
            .groupBy { it.second.batch }

    // Lists the data a product lacks for nutrition: kcal for food, and per-unit content when the
    // unit is not mass or volume.
    private fun missing(p: ProductData): List<String> = buildList {
        if (p.kind == "alimento" && kcalPer100(p) == null) add("kcal (rótulo ou tabela)")
        if (p.unit !in listOf("g", "kg", "ml", "l") && Dec.parseOrNull(p.net_content) == null) add("conteúdo por unidade")
    }

    /** Parses a quantity that must be greater than zero. */
    private fun positive(quantity: String): Dec {
        val value = Dec.parse(quantity)
        // Zero and negative quantities are rejected with IllegalArgumentException.
        require(value.isPositive()) { "A quantidade deve ser maior que zero." }
        return value
    }
}
