/*
 * Orders location groups by the first element's name passed through fold, ignoring the attached
 * product lists.
 */
package app.obtetix.domain

class InventoryLocationsComparator<T> : Comparator<Pair<LocationData, List<ProductView>>> {
    override fun compare(o1: Pair<LocationData, List<ProductView>>, o2: Pair<LocationData, List<ProductView>>): Int {
        return compareValues(fold(o1.first.name), fold(o2.first.name))
    }
}
