package app.obtetix.domain

import unnamed.d93
import unnamed.vw2

class InventorySuppliersComparator<T> : Comparator<d93<SupplierData, List<ProductView>>> {
    override fun compare(o1: d93<SupplierData, List<ProductView>>, o2: d93<SupplierData, List<ProductView>>): Int {
        // Order depends only on folded supplier names; the product lists are ignored.
        val result = vw2.o(fold(o1.W.name), fold(o2.W.name))
        return result
    }
}
