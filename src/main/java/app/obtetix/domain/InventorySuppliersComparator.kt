/*
 * Orders supplier groups by the first element's name passed through fold, ignoring the attached
 * product lists.
 */
package app.obtetix.domain

class InventorySuppliersComparator<T> : Comparator<Pair<SupplierData, List<ProductView>>> {
    override fun compare(o1: Pair<SupplierData, List<ProductView>>, o2: Pair<SupplierData, List<ProductView>>): Int {
        return compareValues(fold(o1.first.name), fold(o2.first.name))
    }
}
