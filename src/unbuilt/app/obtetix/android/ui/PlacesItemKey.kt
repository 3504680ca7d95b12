/*
 * Turns a list index into key's result for the item at that index.
 */
package app.obtetix.android.ui

import unnamed.hm1

class PlacesItemKey(
  private val key: hm1,
  private val items: List<*>,
) : hm1 {
  fun invoke(i: Int): Any? = key.invoke(items.get(i))

  override fun invoke(o: Any?): Any? = invoke((o as Number).toInt())
}
