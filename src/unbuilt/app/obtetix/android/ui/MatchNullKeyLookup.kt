/*
 * Ignores its argument and returns null on every invoke call.
 */
package app.obtetix.android.ui

import unnamed.hm1

internal object MatchNullKeyLookup : hm1 {

    override fun invoke(p1: Any?): Any? {
        return null
    }
}
