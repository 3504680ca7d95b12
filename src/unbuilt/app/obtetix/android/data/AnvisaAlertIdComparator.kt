/*
 * Orders AnvisaAlert values by id, ascending, using the id's natural comparison.
 */
package app.obtetix.android.data

import app.obtetix.domain.AnvisaAlert

class AnvisaAlertIdComparator : Comparator<AnvisaAlert> {
    override fun compare(a: AnvisaAlert, b: AnvisaAlert) = a.id.compareTo(b.id)
}
