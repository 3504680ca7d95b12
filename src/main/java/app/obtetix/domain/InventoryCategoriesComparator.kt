/*
 * Orders category groups by the first element's name passed through fold, ignoring the attached
 * product lists.
 */
package app.obtetix.domain

class InventoryCategoriesComparator<T> : Comparator<Pair<CategoryData, List<ProductView>>> {
    override fun compare(o1: Pair<CategoryData, List<ProductView>>, o2: Pair<CategoryData, List<ProductView>>): Int {
        return compareValues(fold(o1.first.name), fold(o2.first.name))
    }
}
