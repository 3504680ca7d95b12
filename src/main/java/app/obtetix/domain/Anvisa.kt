package app.obtetix.domain

import app.obtetix.crypto.Crypto
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil

/**
 * O cruzamento dos alertas da ANVISA com o estoque:
 *  - [find]: os alertas que casam com um produto, e por quê;
 *  - [hits]: o mesmo cruzamento para todo o estoque, com a conferência gravada;
 *  - [search]: a busca no histórico dos alertas.
 * Nenhum nível altera o produto: a conferência é do operador ([review]).
 */
class Anvisa(private val inv: Inventory, list: List<AnvisaAlert>) {

    private val byId: Map<Long, AnvisaAlert> = list.associateBy { it.id }

    // Índices construídos uma vez, para não varrer todos os alertas a cada produto.
    private val byWord = HashMap<String, MutableSet<Long>>()
    private val byReg = HashMap<String, MutableSet<Long>>()
    private val searchText = HashMap<Long, Set<String>>()   // palavras de produto+empresa e dígitos do registro
    private val lotsCache = HashMap<Long, Set<String>>()    // leitura dos lotes do alerta, por alerta
    private fun lotsOf(a: AnvisaAlert) = lotsCache.getOrPut(a.id) {
        lotsInText(a.product + " " + a.related_products)
    }

    init {
        list.forEach { a ->
            for (w in words(a.product).toSet()) byWord.getOrPut(w) { mutableSetOf() }.add(a.id)
            // Registrations are also read from the related-products text: a digit followed by at
            // least 8 digits or separators.
            val regs = listOf(a.registration) + REG_IN_TEXT.findAll(a.related_products).map { it.value }
            regs.map { registrationKey(it) }
                .forEach { if (it.isNotEmpty()) byReg.getOrPut(it) { mutableSetOf() }.add(a.id) }
            searchText[a.id] = (words(a.product + " " + a.company) +
                digits(a.registration)).toSet()
        }
    }

    fun alert(id: Long): AnvisaAlert? = byId[id]

    /**
     * A casa de uma palavra na busca: bate também no plural ("s" e "es").
     */
    private fun withWord(w: String): Set<Long> =
        (byWord[w] ?: emptySet()) + (byWord[w + "s"] ?: emptySet()) +
                (byWord[w + "es"] ?: emptySet())

    /**
     * Os achados para um produto: para cada alerta, por que casou ("registro",
     * "marca", "nome" ou, quando o alerta cita lotes do estoque, "lote") e
     * quais dos lotes informados o alerta cita.
     */
    fun find(p: ProductData, lots: List<String>, today: LocalDate): Map<Long, Pair<String, List<String>>> {
        val nameHits = LinkedHashMap<Long, String>()
        val reg = registrationKey(p.anvisa_registration)
        // Registration matches are taken first. The name loop skips ids already here, so
        // "registro" is never downgraded to "marca" or "nome".
        if (reg.isNotEmpty()) byReg[reg]?.forEach { nameHits[it] = "registro" }
        val ptoks = tokens(p.name)
        if (ptoks.isNotEmpty()) {
            // Casa mínima: toda palavra significativa do nome aparece no
            // produto do alerta (singular ou plural).
            val matched = ptoks.map { withWord(it) }.reduce { a, b -> a intersect b }
            // Com marca ou fabricante no cadastro, a casa só vale se uma dessas
            // palavras (fora as do nome) estiver no texto do alerta.
            val brandWords = tokens(listOf(p.brand, p.manufacturer)
                .filter { it.isNotBlank() }.joinToString(" "))
                .filter { it !in ptoks }
            matched.forEach { anvisaId ->
                if (anvisaId in nameHits) return@forEach
                val a = byId[anvisaId] ?: return@forEach
                val compatible = TYPE_KINDS[a.product_type] ?: emptySet()
                if (p.kind !in compatible) return@forEach
                if (brandWords.isNotEmpty()) {
                    // Brand and manufacturer words that also appear in the name are left out, so
                    // the name cannot stand in for the brand. When the brand is known but missing
                    // from the alert, the alert is dropped even if the name has several words.
                    if (brandWords.any { it in (searchText[anvisaId] ?: emptySet()) })
                        nameHits[anvisaId] = "marca"
                    return@forEach
                }
                // A single-word name never matches on the name alone. It needs the registration or
                // the brand.
                if (ptoks.size < 2) return@forEach // uma palavra só acerta por acaso
                // Só pelo nome, vale apenas o alerta publicado há no máximo NAME_ONLY_DAYS dias.
                val published = a.published_at?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
                    ?: return@forEach
                // A missing or unparseable date rejects a name-only match. A future date gives a
                // negative day count and is accepted.
                if (published.daysUntil(today) <= NAME_ONLY_DAYS)
                    nameHits[anvisaId] = "nome"
            }
        }
        // Keys shorter than 3 characters are dropped because [lotsInText] never yields them. If
        // two lots fold to the same key, the last one is kept.
        val lotsByKey = lots.associateBy { lotKey(it) }.filterKeys { it.length >= 3 }
        // A cited stock lot outranks any other reason. The list holds the lot numbers exactly as
        // stored in stock.
        return nameHits.mapValues { (id, situation) ->
            val citado = lotsByKey.filterKeys { it in lotsOf(byId.getValue(id)) }.values.toList()
            (if (citado.isNotEmpty()) "lote" else situation) to citado
        }
    }

