/*
 * Computes how many days the household's stock lasts against its daily needs, and how much more is
 * needed to reach the goal in days. Continuous-use records and the settings are checked and
 * normalized before they are written through Inventory. report() reads them back with settings()
 * and continuousUses(), so it depends on that normalization. It builds water and food lines from
 * the nutrition data and resource lines from the batches, and it walks the batches a second time
 * for the per-product dose lines.
 */
package app.obtetix.domain

import kotlinx.datetime.LocalDate

/** Autonomia: por quantos dias o estoque atende a meta da casa. */
class Autonomy(private val inv: Inventory) {

    // --- Remédio de uso contínuo -------------------------------------------------------------

    suspend fun continuousUses(): List<ContinuousUseView> {
        // Maps product id to title for labels; a record whose product is not in this map is shown
        // with a placeholder name instead of failing.
        val products = inv.products(true).associate { it.id to it.title }
        val recs = inv.records("uso_continuo", ContinuousUseData.serializer())
        return recs.map { (id, rec) ->
            val d = rec.first
            ContinuousUseView(id, d, products[d.product] ?: "(produto removido)")
        }.sortedWith(compareBy({ fold(it.data.person) }, { fold(it.productName) }))
    }

    suspend fun saveContinuousUse(id: String?, d: ContinuousUseData): ContinuousUseView {
        if (d.person.isBlank()) throw DomainException("Informe quem toma o remédio.")
        val product = inv.product(d.product) ?: throw DomainException("Escolha o remédio.")
        // Accepts a comma as the decimal separator, so "1,5" parses as 1.5; zero, negative or
        // unparseable amounts are rejected.
        val perDay = Dec.parseOrNull(d.per_day.replace(',', '.'))
        if (perDay == null || !perDay.isPositive()) {
            throw DomainException("Informe quanto toma por dia.")
        }
        val until = d.until
        // Data final em branco significa "sem data final".
        if (until != null && until.isNotBlank()) {
            // Only checks that the date parses; the string itself is stored as given.
            runCatching { LocalDate.parse(until) }.getOrElse {
                throw DomainException("Data final inválida.")
            }
        }
        // Normalizes before storing: per_day is rewritten in Dec's own text form and a blank until
        // becomes null. report() later calls Dec.parse and LocalDate.parse on these fields without
        // guarding.
        val data = d.copy(
            person = d.person.trim().take(60),
            per_day = perDay.toString(),
            until = until?.takeIf { it.isNotBlank() },
            notes = d.notes.trim().take(300),
        )
        // The view uses the id of the saved record rather than the id passed in, which may be
        // null.
        val saved = inv.saveRecord("uso_continuo", ContinuousUseData.serializer(), data, id)
        return ContinuousUseView(saved.id, data, product.title)
    }

    suspend fun deleteContinuousUse(id: String) {
        inv.removeRecord(id)
    }

    // --- Ajustes ----------------------------------------------------------------------------

    suspend fun settings(): AutonomyData =
        inv.loadSingle("autonomia", AutonomyData.serializer()) ?: AutonomyData()

    suspend fun saveSettings(a: AutonomyData): AutonomyData {
        if (a.goal_days !in 1..3650) {
            throw DomainException("A meta deve ficar entre 1 e 3650 dias.")
        }
        val hyg = Dec.parseOrNull(a.hygiene_liters.replace(',', '.'))
            ?: throw DomainException("Água de higiene inválida.")
        // Both bounds are inclusive: "0" and "50" pass, while "50,1" fails.
        if (hyg < Dec.ZERO || hyg > Dec.of(50)) {
            throw DomainException("Água de higiene: entre 0 e 50 L por pessoa por dia.")
        }
        // Keys unknown to Resource are dropped before their values are checked, so a bad value
        // under an unknown key never throws. A value of "0,0" is normalized and then removed by
        // the last filter, while "-1" throws.
        val daily = a.daily.filterKeys { Resource.of(it) != null }
            .mapValues { (_, v) ->
                val d = Dec.parseOrNull(v.replace(',', '.'))
                    ?: throw DomainException("Consumo diário inválido: $v")
                if (d >= Dec.ZERO) d.toString()
                else throw DomainException("O consumo diário não pode ser negativo.")
            }
            .filterValues { Dec.parse(it).isPositive() }
        val clean = a.copy(hygiene_liters = hyg.toString(), daily = daily)
        inv.saveSingle("autonomia", AutonomyData.serializer(), clean)
        return clean
    }

    // --- Relatório --------------------------------------------------------------------------

