/*
 * A key function that returns null for every item, whatever argument it gets.
 */
package app.obtetix.android.ui

import unnamed.hm1

object MovementsItemsDefaultKey : hm1 {
    override fun invoke(object1: Any?): Void? = null
}
