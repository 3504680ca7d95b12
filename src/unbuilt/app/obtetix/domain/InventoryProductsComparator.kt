/*
 * Orders product views by name passed through fold, then hands both to vw2.o.
 */
package app.obtetix.domain

import unnamed.vw2

class InventoryProductsComparator<T> : Comparator<ProductView> {
    override fun compare(o1: ProductView, o2: ProductView): Int {
        val result = vw2.o(fold(o1.data.name), fold(o2.data.name))
        return result
    }
}
