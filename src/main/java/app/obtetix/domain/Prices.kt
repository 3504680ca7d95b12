package app.obtetix.domain

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.number

class Prices(private val inv: Inventory) {

    /** Pontos de preço por produto: compras com custo > 0 e cotações. Com [since], só os
     *  pontos a partir dessa data; com [productIds], só esses produtos. */
    private suspend fun points(since: LocalDate? = null, productIds: Set<String>? = null): Map<String, List<PricePoint>> {
        val suppliersById = inv.suppliers().toMap()
        val res = mutableMapOf<String, MutableList<PricePoint>>()
        for (view in inv.batches()) {
            val cost = Dec.parseOrNull(view.data.unit_cost) ?: continue
            // Zero or negative purchase costs are never price points, so they cannot become the
            // reference minimum.
            if (!cost.isPositive()) continue
            if (productIds != null && view.data.product !in productIds) continue
            // A malformed date throws here and fails the whole call.
            val purchaseDate = LocalDate.parse(view.data.purchase_date)
            // `since` is inclusive: a point dated exactly on it is kept.
            if (since != null && purchaseDate < since) continue
            val supplier = view.data.supplier
                ?.let { suppliersById[it]?.name }
                ?: "Sem fornecedor"
            res.getOrPut(view.data.product) { mutableListOf() }
                .add(
                    PricePoint(
                        date = purchaseDate,
                        supplier = supplier,
                        supplierId = view.data.supplier,
                        price = cost,
                        source = "compra",
                        quantity = Dec.parse(view.data.initial_quantity),
                        notes = view.data.invoice_number?.takeIf { it.isNotBlank() }?.let { "NF $it" }.orEmpty(),
                    ),
                )
        }
        // Cotações registradas; loja que não existe mais aparece como apagada.
        for ((id, record) in inv.records("cotacao", QuoteData.serializer())) {
            val quote = record.first
            if (productIds != null && quote.product !in productIds) continue
            val quoteDate = LocalDate.parse(quote.date)
            if (since != null && quoteDate < since) continue
            res.getOrPut(quote.product) { mutableListOf() }
                .add(
                    PricePoint(
                        date = quoteDate,
                        supplier = suppliersById[quote.supplier]?.name ?: "Loja apagada",
                        supplierId = quote.supplier,
                        price = Dec.parse(quote.unit_price),
                        source = "cotação",
                        quoteId = id,
                        notes = quote.notes,
                    ),
                )
        }
        return res
    }

    /** Anota uma cotação avulsa. Exige preço > 0; `data.user` quando vazio cai para o
     *  usuário atual. */
    suspend fun addQuote(data: QuoteData): String {
        require(Dec.parse(data.unit_price).isPositive()) { "O preço precisa ser maior que zero." }
        return inv.saveRecord("cotacao", QuoteData.serializer(), data.copy(user = data.user.ifBlank { inv.userName() })).id
    }

    /** Mensagem de alerta se [unitCost] está pelo menos ALERT_PCT% acima do menor visto nos
     *  últimos REF_DAYS dias; null se não dispara. */
    suspend fun alertMessage(productKey: String, unitCost: Dec): String? {
        val best = bestRecent(setOf(productKey))[productKey]
        val pct = pctAbove(unitCost, best) ?: return null
        return "Preço ${pct}% acima do menor visto nos últimos 6 meses: " +
            "${brl(best!!.price)} em ${best.supplier} (${br(best.date)})."
    }

    /** Menor preço nos últimos [days] dias, por produto; em empate, o mais recente. */
    suspend fun bestRecent(productIds: Set<String>, days: Int = REF_DAYS): Map<String, PricePoint> {
        // An empty set returns at once, without reading every batch and quote.
        if (productIds.isEmpty()) return emptyMap()
        return points(inv.today().minus(DatePeriod(days = days)), productIds).mapValues { (_, ps) ->
            ps.minWith(compareBy<PricePoint> { it.price }.thenByDescending { it.date })
        }
    }

    /** Histórico de preço de um produto, do mais recente pro mais antigo (compra +
     *  cotação). */
    suspend fun history(productKey: String): List<PricePoint> =
        points(productIds = setOf(productKey))[productKey].orEmpty()
            .sortedWith(compareByDescending<PricePoint> { it.date }.thenByDescending { it.source })

    /** O que mais subiu recentemente: por produto, compara o ponto mais recente (em empate de
     *  data, a compra) com o menor preço visto nos últimos [days] dias. Só entram produtos com
     *  pelo menos dois pontos e alta ≥ ALERT_PCT%, da maior alta para a menor. */
    suspend fun rising(days: Int = REF_DAYS): List<RisingPrice> {
        val byId = inv.products().associateBy { it.id }
        val since = inv.today().minus(DatePeriod(days = days))
        return points(since).mapNotNull { (id, ps) ->
            val view = byId[id] ?: return@mapNotNull null
            if (ps.size < 2) return@mapNotNull null
            // Sorting by date and then by `source == "compra"` puts false before true, so on the
            // same date a purchase sorts after a quote and `last()` picks the purchase.
            val last = ps.sortedWith(compareBy<PricePoint> { it.date }.thenBy { it.source == "compra" }).last()
            // With at least two points, `best` may be `last` itself. `pctAbove` then gives 0% and
            // returns null, so only a real rise is listed.
            val best = ps.minWith(compareBy<PricePoint> { it.price }.thenByDescending { it.date })
            pctAbove(last.price, best)?.let { RisingPrice(view, last, best, it) }
        }.sortedByDescending { it.pct }
    }

    companion object {
        const val ALERT_PCT = 15
        const val REF_DAYS = 180

        /** Data no formato dd/mm/aaaa. */
        fun br(d: LocalDate): String =
            "${d.day.toString().padStart(2, '0')}/${d.month.number.toString().padStart(2, '0')}/${d.year}"

        /** Valor formatado em reais, ex "R$ 1.234,50". */
        fun brl(value: Dec): String {
            val s = value.fixed(2)
            // The sign is removed before grouping so "-" is never counted as a digit in a group of
            // three.
            val neg = s.startsWith("-")
            val (int, dec) = s.removePrefix("-").split('.')
            // Grouping works on the reversed digits: "1234" becomes "4321", then "432.1", then
            // "1.234".
            val intGrouped = int.reversed().chunked(3).joinToString(".").reversed()
            return "${if (neg) "-" else ""}R$ $intGrouped,$dec"
        }

        /**
         * Quanto [latestCost] está acima da referência (menor visto), em percentual inteiro.
         * Null se falta o custo ou a referência, se a referência não é positiva, ou se a
         * margem não chega a ALERT_PCT%.
         */
        fun pctAbove(latestCost: Dec?, ref: PricePoint?): Int? {
            if (latestCost == null || ref == null || !ref.price.isPositive()) return null
            // Multiplying by 100 before dividing keeps the division from working on a small
            // fraction.
            val pct = (latestCost - ref.price) * Dec.of(100) / ref.price
            if (pct < Dec.of(ALERT_PCT)) return null
            // Example: latest 11,50 against a reference of 10,00 gives (1,50 × 100) / 10,00 = 15,
            // which reaches ALERT_PCT and returns 15. 11,40 gives 14 and returns null.
            return pct.fixed(0).toInt()
        }
    }
}
