/*
 * Callback that passes the recipe's id, converted to a string, to onRecipe when invoked.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.RecipeSummary

internal class RecipeOpenAction(
    private val onRecipe: (String) -> Unit,
    private val recipe: RecipeSummary,
) : () -> Unit {
    override fun invoke() = onRecipe(recipe.id.toString())
}
