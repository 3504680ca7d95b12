/*
 * Turns purchase records into spending reports. Costed inventory batches and checked items of
 * finished shopping lists become Expense rows, which are summed, grouped by kind, supplier or
 * name, and bucketed into month or year periods. report is the entry point: it checks period and
 * kind against PERIODS and KIND_LABELS, gets a date range from periodRange, loads rows through
 * expenses, then runs byPeriod and group over them and adds stock value, rising prices and an
 * unpriced-batch count. setCost writes a batch's unit cost. Every "current" date comes from
 * inv.today().
 */
package app.obtetix.domain

import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime

/**
 * Gastos e patrimônio em estoque.
 */
class Spending(
    private val inv: Inventory,
    private val prices: Prices,
) {
    /**
     * Scans all expenses from 1900 up to today; null when there are none, which periodRange turns
     * into the current month.
     */
    private suspend fun firstDate(): LocalDate? =
        expenses(LocalDate(1900, 1, 1), inv.today()).minOfOrNull { it.date }

    /**
     * An empty kind keeps every kind. LIST_KIND skips the batch loop, since only list items are
     * given that kind here.
     */
    suspend fun expenses(from: LocalDate, to: LocalDate, kind: String = ""): List<Expense> {
        val suppliers = inv.suppliers().toMap()
        val products = inv.products(true).associateBy { it.id }
        val rows = mutableListOf<Expense>()

        if (kind != LIST_KIND) {
            for (view in inv.batches()) {
                // Batches without a parseable, positive unit cost are left out; unpricedBatches
                // and stockValue count them instead.
                val cost = view.data.unit_cost?.let { Dec.parseOrNull(it) } ?: continue
                if (!cost.isPositive()) continue
                val purchase = LocalDate.parse(view.data.purchase_date)
                // A batch whose product id is missing or absent from products(true) is dropped.
                val product = view.data.product?.let { products[it] } ?: continue
                if (purchase < from || purchase > to) continue
                val productKind = product.data.kind
                if (kind.isNotEmpty() && productKind != kind) continue
                val quantity = Dec.parse(view.data.initial_quantity)
                // Amount is cost times quantity passed through fixed(2), e.g. 2.50 × 4 gives
                // 10.00.
                rows += Expense(
                    purchase,
                    productKind,
                    product.title,
                    view.data.supplier?.let { suppliers[it]?.name } ?: "Sem fornecedor",
                    quantity,
                    cost,
                    Dec.parse(cost.times(quantity).fixed(2)),
                    "compra",
                    product.id,
                )
            }
        }

        val lists = inv.records("lista_compras", ShopListData.serializer())
        val items = inv.records("item_compras", ShopItemData.serializer())
        for ((_, pair) in items) {
            val item = pair.first
            val shopList = lists[item.list]?.first ?: continue
            // Only checked items of lists with status "concluida" count. Items already linked to a
            // batch are skipped, so that purchase shows up only as the batch row.
            if (shopList.status != "concluida" || !item.checked || item.batch != null) continue
            val cost = item.unit_price?.let { Dec.parseOrNull(it) } ?: continue
            if (!cost.isPositive()) continue
            // The list's finish day in the system time zone is the expense date; lists without
            // finished_at are dropped.
            val finished = shopList.finished_at?.let { localDate(it) } ?: continue
            if (finished < from || finished > to) continue
            val product = item.product?.let { products[it] }
            // Items without a known product get LIST_KIND and keep their own name.
            val itemKind = product?.data?.kind ?: LIST_KIND
            if (kind.isNotEmpty() && itemKind != kind) continue
            val quantity = effectiveQuantity(item)
            rows += Expense(
                finished,
                itemKind,
                product?.title ?: item.name,
                shopList.supplier?.let { suppliers[it]?.name } ?: "Sem loja",
                quantity,
                cost,
                Dec.parse(cost.times(quantity).fixed(2)),
                "lista",
                product?.id,
            )
        }
        // Newest first; same-day rows are ordered by name, descending.
        return rows.sortedWith(compareByDescending<Expense> { it.date }.thenByDescending { it.name })
    }

    fun group(
        rows: List<Expense>,
        keyFn: (Expense) -> String,
        labels: Boolean = false,
        limit: Int? = null,
    ): List<SpendGroup> {
        // Grand total of all rows, used for each group's percent share.
        val grand = rows.map { it.amount }.sum()
        val grouped = rows.groupBy(keyFn)
        val out = grouped.map { (key, items) ->
            val total = items.map { it.amount }.sum()
            // Share rounded through fixed(0), e.g. 30 of 120 gives 25. A zero grand total gives 0
            // and avoids a division by zero.
            val percent =
                if (grand.isPositive()) total.times(Dec.of(100)).div(grand).fixed(0).toInt() else 0
            // productId is set only when every row in the group carries the same product id.
            SpendGroup(
                key,
                if (labels) KIND_LABELS[key] ?: key else key,
                total,
                items.size,
                percent,
                items.map { it.productId }.distinct().singleOrNull(),
            )
        }
        // Ties on total fall back to key order. limit cuts the list after sorting.
        val sorted = out.sortedWith(compareByDescending<SpendGroup> { it.total }.thenBy { it.key })
        return if (limit != null) sorted.take(limit) else sorted
    }

    /**
     * Month-to-date spending, from the first of this month through today.
     */
    suspend fun monthSpent(): Dec {
        val today = inv.today()
        val from = LocalDate(today.year, today.month, 1)
        return expenses(from, today).map { it.amount }.sum()
    }

    /**
     * Returns the bucket unit ("ano" or "mês") with one entry per bucket, empty buckets included
     * as zero.
     */
    fun byPeriod(rows: List<Expense>, from: LocalDate, to: LocalDate): Pair<String, List<SpendPeriod>> {
        // Inclusive month count, e.g. Jan 2022 to Dec 2024 gives 36 (monthly) and Jan 2022 to Jan
        // 2025 gives 37 (yearly).
        val spanMonths = (to.year - from.year) * 12 +
            to.month.number - from.month.number + 1
        if (spanMonths > 36) {
            val totals = rows.groupBy { it.date.year }
                .mapValues { (_, items) -> items.map { it.amount }.sum() }
            val periods = (from.year..to.year).map { year ->
                val total = totals[year] ?: Dec.ZERO
                // In yearly mode only the year of `to` is marked partial.
                SpendPeriod(year.toString(), year.toString(), total, year == to.year)
            }
            return "ano" to periods
        }
        val totals = rows.groupBy { it.date.year to it.date.month.number }
            .mapValues { (_, items) -> items.map { it.amount }.sum() }
        val today = inv.today()
        val periods = mutableListOf<SpendPeriod>()
        var current = LocalDate(from.year, from.month, 1)
        while (current <= to) {
            val key = current.year to current.month.number
            val month = MONTHS[current.month.number - 1]
            // Short label such as "mar/24".
            val label = "$month/${(current.year % 100).toString().padStart(2, '0')}"
            periods += SpendPeriod(
                label,
                "$month de ${current.year}",
                totals[key] ?: Dec.ZERO,
                key == (today.year to today.month.number),
            )
            // addMonths always lands on day 1, so the loop ends after the month of `to`.
            current = addMonths(current, 1)
        }
        return "mês" to periods
    }

    fun periodRange(period: String, firstDate: LocalDate?): Pair<LocalDate, LocalDate> {
        val today = inv.today()
        val thisMonth = LocalDate(today.year, today.month, 1)
        return when (period) {
            "ano" -> LocalDate(today.year, 1, 1) to today
            "tudo" -> {
                val origin = firstDate ?: thisMonth
                LocalDate(origin.year, origin.month, 1) to today
            }
            else -> {
                // Unknown codes fall back to 12 months. The range covers the current month plus
                // months − 1 earlier ones, e.g. 12m on 2024-05-17 gives 2023-06-01 to 2024-05-17.
                val months = mapOf("6m" to 6, "24m" to 24)[period] ?: 12
                addMonths(thisMonth, 1 - months) to today
            }
        }
    }

    suspend fun report(period: String = "12m", kind: String = ""): SpendingResult {
        // Unrecognised period or kind values fall back to "12m" and all kinds.
        val selectedPeriod = if (period in PERIODS) period else "12m"
        val selectedKind = if (kind in KIND_LABELS) kind else ""
        // The full history is scanned only for "tudo".
        val firstDate = if (selectedPeriod == "tudo") firstDate() else null
        val (start, end) = periodRange(selectedPeriod, firstDate)
        val rows = expenses(start, end, selectedKind)
        val (periodKind, periods) = byPeriod(rows, start, end)
        // Partial periods are left out of the per-period average, which is null when no closed
        // period exists.
        val closed = periods.filter { !it.partial }
        val today = inv.today()
        val total = rows.map { it.amount }.sum()
        return SpendingResult(
            selectedPeriod,
            selectedKind,
            start,
            end,
            rows,
            periodKind,
            periods,
            total,
            closed.takeIf { it.isNotEmpty() }?.let {
                Dec.parse(it.map { period -> period.total }.sum().div(it.size).fixed(2))
            },
            rows.filter {
                // Current-month spending within the already filtered rows.
                it.date.year == today.year && it.date.month == today.month
            }.map { it.amount }.sum(),
            group(rows, { it.kind }, labels = true),
            group(rows, { it.supplier }, limit = 12),
            group(rows, { it.name }, limit = 15),
            stockValue(),
            prices.rising(),
            unpricedBatches().count { LocalDate.parse(it.data.purchase_date) in start..end },
        )
    }

    /**
     * Dec.parse failures propagate. Zero is stored but never triggers a price alert, and an
     * existing supplier is never replaced.
     */
    suspend fun setCost(batchId: String, cost: String, supplier: String?): String? {
        val value = Dec.parse(cost)
        if (value.isNegative()) {
            throw IllegalArgumentException("O custo não pode ser negativo.")
        }
        val updated = inv.updateBatch(batchId) {
            it.copy(unit_cost = value.fixed(2), supplier = it.supplier ?: supplier)
        }
        return if (value.isPositive()) prices.alertMessage(updated.data.product, value) else null
    }

    suspend fun stockValue(): StockValue {
        // Only batches with stock left count; batches without a product are kept.
        val batches = inv.batches().filter { it.quantity.isPositive() && it.product?.data?.is_active != false }
        val costed = batches.mapNotNull { view ->
            val cost = view.data.unit_cost?.let { Dec.parseOrNull(it) } ?: return@mapNotNull null
            // Costed batches without a product kind are grouped under "outro".
            val kind = view.product?.data?.kind ?: "outro"
            kind to view.quantity.times(cost)
        }
        val grouped = costed.groupBy({ it.first }, { it.second })
        // Per-kind totals go through fixed(2); non-positive ones are dropped, and the rest are
        // sorted by value and relabelled.
        val byKind = grouped.mapValues { (_, values) -> Dec.parse(values.sum().fixed(2)) }
            .filterValues { it.isPositive() }
            .toList().sortedByDescending { it.second }
            .map { (KIND_LABELS[it.first] ?: it.first) to it.second }
        return StockValue(
            byKind.map { it.second }.sum(),
            byKind,
            batches.count { it.data.unit_cost == null },
        )
    }

    /**
     * Batches with no unit cost, newest purchase date first, then by product name.
     */
    suspend fun unpricedBatches(): List<BatchView> =
        inv.batches()
            .filter { it.data.unit_cost == null && it.product?.data?.is_active != false }
            .sortedWith(compareByDescending<BatchView> { it.data.purchase_date }.thenBy { it.product?.data?.name })

    companion object {
        const val LIST_KIND = "lista"

        // Also serves as the set of kinds that report accepts.
        val KIND_LABELS: Map<String, String> =
            Kind.entries.associate { it.key to it.label } + (LIST_KIND to "Itens avulsos de listas")

        // Keys are the period codes that report and periodRange accept.
        val PERIODS = linkedMapOf(
            "6m" to "6 meses",
            "12m" to "12 meses",
            "24m" to "24 meses",
            "ano" to "Este ano",
            "tudo" to "Tudo",
        )

        val MONTHS = listOf("jan", "fev", "mar", "abr", "mai", "jun", "jul", "ago", "set", "out", "nov", "dez")

        // Month index counted from January; floor division carries negative offsets into earlier years.
        fun addMonths(value: LocalDate, months: Int): LocalDate {
            val index = value.month.number - 1 + months
            // e.g. Jan 2024 with −5 gives index −5, year 2023 and month 8, so 2023-08-01.
            return LocalDate(value.year + index.floorDiv(12), index.mod(12) + 1, 1)
        }

        // Bought quantity wins, then the planned quantity, then 1.
        fun effectiveQuantity(item: ShopItemData): Dec =
            Dec.parseOrNull(item.bought_quantity) ?: Dec.parseOrNull(item.quantity) ?: Dec.ONE

        // A full instant is converted to a local date in the system zone; anything else is read as
        // an ISO date from its first ten characters.
        fun localDate(value: String): LocalDate =
            runCatching { Instant.parse(value).toLocalDateTime(TimeZone.currentSystemDefault()).date }
                .getOrElse { LocalDate.parse(value.take(10)) }
    }
}
