/*
 * Orders products by title after lowercasing both titles, so case alone never decides the order.
 */
package app.obtetix.android.ui

import app.obtetix.domain.ProductView

class ProductTitleComparator : Comparator<ProductView> {
    override fun compare(o1: ProductView, o2: ProductView): Int =
        o1.title.lowercase().compareTo(o2.title.lowercase())
}
