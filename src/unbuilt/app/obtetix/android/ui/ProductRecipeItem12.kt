/*
 * Draws one recipe card for the item at index, reusing a stored click action while the callback
 * and recipe stay the same.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.RecipeSummary
import unnamed.co1
import unnamed.ge2
import unnamed.jk0
import unnamed.kk0

class ProductRecipeItem12(
    private val items: List<RecipeSummary>,
    private val onRecipe: (RecipeSummary) -> Unit,
) : (ge2, Int, kk0, Int) -> Unit {
    override fun invoke(
        scope: ge2,
        index: Int,
        composer: kk0,
        changed: Int,
    ) {
        // Same dirty-bit steps as the movement row: scope adds 4 or 2, and index adds 32 or 16.
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as co1).f(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as co1).d(index)) 32 else 16
        }
        val co = composer as co1
        if (co.R(dirty and 1, (dirty and 0x93) != 146)) {
            val recipe = items[index]
            co.Z(-2026872245)
            // Infix or evaluates both f(onRecipe) and h(recipe) every time; || would skip h when f
            // is true.
            val inputsChanged = co.f(onRecipe) or co.h(recipe)
            var onClick = co.O()
            // A new RecipeClickAction is built and stored with i0 when either input changed or O
            // returned jk0.a.
            if (inputsChanged || onClick === jk0.a) {
                onClick = RecipeClickAction(onRecipe, recipe)
                co.i0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            RecipeCard(recipe, onClick as () -> Unit, co, RecipeSummary.`$stable`)
            co.p(false)
            return
        }
        co.U()
    }
}
