/*
 * Orders f82 values ascending by their full_name entry, stringified and folded; a null entry
 * throws NullPointerException.
 */
package app.obtetix.android.data

import app.obtetix.domain.fold

import unnamed.f82

class LocalEstoqueApiRecordsSortedBy1<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues(((a as f82).get("full_name")!!.toString()).fold(), ((b as f82).get("full_name")!!.toString()).fold())
}
