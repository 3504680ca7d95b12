/*
 * Constant one-argument function whose result is null whatever it is given.
 */
package app.obtetix.android.ui

import unnamed.hm1

object DashboardItemsDefault9 : hm1 {

    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
