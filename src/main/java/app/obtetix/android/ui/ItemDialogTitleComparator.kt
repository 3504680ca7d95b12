/*
 * Sorts product views by title, ignoring case.
 */
package app.obtetix.android.ui

import app.obtetix.domain.ProductView
import java.util.Locale

class ItemDialogTitleComparator : Comparator<ProductView> {
    override fun compare(a: ProductView, b: ProductView): Int {
        // Locale.ROOT stops device-locale rules from changing the result. For example, "apple"
        // comes before "Beta".
        val left = a.title.lowercase(Locale.ROOT)
        val right = b.title.lowercase(Locale.ROOT)
        return left.compareTo(right)
    }
}
