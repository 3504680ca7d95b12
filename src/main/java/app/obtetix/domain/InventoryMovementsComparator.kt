package app.obtetix.domain

import unnamed.d93
import unnamed.vw2

class InventoryMovementsComparator<T> : Comparator<d93<MovementData, ProductView?>> {
    override fun compare(o1: d93<MovementData, ProductView?>, o2: d93<MovementData, ProductView?>): Int {
        // Oldest movement first by at; the paired product, possibly null, is ignored.
        val result = vw2.o(o1.W.at, o2.W.at)
        return result
    }
}
