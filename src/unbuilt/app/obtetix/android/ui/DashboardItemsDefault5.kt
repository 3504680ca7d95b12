/*
 * Function object that returns null for every argument it receives.
 */
package app.obtetix.android.ui

import unnamed.hm1

object DashboardItemsDefault5 : hm1 {

    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
