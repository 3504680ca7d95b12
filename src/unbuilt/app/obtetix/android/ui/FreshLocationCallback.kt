/*
 * Resumes cont with each Location it receives, null included; the untyped accept casts its
 * argument to Location first.
 */
package app.obtetix.android.ui

import android.location.Location
import unnamed.w90
import unnamed.xm0

internal class FreshLocationCallback<T>(
  private val cont: w90,
) : xm0 {
  fun accept(loc: Location?) {
    cont.resumeWith(loc)
  }

  override fun accept(o: Any?) {
    accept(o as Location?)
  }
}
