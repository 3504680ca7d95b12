/*
 * Serves the inventory API in-process: reads go to inv (shop-list creation goes to shop), and
 * results become transport objects through dto. List reads return their whole result as a single
 * page. The batch, product, consume and shop-list writes first call canEdit or canShop, then
 * change the store and convert the result, and call written() last.
 */
package app.obtetix.android.data

import app.obtetix.domain.BatchData
import app.obtetix.domain.Inventory
import app.obtetix.domain.ProductData
import unnamed.FileUpload
import unnamed.FormValue
import unnamed.RecordJson

/**
 * An [EstoqueApi] that runs the product locally.
 */
class LocalEstoqueApi : EstoqueApi {

    /**
     * Keeps only batches of the given product and, when availableOnly is set, only those with a
     * positive quantity. The sort argument is not used, and the page total is the filtered count.
     */
    override suspend fun batches(product: String, availableOnly: Boolean, sort: String): Page<Batch> {
        val paths = paths()
        val all = inv.batches()
            .filter { it.data.product == product && (!availableOnly || it.quantity.isPositive()) }
            .map { dto(it, paths) }
        return Page(all.size, null, all)
    }

    override suspend fun batchesByStatus(status: String, page: Int): Page<Batch> {
        // Everything fits on one page, so any page after the first is empty, while page 0 or 1
        // returns the full list.
        if (page > 1) return Page(0, null, emptyList())
        val paths = paths()
        val all = inv.batchesByStatus(status).map { dto(it, paths) }
        return Page(all.size, null, all)
    }

    /**
     * The page argument is ignored, and every category comes back on one page.
     */
    override suspend fun categories(page: Int): Page<CategoryRef> {
        val all = inv.categories().map { (id, data) -> CategoryRef(id, data.name, data.kind) }
        return Page(all.size, null, all)
    }

    override suspend fun consume(batchId: String, request: ConsumeRequest): List<Movement> {
        canEdit()
        val paths = paths()
        // The also block calls written() only after consume has returned and its movements have
        // been converted.
        return inv.consume(batchId, request.quantity, request.reason).map { dto(it, paths) }.also { written() }
    }

    override suspend fun createBatch(buy: BatchCreate): Batch {
        canEdit()
        val created = inv.receive(
            BatchData(
                product = buy.product,
                lotNumber = buy.lotNumber,
                initialQuantity = buy.initialQuantity,
                purchaseDate = buy.purchaseDate,
                expiryDate = buy.expiryDate,
                // A blank cost is stored as no cost.
                unitCost = buy.unitCost?.takeUnless { it.isBlank() },
                supplier = buy.supplier,
                invoiceNumber = buy.invoiceNumber,
                location = buy.location,
            ),
        )
        val paths = paths()
        return dto(created, paths).also { written() }
    }

    override suspend fun createProduct(fields: Map<String, FormValue>, upload: FileUpload?): Product {
        canEdit()
        // Each form value is turned into text and coerced by its key before the record is decoded
        // into ProductData.
        val record = RecordJson(fields.mapValues { (key, value) -> coerce(key, text(value)) })
        val data = Inventory.JSON.decodeFromJsonElement(ProductData.serializer(), record)
        // The photo comes from addFile only when an upload is present. Otherwise it is null, which
        // replaces any decoded photo.
        val saved = inv.saveProduct(null, data.copy(photo = upload?.let { addFile(it) }))
        return dto(saved, categoryNames()).also { written() }
    }

    override suspend fun createRecord(collection: String, record: RecordJson): RecordJson =
        saveRecord(collection, null, record)

    override suspend fun createShopList(list: NewShopList): ShopList {
        canShop()
        val view = shop.create(list.name, list.suggestions)
        return dto(view).also { written() }
    }

}
