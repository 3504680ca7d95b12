/*
 * Defines string-based transfer models for products, batches, movements, withdraw requests and
 * shopping items, plus LocalEstoqueApi, which serves part of EstoqueApi from the local Inventory
 * and hands every other call to acc.store.online by delegation. Reads fetch domain views through
 * getInv and turn them into these models with the dto overloads. The dto overloads resolve
 * location and category ids into labels with the map from paths. The write path runs canEdit
 * first, then the Inventory change, then written. getInv throws when the account store is not a
 * LocalDataStore.
 */
package app.obtetix.android.data

import app.obtetix.domain.Anvisa
import app.obtetix.domain.AnvisaHit
import app.obtetix.domain.BatchView
import app.obtetix.domain.Dec
import app.obtetix.domain.Inventory
import app.obtetix.domain.MovementType
import app.obtetix.domain.MovementView
import app.obtetix.domain.PricePoint
import app.obtetix.domain.ProductView
import app.obtetix.domain.ShopItemView
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import unnamed.Fmt

// ===== Modelos =====

data class Product(
    val id: String,
    val name: String,
    val brand: String? = null,
    val manufacturer: String? = null,
    val category: String? = null,
    val category_label: String? = null,
    val kind: String = "consumable",
    val barcode: String? = null,
    val description: String? = null,
    val photo_url: String? = null,
    val unit: String = "un",
    val min_stock: String = "0",
    val storage: String? = null,
    val use_within_days_after_opening: Int? = null,
    val active_ingredient: String? = null,
    val strength: String? = null,
    val dosage_form: String? = null,
    val anvisa_registration: String? = null,
    val requires_prescription: Boolean = false,
    val is_controlled: Boolean = false,
    val allergens: String? = null,
    val notes: String? = null,
    val stock: String = "0",
    val kcal_per_100: String? = null,
    val net_content: String? = null,
    val content_unit: String? = null,
    val kcal_total: String? = null,
    val liters_total: String? = null,
    val food_reference: Long? = null,
    val food_name: String? = null,
    val kcal_per_100_effective: String? = null,
    val kcal_source: String? = null,
    val resource: String? = null,
    val resource_amount: String? = null,
)

/**
 * Quantities and dates stay strings. When built by the local dto, the invoice issuer name and
 * document are always null.
 */
data class Batch(
    val id: String,
    val product: String,
    val product_title: String = "",
    val lot_number: String? = null,
    val quantity: String = "0",
    val purchase_date: String? = null,
    val expiry_date: String? = null,
    val effective_expiry: String? = null,
    val days_to_expiry: Int? = null,
    val status: String = "ok",
    val location: String? = null,
    val location_label: String? = null,
    val unit_cost: String? = null,
    val opened_at: String? = null,
    val supplier: String = "",
    val invoice_issuer_name: String? = null,
    val invoice_issuer_document: String? = null,
    val invoice_number: String = "",
    val invoice_file_url: String? = null,
    val invoice_type: String? = null,
    val notes: String = "",
    val initial_quantity: String = "0",
    val serial_number: String = "",
    val asset_tag: String = "",
    val manufacture_date: String? = null,
    val warranty_until: String? = null,
    val next_maintenance: String? = null,
)

/**
 * When built locally, type_label falls back to the raw type code, and location labels are null for
 * ids missing from the path map.
 */
data class Movement(
    val id: String,
    val type: String,
    val quantity: String,
    val balance_after: String = "0",
    val reason: String = "",
    val user: String? = null,
    val at: String,
    val product: String,
    val product_title: String = "",
    val batch_label: String = "",
    val type_label: String = "",
    val from_location_label: String? = null,
    val to_location_label: String? = null,
)

/**
 * withdraw passes quantity, type and reason to Inventory.withdraw unchanged.
 */
data class WithdrawRequest(
    val quantity: String,
    val type: String,
    val reason: String = "",
)

/**
 * total is filled only for checked items, and price_ref comes from the view's best price point.
 */
data class ShopItem(
    val id: String,
    val name: String,
    val category: String? = null,
    val category_order: Int = 0,
    val unit: String = "un",
    val quantity: String = "0",
    val checked: Boolean = false,
    val bought_quantity: String? = null,
    val unit_price: String? = null,
    val notes: String? = null,
    val product: String? = null,
    val in_inventory: Boolean = false,
    val total: String? = null,
    val checked_by: String? = null,
    val checked_by_me: Boolean = false,
    val price_ref: PriceRef? = null,
)

