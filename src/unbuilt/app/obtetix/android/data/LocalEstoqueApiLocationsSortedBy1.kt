/*
 * Orders Location values ascending by folded fullName; any other type throws ClassCastException.
 */
package app.obtetix.android.data

import app.obtetix.domain.fold

class LocalEstoqueApiLocationsSortedBy1<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues(((a as Location).fullName).fold(), ((b as Location).fullName).fold())
}
