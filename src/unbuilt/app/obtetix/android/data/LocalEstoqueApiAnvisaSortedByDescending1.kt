/*
 * Orders AnvisaMatch values by reviewedAt, descending because the arguments are swapped; nulls
 * sort last.
 */
package app.obtetix.android.data

class LocalEstoqueApiAnvisaSortedByDescending1<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues((b as AnvisaMatch).reviewedAt, (a as AnvisaMatch).reviewedAt)
}