    suspend fun report(): AutonomyReport {
        val a = settings()
        val goal = Dec.of(a.goal_days)
        val today = inv.today()
        val nutr = inv.nutrition()
        val people = nutr.people
        val incomplete = LinkedHashSet<String>()

        // Days equal stock divided by consumption, rounded to one decimal. The shortfall is
        // consumption × goal − stock, clamped at zero. Example: stock 30, consumption 4 and goal
        // 10 give 7.5 days and a shortfall of 10. A null consumption leaves both values null.
        fun line(key: String, icon: String, label: String, stock: Dec, unit: String,
                 consumption: Dec?, detail: String = "", products: List<String> = emptyList()): AutonomyLine {
            // Consumo zerado ou negativo não gera projeção: conta como "sem consumo informado".
            val positive = consumption != null && consumption.isPositive()
            val c = if (positive) consumption else null
            val days = c?.let { (stock / it).oneDecimal() }
            val short = c?.let {
                val d = it * goal - stock
                if (d.isPositive()) d else Dec.ZERO
            }
            return AutonomyLine(key, icon, label, stock, unit, c, days, short, detail, products)
        }

        // Água — mínimo de beber/cozinhar da nutrição + higiene por pessoa.
        val hygiene = Dec.parse(a.hygiene_liters) * people
        val water = line(
            key = "agua", icon = "\uD83D\uDCA7", label = "\u00C1gua (beber, cozinhar e higiene)",
            stock = nutr.liters, unit = "L",
            consumption = if (people > 0) nutr.waterMin + hygiene else null,
            detail = if (people == 0) "Informe quantas pessoas moram na casa (Nutrição)." else
                "${qtyText(nutr.waterMin)} L para beber/cozinhar + ${qtyText(hygiene)} L de higiene por dia",
        )
        // Comida — mínimo de calorias para o número de pessoas (mesma regra de nutrição).
        val food = line(
            key = "comida", icon = "\uD83E\uDD6B", label = "Comida (mínimo de calorias)",
            stock = nutr.kcal, unit = "kcal",
            consumption = if (people > 0) nutr.kcalMin else null,
            detail = if (people == 0) "Informe quantas pessoas moram na casa (Nutrição)." else run {
                // Counts nutrition rows that report missing data, so the user sees how many
                // products the calorie total leaves out.
                val noKcal = nutr.rows.count { it.missing.isNotEmpty() }
                if (noKcal > 0) "$noKcal produto(s) sem kcal ou conteúdo não entram na conta" else ""
            },
        )
        // Consumíveis: estoque por recurso a partir dos lotes válidos com quantidade.
        val stock = LinkedHashMap<String, Dec>()
        val sources = LinkedHashMap<String, MutableSet<String>>()
        // A batch counts only if its product maps to a Resource, its quantity is positive and its
        // effective expiry is not before today; a batch expiring today still counts.
        for (b in inv.batches()) {
            val p = b.product ?: continue
            val r = Resource.of(p.data.resource) ?: continue
            if (!b.quantity.isPositive()) continue
            val expiry = b.effectiveExpiry
            if (expiry != null && expiry < today) continue
            val amount = Dec.parseOrNull(p.data.resource_amount)?.takeIf { it.isPositive() }
            if (amount == null) {
                // Produto do recurso sem quantidade por unidade: fica fora da conta.
                incomplete.add(p.title)
                continue
            }
            // Converts units to the resource's measure, so 3 units × 2.5 per unit adds 7.5. The
            // source set keeps each product title once.
            stock[r.key] = (stock[r.key] ?: Dec.ZERO) + b.quantity * amount
            sources.getOrPut(r.key) { LinkedHashSet() }.add(p.title)
        }
        val daily = a.daily
        // Every Resource entry yields a line, even with no stock (zero) or no daily value, in
        // which case the detail asks for the consumption.
        val resources = Resource.entries.map { r ->
            val consumption = Dec.parseOrNull(daily[r.key])
            val det = if (consumption != null && consumption.isPositive()) "" else
                "Informe o consumo por dia (${r.dailyHint})."
            line(
                key = r.key, icon = r.icon, label = r.label,
                stock = stock[r.key] ?: Dec.ZERO, unit = r.unit,
                consumption = consumption, detail = det,
                products = (sources[r.key] ?: emptySet()).toList(),
            )
        }

        // Remédios e outras doses diárias — consumo contínuo cadastrado (por produto, entre pessoas).
        val doses = continuousUses().filter { u ->
            val until = u.data.until
            // A use ending today is still active; parse is safe only because saving turns blank
            // dates into null.
            until == null || LocalDate.parse(until) >= today
        }
        val held = LinkedHashMap<String, Dec>()
        // Second pass keyed by product id, with no resource filter and no per-unit amount, so
        // medicine stock is counted in the product's own units.
        for (b in inv.batches()) {
            if (!b.quantity.isPositive()) continue
            val expiry = b.effectiveExpiry
            if (expiry != null && expiry < today) continue
            held[b.data.product] = (held[b.data.product] ?: Dec.ZERO) + b.quantity
        }
        val units = inv.products(true).associate { it.id to it.data.unit }
        // Sums per_day across everyone taking the same product, so doses of 1 and 0,5 give 1.5 per
        // day. Lines are then sorted by fewest days first, and lines without a projection go last.
        val byProduct = doses.groupBy { it.data.product }.map { (pid, group) ->
            val perDay = group.map { Dec.parse(it.data.per_day) }.sum()
            line(
                key = "remedio:$pid", icon = "\uD83D\uDC8A", label = group.first().productName,
                stock = held[pid] ?: Dec.ZERO,
                unit = units[pid] ?: "un",
                consumption = perDay,
                detail = group.joinToString(", ") { d ->
                    "${d.data.person}: ${qtyText(Dec.parse(d.data.per_day))}/dia"
                },
            )
        }.sortedBy { it.days?.milli ?: Long.MAX_VALUE }

        // The incomplete list keeps insertion order with no duplicates, because it comes from a
        // LinkedHashSet.
        return AutonomyReport(a.goal_days, people, water, food, resources, byProduct, incomplete.toList())
    }

    // --- helpers ----------------------------------------------------------------------------

    /** Quantidade legível com uma casa decimal e vírgula como separador. */
    private fun qtyText(d: Dec): String = d.oneDecimal().toString().replace('.', ',')
}