// Referência de preço de um item.
data class PriceRef(
    val value: String,
    val unit_price: Boolean,
    val tracked: Boolean = false,
    val updated_at: String? = null,
    val location: String? = null,
)

// ===== Local =====

class LocalEstoqueApi(private val acc: AccountManager) : EstoqueApi by acc.store.online {

    // Throws IllegalStateException with the message "local store" when the store is not a
    // LocalDataStore, so every method using it fails the same way in that case.
    private fun getInv(): Inventory = (acc.store as? LocalDataStore)?.inventory ?: error("local store")

    // Does nothing when the store is not a LocalDataStore. withdraw reaches this call only after
    // the Inventory change returns, so a failed write never triggers afterWrite.
    private fun written() {
        (acc.store as? LocalDataStore)?.afterWrite()
    }

    // Returns false when no user is saved. Otherwise the user decides admin rights for the store's
    // current inventory.
    private fun canAdm(): Boolean {
        val a = acc.saved?.user
        return a != null && a.canAdm(acc.store.currentInventory())
    }
    // Must run before any local mutation. It throws RuntimeException with a user-facing message
    // when canAdm is false.
    private fun canEdit(): Unit {
        if (!canAdm()) throw RuntimeException("Sem permissão para editar nesta conta.")
    }
    // Maps ids to path labels. The dto overloads use it for location and category labels.
    private suspend fun paths(): Map<String, String> = acc.store.filePaths()
    // Returns an empty list instead of failing when no user is saved. The user is passed to
    // Inventory so it can decide which batches to list.
    override suspend fun getItemBatches(itemId: String): List<Batch> {
        val a = acc.saved?.user
        if (a == null) return emptyList()
        return getInv().listItemBatches(itemId, a).map { dto(it, paths()) }
    }

    // Order matters here: the permission check, then the domain withdraw, then conversion to a
    // Movement, then written. An exception at any step skips the remaining steps.
    override suspend fun withdraw(product: String, body: WithdrawRequest): Movement {
        canEdit()
        val movement = dto(getInv().withdraw(product, body.quantity, body.type, body.reason), paths())
        written()
        return movement
    }

    // A unit price wins when present. For example, unit_price "3.50" gives PriceRef("3.50", true).
    // Without one, active_value is used with unit_price false, or "0" if that is also null.
    // tracked, updated_at and location keep their defaults.
    private fun ref(p: PricePoint): PriceRef = if (p.unit_price != null) PriceRef(p.unit_price, true) else PriceRef(p.active_value ?: "0", false)

    // batch_label is the batch's lot number, or an empty string when the movement has no batch or
    // the lot number is null.
    private fun dto(m: MovementView, paths: Map<String, String>): Movement {
        val p = m.data.product
        val b = m.batch
        return Movement(
            id = m.id, type = m.data.type, quantity = m.data.quantity,
            balance_after = m.balanceAfter.toString(), reason = m.data.reason,
            user = m.data.user, at = m.data.at, product = p,
            product_title = m.productName, batch_label = b?.lot_number ?: "",
            type_label = MovementType.labels[m.data.type] ?: m.data.type,
            from_location_label = m.data.from_location?.let { paths[it] },
            to_location_label = m.data.to_location?.let { paths[it] },
        )
    }

    // initial_quantity goes through Dec.parse and back to text so it matches the formatting of
    // quantity. invoice_type is computed only when an invoice file exists.
    private fun dto(b: BatchView, paths: Map<String, String>): Batch {
        val d = b.data
        return Batch(
            id = b.id, product = d.product, product_title = b.product?.title ?: "",
            lot_number = d.lot_number, quantity = b.quantity.toString(),
            purchase_date = d.purchase_date, expiry_date = d.expiry_date,
            effective_expiry = b.effectiveExpiry?.toString(), days_to_expiry = b.daysToExpiry,
            status = b.status, location = d.location, location_label = d.location?.let { paths[it] },
            unit_cost = d.unit_cost, opened_at = d.opened_at, supplier = d.supplier,
            invoice_issuer_name = null, invoice_issuer_document = null,
            invoice_number = d.invoice_number, invoice_file_url = Anexos.url(d.invoice_file),
            invoice_type = d.invoice_file?.let { invoiceType(it) }, notes = d.notes,
            initial_quantity = Dec.parse(d.initial_quantity).toString(), serial_number = d.serial_number,
            asset_tag = d.asset_tag, manufacture_date = d.manufacture_date,
            warranty_until = d.warranty_until, next_maintenance = d.next_maintenance,
        )
    }

