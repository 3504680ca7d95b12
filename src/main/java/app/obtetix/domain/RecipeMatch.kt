package app.obtetix.domain

import kotlin.math.round

/**
 * Avaliação de uma receita contra o estoque.
 *
 * status:
 *  - "pode_fazer": não falta nenhum principal obrigatório.
 *  - "falta_um":   falta só um principal.
 *  - "faltam":     falta mais de um.
 */
data class RecipeMatch(
    val recipe: Recipe,
    val items: List<IngredientStatus>,
) {
    val status: String
        get() = when {
            canMake -> "pode_fazer"
            // Reached only when something is missing, so this means exactly one mandatory main
            // ingredient is lacking.
            missing.size == 1 -> "falta_um"
            else -> "faltam"
        }

    /** Ingredientes principais (sem os básicos). */
    val checked: List<IngredientStatus>
        get() = items.filter { !it.basic }

    /** Não falta nenhum principal obrigatório. */
    val canMake: Boolean
        get() = missing.isEmpty()

    /** Principais disponíveis no estoque. */
    val have: List<IngredientStatus>
        get() = checked.filter { it.available }

    /** Principais que faltam (opcionais não travam a decisão). */
    val missing: List<IngredientStatus>
        get() = checked.filter { !it.available && !it.ingredient.optional }

    /** Ingredientes disponíveis que estão vencendo. */
    val usesExpiring: List<IngredientStatus>
        get() = have.filter { it.expiring }

    /** Porcentagem dos principais obrigatórios disponíveis (0..100); 100 se não há nenhum. */
    val coverage: Int
        get() {
            // Optionals are left out, so lacking them never lowers coverage.
            val mandatory = checked.filter { !it.ingredient.optional }
            if (mandatory.isEmpty()) return 100
            val done = mandatory.count { it.available }
            // Two of three available gives 66.67, rounded to 67; ties round to even, so one of
            // eight gives 12.
            return round(100.0 * done / mandatory.size).toInt()
        }
}
