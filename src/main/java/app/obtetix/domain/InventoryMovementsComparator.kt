/*
 * Orders movement entries by their timestamp `at`, ignoring the attached product, which may be
 * null.
 */
package app.obtetix.domain

class InventoryMovementsComparator<T> : Comparator<Pair<MovementData, ProductView?>> {
    override fun compare(o1: Pair<MovementData, ProductView?>, o2: Pair<MovementData, ProductView?>): Int {
        return compareValues(o1.first.at, o2.first.at)
    }
}
