/*
 * Ignores its argument and always returns null, for any item.
 */
package app.obtetix.android.ui

import unnamed.hm1

object NullItemKeyB : hm1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
