/*
 * Adapts the local inventory, shopping and spending stores to the app's EstoqueApi by turning
 * domain records into transport objects whose numbers are sent as strings. Each method reads its
 * store once and only reshapes and formats the result. Shopping suggestions are ordered urgent
 * first (false sorts before true on !urgent), then by product title. Unpriced batches share one
 * supplier list between the picker and the name lookup.
 */
package app.obtetix.android.data

import app.obtetix.domain.Dec
import app.obtetix.domain.Spending

// Adapta o store local de estoque à API do app.
class LocalEstoqueApi(private val acc: AccountManager) : EstoqueApi {

    /**
     * The page argument is not used: every supplier goes into one page, sized by the list, with
     * null as its second argument.
     */
    override suspend fun suppliers(page: Int): Page<SupplierRef> {
        val list = inv.suppliers().map { SupplierRef(it.first, it.second.name, it.second.cnpj) }
        return Page(list.size, null, list)
    }

    // --- Lista de compras assistida ---

    override suspend fun shopSuggestions(): Suggestions =
        Suggestions(shop.suggestions().map { s ->
            Suggestion(
                product = s.product.id, product_title = s.product.title,
                unit = s.product.data.unit,
                stock = s.stock.toString(), min_stock = Dec.parse(s.product.data.min_stock).toString(),
                quantity = s.quantity.toString(), reason = s.reason, urgent = s.urgent,
                // Consumo semanal, com uma casa decimal.
                daily_use = s.dailyUse?.times(7)?.oneDecimal()?.toString(),
                best = s.price?.let {
                    // The best price and each entry of others are built the same way, with the
                    // price passed through fixed(2).
                    SuggestionPrice(it.supplier, it.price.fixed(2), it.date.toString(), it.source)
                },
                others = s.others.map {
                    SuggestionPrice(it.supplier, it.price.fixed(2), it.date.toString(), it.source)
                },
                estimated_cost = s.cost?.fixed(2))
        }.sortedWith(compareBy<Suggestion>({ !it.urgent }, { it.product_title })), 14)

    // --- Gastos ---
    override suspend fun spending(period: String, kind: String): SpendingReport {
        // The report holds every figure; the code below only formats it.
        val r = spend.report(period, kind)
        // O papel "leitura" não altera dados.
        val writable = acc.role != "leitura"
        // Export is allowed for every role except that one, while the period and kind choices
        // always come from Spending's fixed tables.
        return SpendingReport(
            period = r.period, kind = r.kind,
            start = r.start.toString(), end = r.end.toString(),
            periods = Spending.PERIODS.map { (k, l) -> KeyLabel(k, l) },
            kinds = Spending.KIND_LABELS.map { (k, l) -> KeyLabel(k, l) },
            unit = r.unit, purchases = r.rows.size, total = r.total.fixed(2),
            average = r.average?.fixed(2),
            thisMonth = r.thisMonth.fixed(2),
            series = r.periods.map { SpendPeriod(it.label, it.long, it.total.fixed(2), it.partial) },
            byKind = r.byKind.map { g(it) },
            bySupplier = r.bySupplier.map { g(it) },
            byProduct = r.byProduct.map { g(it) },
            stock = StockValue(
                total = r.stock.total.fixed(2), unpriced = r.stock.unpriced,
                kinds = r.stock.kinds.map { StockKind(it.first, it.second.fixed(2)) }),
            rising = r.rising.map {
                RisingPrice(it.product.id, it.product.title, it.pct,
                    latest = ref(it.latest), best = ref(it.best))
            },
            unpricedInPeriod = r.unpricedInPeriod, 15, 6,
            canExport = writable)
    }

    // Lotes sem preço (no máximo 200), cada um com a primeira referência do
    // histórico de preços do produto para o app preencher.
    override suspend fun unpricedBatches(): UnpricedBatches {
        // count is the full number of rows even though at most 200 are sent, so 350 unpriced
        // batches give count 350 and 200 rows.
        val rows = spend.unpricedBatches()
        val suppliers = inv.suppliers()
        val prices = acc.prices
        // getOrPut recomputes when the stored value is null, so a product without price history is
        // looked up again for each of its batches.
        val refCache = mutableMapOf<String, PriceRef?>()
        return UnpricedBatches(
            count = rows.size,
            suppliers = suppliers.map { SupplierRef(it.first, it.second.name, it.second.cnpj) },
            rows = rows.take(200).map {
                val product = it.data.product
                // Cache por produto da referência tirada do histórico de preços.
                val lastPrice = refCache.getOrPut(product) {
                    prices.history(product).firstOrNull()?.let { p -> ref(p) }
                }
                // supplier_name is null when the batch has no supplier or the id matches no listed
                // supplier.
                val sup = it.data.supplier
                // A batch whose product is missing gets an empty title and unit "un".
                UnpricedBatch(
                    id = it.id, product = product,
                    product_title = it.product?.title ?: "", unit = it.product?.data?.unit ?: "un",
                    quantity = Dec.parse(it.data.initial_quantity).toString(),
                    purchase_date = it.data.purchase_date,
                    supplier_name = sup?.let { s -> suppliers.firstOrNull { x -> x.first == s }?.second?.name },
                    lot_number = it.data.lot_number,
                    last_price = lastPrice)
            })
    }
}
