/*
 * Orders movement views by timestamp, passing o2's value to vw2.o before o1's.
 */
package app.obtetix.domain

import unnamed.vw2

class InventoryMovementsDescendingComparator<T> : Comparator<MovementView> {
    override fun compare(o1: MovementView, o2: MovementView): Int {
        val result = vw2.o(o2.data.at, o1.data.at)
        return result
    }
}
