package app.obtetix.domain

import app.obtetix.sync.Record
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlin.math.max
import kotlin.math.min

/**
 * Listas de compras. Um item vinculado a [ShopItemData.product] aponta
 * para um produto do estoque; um [ShopItemData.catalog_item] aponta para
 * o catálogo ("c<id>" = catálogo padrão, senão o id de um item próprio).
 *
 * Concluir a lista lança de uma vez as entradas no estoque dos itens
 * marcados e as cotas de preço, com o fornecedor informado no fim.
 *
 * As sugestões dizem QUANDO comprar (dias até acabar ou até o mínimo) e
 * quanto para cobrir [TARGET_DAYS] dias do consumo medido na janela.
 */
class Shopping(
    private val inv: Inventory,
    private val prices: Prices,
    private val catalog: Catalog,
    private val userId: () -> String = { "" },
) {
    companion object {
        const val WINDOW_DAYS = 90
        const val TARGET_DAYS = 30
        const val MIN_WINDOW_DAYS = 14
        const val SOON_DAYS = 14
        val OUT_TYPES: Set<String> = setOf("consumo", "descarte")
    }

    data class FinishResult(val entries: Int, val quotes: Int)

    private suspend fun open(id: String): ShopListView {
        val v = list(id)
        /**
         * Every mutation goes through here, so a concluded list refuses edits.
         */
        return if (v.data.status == "aberta") v else fail("Lista já concluída.")
    }

    /** Busca parcial de produtos por nome e marca. */
    suspend fun searchProducts(query: String, limit: Int = 12): List<ProductView> {
        val tokens = fold(query).split(' ').filter { it.isNotEmpty() }
        // A blank query returns nothing rather than every product.
        if (tokens.isEmpty()) return emptyList()
        return inv.products()
            .filter { p ->
                val hay = fold("${p.data.name} ${p.data.brand}")
                tokens.all { t -> t in hay }
            }
            .sortedWith(compareBy({ !fold(it.data.name).startsWith(tokens[0]) }, { it.data.name.length }))
            .take(limit)
    }

    suspend fun list(listId: String): ShopListView {
        val lista = inv.records("lista_compras", ShopListData.serializer())
            .get(listId) ?: fail("Lista não encontrada.")
        val itens = inv.records("item_compras", ShopItemData.serializer())
            .filterValues { it.first.list == listId }
        return view(listId, lista.first, lista.second.hlc, itens, true)
    }

    /** Até 50 listas, com os itens (sem referência de preço). */
    suspend fun lists(): List<ShopListView> {
        val itens = inv.records("item_compras", ShopItemData.serializer())
        return inv.records("lista_compras", ShopListData.serializer())
            .map { (id, h) ->
                val meus = itens
                    .filterValues { it.first.list == id }
                view(id, h.first, h.second.hlc, meus, false)
            }
            .sortedWith(shopListOpenFirstThenNewest)
            .take(50)
    }

    suspend fun addProduct(listId: String, productId: String, quantity: Dec? = null) {
        val aberta = open(listId)
        // Adding a product already on the list is a silent no-op and does not change its quantity.
        if (aberta.items.any { it.data.product == productId }) return // já está
        val p = inv.product(productId)?.takeIf { it.data.is_active }
            ?: fail("Produto não encontrado.")
        val setor = catalog.sector(Catalog.KIND_SECTOR[p.data.kind] ?: "Outros")
        add(listId, ShopItemData(
            list = listId,
            product = p.id,
            name = p.title,
            category = setor.name,
            category_order = setor.order,
            unit = p.data.unit,
            quantity = quantity?.toString(),
            created_at = inv.nowIso(),
        ))
    }

    /** Itens do catálogo próprio da família, com o id do registro. */
    suspend fun customCatalog(): List<Pair<String, CatalogItemData>> =
        inv.records("item_catalogo", CatalogItemData.serializer()).map { (id, h) -> id to h.first }

    /**
     * Item do catálogo — referência POR ID, não por nome:
     * "c<id>" = catálogo padrão; senão o id de um item próprio da família.
     */
    suspend fun addCatalog(listId: String, key: String, quantity: Dec? = null) {
        val aberta = open(listId)
        // The same no-op applies for a catalog key that is already on the list.
        if (aberta.items.any { it.data.catalog_item == key }) return
        val (nome, unidade, s) = catalogRef(key)
        add(listId, ShopItemData(
            list = listId,
            catalog_item = key,
            name = nome,
            category = s.name,
            category_order = s.order,
            unit = unidade,
            quantity = quantity?.toString(),
            created_at = inv.nowIso(),
        ))
    }

    /**
     * Adiciona ITEM NOVO digitado pela família: entra no catálogo
     * próprio E nesta lista. Reusa o catálogo quando o nome já existe.
     */
    suspend fun addNew(listId: String, name: String, sectorId: Long) {
        // Whitespace runs collapse to single spaces, and the name is capped at 120 characters.
        val limpo = name.split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString(" ").take(120)
        if (limpo.isEmpty()) fail("Informe o nome do item.")
        val setor = catalog.sector(sectorId) ?: fail("Setor não encontrado.")
        // Já existe no catálogo padrão? usa; senão um item próprio da
        // família com o mesmo nome; senão cria no catálogo próprio.
        val doPadrao = catalog.sectors.flatMap { it.items }
            .firstOrNull { fold(it.name) == fold(limpo) }
        // Resolution order is the standard catalog by folded name, then a custom item with the
        // same folded name, and only then a new custom item.
        val key = if (doPadrao != null) {
            "c${doPadrao.id}"
        } else {
            val comum = inv.records("item_catalogo", CatalogItemData.serializer())
                .entries.firstOrNull { (_, h) -> fold(h.first.name) == fold(limpo) }
            if (comum != null) {
                comum.key
            } else {
                // Nome com inicial maiúscula (padrão do catálogo).
                val nome = limpo.replaceFirstChar { it.uppercase() }
                inv.saveRecord(
                    "item_catalogo", CatalogItemData.serializer(),
                    CatalogItemData(name = nome, category = setor.id, unit = "un"),
                ).id
            }
        }
        addCatalog(listId, key)
    }

    /** Adiciona à lista as sugestões cujo produto ainda não está nela; devolve quantas. */
    suspend fun addSuggestions(listId: String): Int {
        val aberta = list(listId)
        val ja = aberta.items.mapNotNull { it.data.product }.toSet()
        var adicionados = 0
        for (s in suggestions()) {
            // Products already on the list are skipped, and suggestions give at most one entry per
            // product, so the count equals the items actually added.
            if (s.product.id in ja) continue
            addProduct(listId, s.product.id, s.quantity)
            adicionados++
        }
        return adicionados
    }

    suspend fun updateItem(
        itemId: String,
        checked: Boolean? = null,
        quantity: String? = null,
        bought: String? = null,
        price: String? = null,
        notes: String? = null,
    ): ShopItemView {
        val ref = inv.records("item_compras", ShopItemData.serializer())[itemId]
            ?: fail("Item não encontrado.")
        open(ref.first.list)

        // Per field, null keeps the current value, an empty string clears it, and a negative
        // number is rejected. The price is then fixed to 2 decimals.
        fun num(s: String?, atual: String?): String? = when {
            s == null -> atual
            s.isEmpty() -> null
            else -> Dec.parse(s).also { if (it.isNegative()) fail("Número inválido.") }.toString()
        }
        val novo = ref.first.copy(
            unit_price = num(price, ref.first.unit_price)?.let { Dec.parse(it).fixed(2) },
            quantity = num(quantity, ref.first.quantity),
            bought_quantity = num(bought, ref.first.bought_quantity),
            notes = notes?.trim()?.take(200) ?: ref.first.notes,
            checked = checked ?: ref.first.checked,
            checked_by = if (checked != null && checked != ref.first.checked) {
                // The checker changes only on an actual toggle, so re-sending the same state keeps
                // who checked it.
                if (checked) inv.userName() else null
            } else {
                ref.first.checked_by
            },
            // Quem marca fica registrado; desmarcar limpa o registro.
            checked_by_id = if (checked != null && checked != ref.first.checked) {
                if (checked) userId() else null
            } else {
                ref.first.checked_by_id
            },
        )
        // Saves only on a real change, so a no-op update does not produce a new record version.
        if (novo != ref.first) {
            inv.saveRecord("item_compras", ShopItemData.serializer(), novo, itemId)
        }
        // Re-read so the returned item carries the fresh hlc and price reference.
        return list(ref.first.list).items.first { it.id == itemId }
    }

    suspend fun deleteItem(itemId: String) {
        val item = inv.records("item_compras", ShopItemData.serializer())[itemId]?.first
            ?: fail("Item não encontrado.")
        open(item.list)
        inv.removeRecord(itemId)
    }

    suspend fun delete(listId: String) {
        val v = list(listId) // confere que existe
        // Só quem criou apaga; lista sem dono, qualquer um.
        if (v.data.owner_id.isNotEmpty() && v.data.owner_id != userId()) {
            fail("Só quem criou a lista pode apagá-la.")
        }
        // Items are removed before the list so none are left pointing to a removed list.
        for (i in v.items) inv.removeRecord(i.id)
        inv.removeRecord(listId)
    }

    suspend fun create(name: String, withSuggestions: Boolean): ShopListView {
        val limpo = name.trim().take(80)
        val id = inv.saveRecord("lista_compras", ShopListData.serializer(), ShopListData(
            name = limpo.ifEmpty { "Compras" },
            created_at = inv.nowIso(),
            owner = inv.userName(),
            owner_id = userId(),
        )).id
        if (withSuggestions) addSuggestions(id)
        return list(id)
    }

    /** Lança os itens marcados: entrada no estoque ou cota de preço, e conclui a lista. */
    suspend fun finish(
        listId: String,
        supplierId: String?,
        newSupplierName: String?,
        toStock: Set<String>,
    ): FinishResult {
        val aberta = open(listId)
        var supplierId = supplierId
        val supplierName = newSupplierName?.trim()?.takeIf { it.isNotEmpty() }
        // Nome digitado: reusa o fornecedor de mesmo nome ou cadastra um novo.
        if (supplierName != null) {
            // The reuse match compares folded names, so the same name written differently reuses
            // the existing supplier instead of creating a duplicate.
            val existente = inv.suppliers().firstOrNull { fold(it.second.name) == fold(supplierName) }
            // A typed name overrides the chosen supplierId. If saving the new supplier returns
            // null, the previously chosen id is kept.
            supplierId = existente?.first ?: inv.saveSupplier(
                null,
                SupplierData(name = supplierName.take(120)),
            ) ?: supplierId
        }

        val hoje = inv.today().toString()
        var entradas = 0
        var cotas = 0

        for (item in aberta.items.filter { it.data.checked }) {
            val data = item.data
            val preco = Dec.parseOrNull(data.unit_price)
            // Item vinculado + marcado para estoque + ainda sem lote => entrada.
            if (data.product != null &&
                item.id in toStock &&
                data.batch == null
            ) {
                // A removed product skips the item entirely, so it gets neither an entry nor a
                // quote.
                val p = inv.product(data.product) ?: continue // produto removido: ignora
                val lote = inv.receive(
                    BatchData(
                        product = data.product,
                        purchase_date = hoje,
                        initial_quantity = Spending.effectiveQuantity(data).toString(),
                        unit_cost = preco?.fixed(2),
                        supplier = supplierId,
                        location = p.data.default_location,
                        notes = "Lista de compras: ${aberta.data.name}".take(300),
                    ),
                )
                // O item fica preso ao lote criado.
                inv.saveRecord(
                    "item_compras",
                    ShopItemData.serializer(),
                    data.copy(batch = lote.id),
                    item.id,
                )
                entradas++
            } else if (data.product != null && preco != null && preco.isPositive() &&
                supplierId != null && data.batch == null
            ) {
                prices.addQuote(
                    QuoteData(
                        product = data.product,
                        supplier = supplierId,
                        date = hoje,
                        unit_price = preco.fixed(2),
                        notes = "Lista de compras: ${aberta.data.name}".take(200),
                    ),
                )
                cotas++
            }
        }

        // A lista fica marcada como concluída, com o fornecedor da compra.
        inv.saveRecord(
            "lista_compras",
            ShopListData.serializer(),
            aberta.data.copy(
                status = "concluida",
                supplier = supplierId,
                finished_at = inv.nowIso(),
            ),
            listId,
        )

        return FinishResult(entradas, cotas)
    }

    /** Sugestões por produto: quando comprar e quanto para cobrir [TARGET_DAYS] dias. */
    suspend fun suggestions(): List<Suggestion> {
        val hoje = inv.today()
        val desde = hoje.minus(DatePeriod(days = WINDOW_DAYS))

        // Data do lote MAIS ANTIGO de cada produto.
        val primeiraCompra = inv.batches().groupBy { it.data.product }
            .mapValues { grupo ->
                grupo.value
                    .minOf { LocalDate.parse(it.data.purchase_date) }
            }
        // Saídas (consumo e descarte) na janela, em quantidade positiva.
        val consumoBruto = inv.allMovements()
            .filter { it.second.type in OUT_TYPES && Spending.localDate(it.second.at) >= desde }
            .groupBy({ it.second.product }, { -Dec.parse(it.second.quantity) })
            .mapValues { grupo -> grupo.value.sum() }

        val out = mutableListOf<Suggestion>()
        for (p in inv.products()) {
            val minimo = Dec.parse(p.data.min_stock)

            // A net non-positive total counts as no consumption, so dailyUse stays null and only
            // the floor can trigger a suggestion.
            val consumo = consumoBruto[p.id]?.takeIf { it.isPositive() }

            val dailyUse: Dec? = consumo?.let {
                // divide pela idade real do estoque, entre MIN_WINDOW_DAYS e WINDOW_DAYS
                val idade = primeiraCompra[p.id]?.daysUntil(hoje) ?: WINDOW_DAYS
                // The divisor is the stock age clamped to [MIN_WINDOW_DAYS, WINDOW_DAYS], so a
                // first batch bought 5 days ago still divides by 14. With 7 consumed that is 0.5
                // per day. A product with no batch uses 90, and a purchase date after today also
                // lands on 14.
                it / max(min(idade, WINDOW_DAYS), MIN_WINDOW_DAYS)
            }

            // Truncated toward zero, so stock 0.9 at 0.5 per day gives 1 day. This is null when
            // there is no positive consumption in the window.
            val alertDays: Int? = dailyUse?.let { (p.stock / it).toInt() }
            val floorDays: Int? =
                if (minimo.isPositive()) {
                    // Stock already under the floor counts as 0 days, even without consumption
                    // data. Above the floor, days are truncated, e.g. (10 - 4) / 0.5 = 12.
                    if (p.stock < minimo) 0 else dailyUse?.let { ((p.stock - minimo) / it).toInt() }
                } else {
                    null
                }

            // Branch priority: a violated floor is always urgent and always suggested. Next comes
            // reaching the floor within SOON_DAYS, then running out within SOON_DAYS. Anything
            // else is skipped.
            val (days_text, urgent) = if (minimo.isPositive() && p.stock < minimo) {
                // piso violado (incluindo estoque zerado) sempre entra
                (if (p.stock.isPositive()) "abaixo do mínimo" else "esgotado") to true
            } else if (floorDays != null && floorDays <= SOON_DAYS) {
                val plural = if (floorDays != 1) "s" else ""
                "chega ao mínimo em ~$floorDays dia$plural" to false
            } else {
                // nada acaba dentro de SOON_DAYS: não sugere
                if (alertDays == null || alertDays > SOON_DAYS) continue
                val texto = if (!p.stock.isPositive()) {
                    "esgotado"
                } else {
                    val plural = if (alertDays != 1) "s" else ""
                    "acaba em ~$alertDays dia$plural"
                }
                texto to !p.stock.isPositive()
            }

            // preencher até TARGET dias de consumo, PELO MENOS bater o piso
            var meta = minimo
            if (dailyUse != null) {
                val porConsumo = dailyUse * TARGET_DAYS
                if (meta < porConsumo) meta = porConsumo
            }
            var quantidade = meta - p.stock
            // A product that passed the filters but already meets the target is still suggested
            // with 1 unit.
            if (!quantidade.isPositive()) quantidade = Dec.ONE
            // Arredonda para cima até a unidade inteira.
            quantidade = Dec.of((quantidade.milli + 999) / 1000)

            // cotas recentes, uma por fornecedor
            val quotes = latestBySupplier(p.id)
            val cheapest = quotes.firstOrNull()
            val other = quotes.drop(1)
            out.add(
                Suggestion(
                    product = p,
                    stock = p.stock,
                    dailyUse = dailyUse,
                    reason = days_text,
                    urgent = urgent,
                    quantity = quantidade,
                    price = cheapest,
                    others = other,
                ),
            )
        }
        return out
    }

    /** Uma cota por fornecedor (a primeira do histórico) no último ano. */
    private suspend fun latestBySupplier(productId: String): List<PricePoint> {
        val desde = inv.today().minus(DatePeriod(days = 365))
        val mais = LinkedHashMap<String, PricePoint>()
        for (q in prices.history(productId)) {
            // Dates are filtered before the per-supplier check, so a quote older than a year never
            // blocks a newer one. Among recent quotes, the first in history order wins for each
            // supplier.
            if (q.date >= desde && q.supplier !in mais) mais[q.supplier] = q
        }
        // Cheapest first, and at equal price the most recent first. ref_cheapest relies on this
        // order.
        return mais.values.sortedWith(compareBy<PricePoint> { it.price }.thenByDescending { it.date })
    }

    /** Resolve uma chave do catálogo: "c<id>" = catálogo padrão; senão o id de um item próprio. */
    private suspend fun catalogRef(key: String): Triple<String, String, CatalogSector> {
        // Any key "c" followed by a number resolves only in the standard catalog. Other keys,
        // including "c" plus non-digits, are looked up as custom item ids.
        val num = key.removePrefix("c").toLongOrNull()
        if (key.startsWith("c") && num != null) {
            return catalog.item(num)?.let { (item, sec) ->
                Triple(item.name, item.unit, sec)
            } ?: fail("Item do catálogo não encontrado.")
        }
        return customCatalog().firstOrNull { it.first == key }?.second?.let { item ->
            Triple(
                item.name,
                item.unit,
                catalog.sector(item.category) ?: catalog.sector("Outros"),
            )
        } ?: fail("Item do catálogo não encontrado.")
    }

    private suspend fun add(listId: String, data: ShopItemData) {
        inv.saveRecord("item_compras", ShopItemData.serializer(), data)
    }

    private suspend fun view(
        id: String,
        data: ShopListData,
        hlc: String,
        itens: Map<String, Pair<ShopItemData, Record>>,
        withPrices: Boolean,
    ): ShopListView {
        // Referência de preço por produto, só quando pedida.
        val refs: Map<String, PricePoint> = if (!withPrices) {
            emptyMap()
        } else {
            prices.bestRecent(itens.values.mapNotNull { it.first.product }.toSet())
        }
        val items = itens
            .map { (iid, h) ->
                val point = h.first.product?.let { refs[it] }
                ShopItemView(iid, h.first, h.second.hlc, point, Prices.pctAbove(Dec.parseOrNull(h.first.unit_price), point))
            }
            .sortedWith(compareBy({ it.data.category_order }, { it.data.category }, { it.data.checked }, { fold(it.data.name) }))
        return ShopListView(
            id = id,
            data = data,
            items = items,
            version = (listOf(hlc) + items.map { it.hlc }).max(),
        )
    }
}
