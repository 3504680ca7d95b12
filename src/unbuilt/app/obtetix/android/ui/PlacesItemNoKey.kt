package app.obtetix.android.ui

import unnamed.hm1

/**
 * Maps every list item to null.
 */
object PlacesItemNoKey : hm1 {
  /**
   * Returns null for any argument, null included.
   */
  override fun invoke(o: Any?): Any? = null
}
