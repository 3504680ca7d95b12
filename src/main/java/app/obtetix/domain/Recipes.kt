package app.obtetix.domain

import java.util.regex.Pattern
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil

/**
 * Ideias de preparo: calcula com o que TEM em estoque.
 * "Pode fazer" = receitas marcadas como possíveis com o estoque; as sugestões
 * padrão são as que têm algum ingrediente e no máximo um ausente.
 */
class Recipes(private val inv: Inventory, val book: List<Recipe>) {

    suspend fun matches(filter: String = "sugestoes", q: String = ""): List<RecipeMatch> {
        val stock = stock()
        val query = fold(q.trim())
        val all = book.filter { query.isEmpty() || fold(it.name).contains(query) }
            .map { match(it, stock) }
        // Any unknown filter falls back to the default suggestions.
        val filtered = when (filter) {
            "pode_fazer" -> all.filter { it.canMake }
            "todas" -> all
            else -> all.filter { it.missing.size <= 1 && it.have.isNotEmpty() }
        }
        return filtered.sortedWith(ORDER)
    }

    /** Receitas que usam o produto como ingrediente (não-básico), ordenadas e limitadas. */
    suspend fun forProduct(productId: String, limit: Int = 6): List<RecipeMatch> {
        val stock = stock()
        // A product with no valid stock yields no recipes.
        val seed = stock.firstOrNull { it.product.id == productId } ?: return emptyList()
        return book.filter { r -> r.ingredients.any { !it.basic && textMatches(seed.searchText, it.match) } }
            .map { match(it, stock) }
            .sortedWith(ORDER)
            .take(limit)
    }

    /** Detalhe da receita com o estoque atual já encaixado. */
    suspend fun detail(recipeId: Long): RecipeMatch {
        val recipe = book.firstOrNull { it.id == recipeId }
            ?: throw IllegalArgumentException("Receita não encontrada.")
        return match(recipe, stock())
    }

    fun match(recipe: Recipe, stock: List<StockFood>): RecipeMatch {
        // Basic ingredients never get stock items. The other items sort by earliest expiry, and
        // undated ones go last.
        val statuses = recipe.ingredients.map { ing ->
            val have = if (ing.basic) emptyList()
            else stock.filter { textMatches(it.searchText, ing.match) }
                .sortedWith(compareBy({ it.nextExpiry ?: LocalDate(9999, 12, 31) }, { it.product.data.name }))
            IngredientStatus(ing, have)
        }
        return RecipeMatch(recipe, statuses)
    }

    /** Estoque (alimentos/hidratação) que ainda vale no dia. */
    suspend fun stock(): List<StockFood> {
        val day = inv.today()
        // LinkedHashMap keeps products in the order their first batch appears.
        val byProduct = LinkedHashMap<String, Triple<ProductView, Dec, LocalDate?>>()
        for (b in inv.batches()) {
            val p = b.product ?: continue
            if (!b.quantity.isPositive() || !p.data.is_active) continue
            if (p.data.kind !in FOOD_KINDS) continue
            val exp = b.effectiveExpiry
            // A batch expiring today still counts, because the comparison is strict.
            if (exp != null && exp < day) continue // vencido não entra nas receitas
            val cur = byProduct[p.id]
            // Keeps the earliest expiry across the product's batches. Batches without an expiry do
            // not count, so this stays null only if no batch has one.
            val soon = listOfNotNull(cur?.third, exp).minOrNull()
            byProduct[p.id] = Triple(p, (cur?.second ?: Dec.ZERO) + b.quantity, soon)
        }
        return byProduct.values.map { (p, qty, soon) ->
            val days = soon?.let { day.daysUntil(it) }
            val food = inv.food(p.data.food_reference)
            // A product with no expiry is never flagged as expiring.
            StockFood(p, qty, soon, days != null && days <= inv.warningDays,
                searchText = p.data.name + " " + (food?.name ?: ""))
        }
    }

    companion object {
        val FOOD_KINDS: Set<String> = setOf("alimento", "hidratacao")

        /**
         * Fewest missing first, then the most expiring items used, then the most items on hand,
         * then by name.
         */
        val ORDER: Comparator<RecipeMatch> =
            compareBy({ it.missing.size }, { -it.usesExpiring.size }, { -it.have.size }, { it.recipe.name })

        /**
         * Termo como palavra inteira (sem letra/dígito colado dos lados),
         * aceitando as formas de plural comuns (+s/+es).
         */
        private fun pattern(term: String): Pattern =
            Pattern.compile("(?<![a-z0-9])${Pattern.quote(term)}(?:s|es)?(?![a-z0-9])")

        /** Separa a `match` por vírgulas em termos exigidos e vetados (prefixo "-"), já normalizados. */
        fun parseTerms(match: String): Pair<List<String>, List<String>> {
            val must = ArrayList<String>()
            val veto = ArrayList<String>()
            for (part in match.split(',')) {
                val term = fold(part).trim()
                if (term.startsWith("-")) {
                    // A bare "-" adds no veto and is dropped.
                    term.substring(1).trim().takeIf { it.isNotEmpty() }?.let { veto.add(it) }
                    continue
                }
                if (term.isNotEmpty()) must.add(term)
            }
            return Pair(must, veto)
        }

        /**
         * Casa um texto (nome do produto + alimento de referência) contra a `match`
         * do ingrediente: algum termo exigido precisa aparecer e nenhum termo
         * vetado pode aparecer.
         */
        fun textMatches(text: String, match: String): Boolean {
            val (must, veto) = parseTerms(match)
            // A match with no required terms, such as an empty or veto-only one, never matches
            // anything.
            if (must.isEmpty()) return false
            val t = fold(text)
            // Vetoes are checked first, so a vetoed term rejects the text even when a required
            // term also appears.
            if (veto.any { pattern(it).matcher(t).find() }) return false
            return must.any { pattern(it).matcher(t).find() }
        }
    }
}
