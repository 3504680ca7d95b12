package app.obtetix.domain

import unnamed.d93
import unnamed.vw2

class InventoryLocationsComparator<T> : Comparator<d93<LocationData, List<ProductView>>> {
    override fun compare(o1: d93<LocationData, List<ProductView>>, o2: d93<LocationData, List<ProductView>>): Int {
        // Order depends only on folded location names; the product lists are ignored.
        val result = vw2.o(fold(o1.W.name), fold(o2.W.name))
        return result
    }
}