    // Arguments are positional, so their order must match the AnvisaAlert constructor. Only
    // related_products is passed through Fmt.abbrev.
    private fun dto(anvisa: app.obtetix.domain.AnvisaAlert): AnvisaAlert = AnvisaAlert(anvisa.id, anvisa.product, anvisa.product_type, anvisa.registration, anvisa.company, anvisa.company_cnpj, anvisa.risk, anvisa.measures, anvisa.action_text, Fmt.abbrev(1500, anvisa.related_products), anvisa.process, anvisa.published_at)

    // Status and level labels fall back to the raw codes when the lookup tables lack them. The
    // nested alert is converted by the overload above.
    private fun dto(h: AnvisaHit): AnvisaMatch = AnvisaMatch(h.id, h.status, Anvisa.STATUS_LABELS[h.status] ?: h.status, h.level, Anvisa.LEVEL_LABELS[h.level] ?: h.level, h.lots, h.product.id, h.product.title, h.reviewedBy, h.reviewedAt, dto(h.alert))

    // in_inventory means the item is linked to a batch. checked_by_me needs a non-null
    // checked_by_id equal to the saved user id, so a missing id on both sides does not count as a
    // match.
    private fun dto(s: ShopItemView): ShopItem {
        val d = s.data
        return ShopItem(id = s.id, name = d.name, category = d.category, category_order = d.category_order, unit = d.unit, quantity = d.quantity, checked = d.checked, bought_quantity = d.bought_quantity, unit_price = d.unit_price, notes = d.notes, product = d.product, in_inventory = d.batch != null, total = if (d.checked) s.total?.fixed(2) else null, checked_by = d.checked_by, checked_by_me = d.checked_by_id != null && d.checked_by_id == acc.saved?.keys?.userId, price_ref = s.best?.let(this::ref))
    }

    // This is overridden so the call is not delegated online. Instead, an Unsupported error named
    // after the method is passed to rethrow.
    override suspend fun quoteFromShopItem(itemId: String, value: String): ShopQuoteResult = rethrow(Unsupported("quoteFromShopItem"))

    // A blank manufacturer becomes null. kcal_total and liters_total are derived from the current
    // stock, while the effective kcal and its source come from the product data alone. food_name
    // is null when no food matches the reference.
    private fun dto(p: ProductView, paths: Map<String, String>): Product {
        val d = p.data
        val f = getInv().food(d.food_reference)
        return Product(
            id = p.id, name = d.name, brand = d.brand,
            manufacturer = d.manufacturer.takeUnless(Fmt::isBlank),
            category = d.category, category_label = d.category?.let { paths[it] },
            kind = d.kind, barcode = d.barcode, description = d.description,
            photo_url = Anexos.url(d.photo_file), unit = d.unit,
            min_stock = Dec.parse(d.min_stock).toString(), storage = d.storage,
            use_within_days_after_opening = d.use_within_days_after_opening, active_ingredient = d.active_ingredient,
            strength = d.strength, dosage_form = d.dosage_form, anvisa_registration = d.anvisa_registration,
            requires_prescription = d.requires_prescription, is_controlled = d.is_controlled,
            allergens = d.allergens, notes = d.notes, stock = p.stock.toString(),
            kcal_per_100 = d.kcal_per_100, net_content = d.net_content, content_unit = d.content_unit,
            kcal_total = getInv().kcalFor(d, p.stock)?.toString(), liters_total = getInv().litersFor(d, p.stock)?.toString(),
            food_reference = d.food_reference, food_name = f?.name,
            kcal_per_100_effective = getInv().kcalPer100(d)?.toString(), kcal_source = getInv().kcalSource(d),
            resource = d.resource, resource_amount = d.resource_amount,
        )
    }

    private companion object {
        // Conjuntos de chaves agrupadas por tipo de valor.
        val NULLABLE: Set<String> = emptySet()
        val INTS: Set<String> = setOf("visibility", "default_location", "measure", "display", "shelf_life_unit")
        val BOOLS: Set<String> = setOf("privacy_policy_ok", "important_oil", "important_equipment", "oil_by_kcal", "oil_by_use", "at_risk")
    }
}
