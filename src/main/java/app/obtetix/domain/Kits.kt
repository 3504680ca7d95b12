/*
 * Manages kits stored as "kit" records in Inventory. It validates and normalizes each kit before
 * writing, and turns stored data into views that carry a status for each item and a next review
 * date. Reads go through context(), which gathers today's date, product titles and, per product,
 * the earliest expiry among batches with positive quantity; view() then combines that snapshot
 * with each kit. Every change except delete ends in save(), so all stored kits pass the same
 * checks and trimming. The edit helper loads the stored kit before applying a change, and
 * TEMPLATES supplies starting items per kit type.
 */
package app.obtetix.domain

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

/**
 * warningDays sets how far ahead an expiry counts as "vencendo" instead of "ok".
 */
class Kits(
    private val inv: Inventory,
    private val warningDays: Int = 30,
) {
    /**
     * One snapshot is built per list or save call, so each kit's view is computed from a single
     * read of inventory, not one read per kit.
     */
    private class Ctx(
        val today: LocalDate,
        val names: Map<String, String>,
        val expiry: Map<String, LocalDate>,
    )

    private fun clean(item: KitItem): KitItem {
        /**
         * The blank check runs before trimming, so a name of only spaces is rejected instead of
         * becoming empty.
         */
        if (item.name.isBlank()) throw IllegalArgumentException("Todo item precisa de nome.")
        /**
         * The parsed value is discarded and only the failure matters. Expiry is checked but not
         * trimmed, so surrounding spaces make it fail, while a blank expiry is stored as null.
         */
        item.expiry?.takeIf { it.isNotBlank() }?.let { d -> date(d, "Validade inválida: $d") }
        return item.copy(
            name = item.name.trim().take(120),
            qty = item.qty.trim().ifBlank { "1" }.take(20),
            expiry = item.expiry?.takeIf { it.isNotBlank() },
            notes = item.notes.trim().take(300),
        )
    }

    private suspend fun context(): Ctx {
        val today = inv.today()
        val expiry = mutableMapOf<String, LocalDate>()
        inv.batches().forEach { b ->
            val e = b.effectiveExpiry
            // Batches without an effective expiry or with a non-positive quantity are skipped. Of
            // two batches of the same product, the earlier expiry is kept.
            if (e != null && b.quantity.isPositive()) {
                val prev = expiry[b.data.product]
                expiry[b.data.product] = if (prev == null || e < prev) e else prev
            }
        }
        return Ctx(today, inv.products(true).associate { it.id to it.title }, expiry)
    }

    private fun date(text: String, message: String): LocalDate {
        // Turns any parse failure into an IllegalArgumentException carrying the caller's message,
        // which save and clean rely on to report bad dates.
        val d = runCatching { LocalDate.parse(text) }.getOrNull()
        if (d == null) throw IllegalArgumentException(message)
        return d
    }

    // Aplica a alteração ao kit gravado e salva o resultado.
    private suspend fun edit(kitId: String, change: (KitData) -> KitData): KitView {
        // The records map is keyed by record id, and the first element of each value is the
        // decoded KitData. A missing id throws before the change function is ever called.
        val current = inv.records("kit", KitData.serializer())[kitId]?.first
            ?: throw IllegalArgumentException("Kit não encontrado.")
        return save(kitId, change(current))
    }

    /**
     * An item's own parseable expiry wins over its linked product's earliest batch expiry; an
     * unparseable one falls back to the product. nextReview is null when last_review is missing or
     * does not parse.
     */
    private fun view(id: String, d: KitData, ctx: Ctx): KitView = KitView(
        id = id,
        data = d,
        items = d.items.mapIndexed { i, item ->
            val expires = (item.expiry?.let { runCatching { LocalDate.parse(it) }.getOrNull() })
                ?: item.product?.let { ctx.expiry[it] }
            // With the default 30 days, an expiry earlier than today gives "vencido". An expiry
            // from today through today plus 30 gives "vencendo", plus 31 gives "ok", and no known
            // expiry also gives "ok".
            val health = when {
                expires == null -> "ok"
                expires < ctx.today -> "vencido"
                expires <= ctx.today.plus(DatePeriod(days = warningDays)) -> "vencendo"
                else -> "ok"
            }
            KitItemView(
                index = i, item = item, expiry = expires,
                productName = item.product?.let { ctx.names[it] }, status = health,
            )
        },
        nextReview = d.last_review?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            ?.plus(DatePeriod(months = d.review_months)),
    )

    /**
     * Kits sort by the position of their type in KitType, then by fold of owner, then by fold of
     * name.
     */
    suspend fun list(): List<KitView> {
        val ctx = context()
        return inv.records("kit", KitData.serializer()).map { (id, e) -> view(id, e.first, ctx) }
            .sortedWith(compareBy({ KitType.of(it.data.type).ordinal }, { fold(it.data.owner) },
                { fold(it.data.name) }))
    }

    /**
     * Loads, views and sorts every kit just to find one. Returns null when no kit has that id.
     */
    suspend fun get(kitId: String): KitView? = list().find { it.id == kitId }

    /**
     * All checks and cleaning happen before saveRecord, so a rejected kit writes nothing. A null
     * kitId is passed through to saveRecord, and the returned id is used for the view.
     */
    suspend fun save(kitId: String?, d: KitData): KitView {
        if (d.name.isBlank()) throw IllegalArgumentException("Informe o nome do kit.")
        // review_months is the number of months added to last_review to get nextReview, so it must
        // stay in this range.
        if (d.review_months !in 1..60) throw IllegalArgumentException("Revisão: entre 1 e 60 meses.")
        if (d.items.size > 300) throw IllegalArgumentException("Kit com itens demais (máximo 300).")
        val items = d.items.map { clean(it) }
        d.last_review?.let { date(it, "Data da revisão inválida.") }
        // type is rewritten through KitType.of(...).key, so whatever text comes in is stored as
        // the key of the type it resolves to.
        val clean = d.copy(
            name = d.name.trim().take(80),
            type = KitType.of(d.type).key,
            owner = d.owner.trim().take(60),
            location = d.location.trim().take(80),
            items = items,
            notes = d.notes.trim().take(1000),
        )
        val saved = inv.saveRecord("kit", KitData.serializer(), clean, kitId)
        // The view uses the cleaned data and a fresh context, so it reflects the trimmed values
        // actually written.
        return view(saved.id, clean, context())
    }

    suspend fun create(type: KitType, name: String = "", owner: String = "",
                       fromTemplate: Boolean = true): KitView {
        // For example, a blank name with owner "Ana" gives "Mochila de Ana" only for BAG. Other
        // types, or a blank owner, fall back to type.label.
        val label = name.trim().ifBlank {
            if (owner.isNotBlank() && type == KitType.BAG) "Mochila de ${owner.trim()}" else type.label
        }
        val items = if (fromTemplate)
            // A type with no template gets no items. Template items pass through save, so they
            // face the same cleaning as user items.
            TEMPLATES[type].orEmpty().map { (n, q) -> KitItem(name = n, qty = q) }
        else emptyList()
        return save(null, KitData(name = label, type = type.key, owner = owner.trim(), items = items))
    }

    /**
     * The id goes straight to removeRecord, without loading the kit or checking that it exists.
     */
    suspend fun delete(kitId: String) {
        inv.removeRecord(kitId)
    }

    /**
     * An index outside the list matches no item, so the kit is saved unchanged.
     */
    suspend fun setPacked(kitId: String, index: Int, packed: Boolean): KitView = edit(kitId) { d ->
        d.copy(items = d.items.mapIndexed { i, it -> if (i == index) it.copy(packed = packed) else it })
    }

    suspend fun setItem(kitId: String, index: Int?, item: KitItem): KitView = edit(kitId) { d ->
        val items = when (index) {
            // A null index adds the item at position 0, shifting every existing item's index up by
            // one.
            null -> listOf(item) + d.items
            else -> d.items.mapIndexed { i, old -> if (i == index) item else old }
        }
        d.copy(items = items)
    }

    /**
     * Removing shifts every later item down one index, so indices held by a caller go stale.
     */
    suspend fun removeItem(kitId: String, index: Int): KitView = edit(kitId) { d ->
        d.copy(items = d.items.filterIndexed { i, _ -> i != index })
    }

    /**
     * Sets last_review to today, which moves nextReview to today plus review_months.
     */
    suspend fun reviewed(kitId: String): KitView = edit(kitId) { d ->
        d.copy(last_review = inv.today().toString())
    }

    companion object {
        /**
         * Each pair is item name to quantity text, turned into KitItem values by create.
         */
        val TEMPLATES: Map<KitType, List<Pair<String, String>>> = mapOf(
            KitType.BAG to listOf(
                "Água potável" to "3 L",
                "Comida pronta que não estraga (3 dias)" to "1",
                "Garrafa ou cantil" to "1",
                "Hipoclorito de sódio 2,5% ou pastilhas para tratar água" to "1",
                "Lanterna" to "1",
                "Pilhas reserva" to "4",
                "Rádio a pilha ou a manivela" to "1",
                "Apito" to "1",
                "Kit pequeno de primeiros socorros" to "1",
                "Remédios de uso contínuo (7 dias) e receitas" to "1",
                "Cópias dos documentos em saco plástico" to "1",
                "Dinheiro em notas pequenas" to "1",
                "Carregador e powerbank carregado" to "1",
                "Muda de roupa e meias" to "1",
                "Agasalho e capa de chuva" to "1",
                "Manta térmica aluminizada" to "1",
                "Higiene: escova, pasta, sabonete, papel higiênico, absorventes" to "1",
                "Álcool em gel e máscaras" to "1",
                "Canivete ou multiferramenta" to "1",
                "Isqueiro ou fósforos em pote vedado" to "1",
                "Fita adesiva (silver tape)" to "1",
                "Sacos de lixo resistentes" to "3",
                "Lista de contatos e mapa da região em papel" to "1",
                "Óculos reserva (se usar)" to "1",
            ),
            KitType.FIRST_AID to listOf(
                "Luvas descartáveis" to "4 pares",
                "Gaze estéril" to "10",
                "Atadura de crepom" to "2",
                "Esparadrapo ou fita micropore" to "1",
                "Curativos adesivos" to "20",
                "Soro fisiológico 0,9%" to "2",
                "Antisséptico (clorexidina)" to "1",
                "Tesoura sem ponta" to "1",
                "Pinça" to "1",
                "Termômetro" to "1",
                "Analgésico e antitérmico" to "1",
                "Antialérgico" to "1",
                "Sais de reidratação oral" to "4",
                "Bandagem triangular" to "1",
                "Manta térmica" to "1",
                "Guia de primeiros socorros impresso" to "1",
            ),
            KitType.CAR to listOf(
                "Água potável" to "2 L",
                "Barras de cereal ou castanhas" to "4",
                "Lanterna e pilhas" to "1",
                "Cabos de bateria (chupeta)" to "1",
                "Triângulo, macaco, chave de roda e estepe calibrado" to "1",
                "Kit de primeiros socorros" to "1",
                "Cobertor ou manta térmica" to "1",
                "Carregador de celular para o carro" to "1",
                "Mapa em papel" to "1",
                "Capa de chuva" to "1",
                "Ferramentas básicas e fita" to "1",
            ),
            KitType.BLACKOUT to listOf(
                "Lanterna (uma por pessoa)" to "1",
                "Pilhas reserva" to "8",
                "Lampião ou luminária de LED" to "1",
                "Velas e fósforos" to "6",
                "Powerbank carregado" to "2",
                "Rádio a pilha" to "1",
                "Fogareiro e cartucho de gás (usar só em local ventilado)" to "1",
                "Comida que não precisa de geladeira" to "1",
                "Água potável" to "1",
                "Caixa térmica" to "1",
                "Lista do que tirar da tomada (proteger aparelhos)" to "1",
            ),
        )
    }
}
