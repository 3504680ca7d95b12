/*
 * Whatever value invoke receives, it ignores it and returns null.
 */
package app.obtetix.android.ui

import unnamed.hm1

internal object NullKeyLookup : hm1 {

    override fun invoke(p1: Any?): Any? {
        return null
    }
}
