package app.obtetix.domain

import unnamed.d93
import unnamed.vw2

class InventoryCategoriesComparator<T> : Comparator<d93<CategoryData, List<ProductView>>> {
    override fun compare(o1: d93<CategoryData, List<ProductView>>, o2: d93<CategoryData, List<ProductView>>): Int {
        // Order depends only on folded category names; the product lists are ignored.
        val result = vw2.o(fold(o1.W.name), fold(o2.W.name))
        return result
    }
}
