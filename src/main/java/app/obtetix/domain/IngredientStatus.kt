/*
 * Pairs an ingredient with matching stock; basic ingredients count as available even with no
 * products.
 */
package app.obtetix.domain

data class IngredientStatus(val ingredient: RecipeIngredient, val products: List<StockFood>) {
    val basic get() = ingredient.basic
    val available get() = basic || products.isNotEmpty()
    val expiring get() = products.any { it.expiring }
}