    /** Quantos alertas há. */
    val size: Int get() = byId.size

    /**
     * Os achados de todo o estoque com quantidade positiva: o cruzamento de
     * [find] para cada produto, com a conferência já gravada aplicada.
     */
    suspend fun hits(): List<AnvisaHit> {
        if (byId.isEmpty()) return emptyList()
        val today = inv.today()
        val reviews = inv.records("anvisa_conferencia", AnvisaReviewData.serializer())
        val votes = reviews.values.map { it.first }.associateBy { it.product to it.alert }
        val batchesByProduct = inv.batches()
            .filter { it.quantity.isPositive() }.groupBy { it.data.product }
        val all = ArrayList<AnvisaHit>()
        for (row in inv.products()) {
            // Products with no batch of positive quantity never produce a hit.
            val batches = batchesByProduct[row.id] ?: continue
            val p = row.data
            val lots = batches.map { it.data.lot_number }.filter { it.isNotBlank() }
            for ((alertId, found) in find(p, lots, today)) {
                val (level, alertLots) = found
                // Um "descartado" sem lotes conferidos não vale quando o alerta
                // cita lotes do estoque: volta a ficar pendente.
                val review = votes[row.id to alertId]
                // A "descartado" review saved with no lots is only trusted while the alert cites
                // none of this product's lots. Once the alert names a stock lot, the pair goes
                // back to "pendente" until it is reviewed again with lots.
                val status = if (review != null && (review.status != "descartado" ||
                        alertLots.isEmpty() || review.lots.isNotEmpty())) review.status else "pendente"
                all.add(AnvisaHit(row, byId.getValue(alertId), level, alertLots, status,
                    if (review != null && status != "pendente") review.by else null,
                    if (review != null && status != "pendente") review.at else null))
            }
        }
        // Sorts by level ("lote" first), then newest publication first by negating the date as a
        // number, e.g. "2024-03-05" becomes -20240305. An undated alert, or one whose date is not
        // a plain ISO date, gets 0, so it falls after every dated alert of the same level.
        return all.sortedWith(compareBy({ LEVEL_ORDER[it.level] }, {
            it.alert.published_at?.let { date -> date.replace("-", "").toLongOrNull()?.let { n -> -n } } ?: 0L
        }))
    }

    /**
     * Grava a conferência de um alerta para um produto; a chave é o par
     * produto/alerta.
     */
    suspend fun review(product: String, alert: Long, status: String, lots: List<String>) {
        require(status in setOf("afetado", "descartado", "pendente")) { "Situação inválida." }
        // The id is derived from the family and the product/alert pair, so a second review
        // replaces the first. Saving "pendente" returns the pair to review.
        val id = Crypto.stableId(inv.familyId(), "anvisa:$product:$alert")
        inv.saveRecord("anvisa_conferencia", AnvisaReviewData.serializer(),
            AnvisaReviewData(product, alert, status, lots, inv.userName(), inv.nowIso()), id)
    }

    /**
     * Toda conferência já feita (fora as pendentes), da mais recente à mais
     * antiga.
     */
    suspend fun reviewed(): List<AnvisaReviewData> =
        inv.records("anvisa_conferencia", AnvisaReviewData.serializer())
            .values.map { it.first }.filter { it.status != "pendente" }
            .sortedByDescending { it.at }

    /**
     * Consulta ao histórico de alertas. Um código de ao menos 9 dígitos, sem
     * letras, casa no registro ou nos produtos relacionados; texto casa todas
     * as palavras significativas entre produto e empresa.
     */
    fun search(query: String, limit: Int = 50): List<AnvisaAlert> {
        val digitsOnly = digits(query)
        // Only the first 9 digits are used, the same length as [registrationKey].
        val hits = if (digitsOnly.length >= 9 && query.none { it.isLetter() }) {
            val key = digitsOnly.take(9)
            byId.values.filter {
                digits(it.registration).contains(key) ||
                    REG_IN_TEXT.findAll(it.related_products).any { m -> digits(m.value).contains(key) }
            }
        } else {
            // sem palavras significativas, vale qualquer palavra de 2 letras ou mais
            val terms = tokens(query).ifEmpty { words(query).filter { it.length >= 2 } }.take(6)
            if (terms.isEmpty()) return emptyList()
            // Terms are matched as substrings of the joined words, so "arr" finds "arroz".
            byId.values.filter { a ->
                (searchText[a.id] ?: emptySet()).joinToString(" ").let { s -> terms.all { it in s } }
            }
        }
        // ISO dates sort correctly as text. Undated alerts come last.
        return hits.sortedByDescending { it.published_at }.take(limit)
    }

    companion object {
        /** Prazo, em dias desde a publicação, em que a casa só pelo nome vale. */
        const val NAME_ONLY_DAYS = 730

        /** Tipo de produto do alerta da ANVISA → `kind` compatíveis do cadastro. */
        val TYPE_KINDS: Map<String, Set<String>> = mapOf(
            "Medicamento" to setOf("medicamento"),
            "Alimento" to setOf("alimento", "hidratacao"),
            "Saneantes" to setOf("limpeza", "outro"),
            "Cosmético" to setOf("higiene", "outro"),
            "Dispositivos Médicos" to setOf("medicamento", "equipamento", "seguranca", "higiene", "outro"),
            "Dispositivos Médicos para Diagnóstico in Vitro" to setOf("medicamento", "equipamento", "outro"),
        )

        val LEVEL_ORDER = mapOf("lote" to 0, "registro" to 1, "marca" to 2, "nome" to 3)

        /** O rótulo de cada situação da conferência. */
        val STATUS_LABELS = mapOf(
            "pendente" to "Para conferir",
            "afetado" to "Confirmado: é o meu produto",
            "descartado" to "Conferido: não é o meu",
        )

        val LEVEL_LABELS = mapOf(
            "lote" to "Lote do estoque citado no alerta",
            "registro" to "Mesmo registro na Anvisa",
            "marca" to "Mesmo nome e marca/fabricante",
            "nome" to "Nome parecido",
        )

        /** A chave de um lote: o texto dobrado por [fold], só com letras de a a z e dígitos. */
        fun lotKey(raw: String): String = fold(raw)
            .filter { it in 'a'..'z' || it.isDigit() }

        /** A leitura do alerta: o que vem depois de "lote:"/"lotes" (em lista,
         *  ou separado só por espaço). */
        private val LOT_IN_TEXT =
            Regex("lotes?\\s*(?:n[oº°.]*\\s*)?[:\\-]?\\s*((?:[a-z0-9][a-z0-9./\\-]*[\\s,;e]*){1,40})")

        /** Os lotes citados num texto de alerta: cada item com ao menos 3
         *  caracteres e um dígito, fora as datas de validade. */
        fun lotsInText(alertText: String): Set<String> {
            val found = mutableSetOf<String>()
            LOT_IN_TEXT.findAll(fold(alertText)).forEach { m ->
                val group = m.groupValues[1]
                // Splits on separators and on a standalone "e", as in "lotes 123 e 456".
                group.split(Regex("[\\s,;]+|\\be\\b"))
                    .filterNot { VALIDITY.matches(it) } // validade não é lote
                    .map { lotKey(it) }
                    .filter { it.length >= 3 && it.any { c -> c.isDigit() } && it !in setOf("val", "validade") }
                    .forEach { found.add(it) }
            }
            return found
        }
        private val REG_IN_TEXT = Regex("\\d[\\d.\\-/]{8,}")

        fun digits(s: String) = s.filter { it.isDigit() }

        /**
         * Fewer than 9 digits gives "", which is treated everywhere as "no registration".
         */
        fun registrationKey(raw: String): String =
            digits(raw).let { if (it.length >= 9) it.take(9) else "" }

        /** Palavras significativas de um nome: ao menos 3 caracteres, fora as
         *  palavras de ruído e as só numéricas, sem repetição. */
        fun tokens(name: String) = words(name)
            .filter { it.length >= 3 && it !in STOPWORDS && it.any { c -> !c.isDigit() } }
            .distinct()

        /** Todas as palavras do texto dobrado, com números e quantidades. */
        fun words(text: String) = WORD.findAll(fold(text)).map { it.value }.toList()

        private val STOPWORDS = setOf(
            "de", "da", "do", "das", "dos", "com", "sem", "em", "para", "por",
            "e", "ou", "a", "o", "as", "os", "na", "no", "tipo", "marca",
            "sabor", "tradicional", "original", "classico",
            "pct", "pacote", "caixa", "lata", "garrafa", "unidade", "unidades", "un", "und",
            "ml", "mg", "mcg", "g", "kg", "l", "lt",
            "comprimido", "comprimidos", "comp", "capsula", "capsulas", "caps", "frasco",
            "embalagem", "produto", "novo", "nova", "light", "zero",
        )

        private val WORD = Regex("[a-z0-9]+(?:-[a-z0-9]+)*")

        /** O carimbo de validade dentro do texto do alerta. */
        private val VALIDITY = Regex("\\d{1,2}[/.\\-]\\d{2,4}\\.?")
    }
}
