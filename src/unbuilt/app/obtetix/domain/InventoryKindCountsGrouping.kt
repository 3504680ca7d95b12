/*
 * Feeds dr1 the given products, one at a time, keying each product by its stock kind.
 */
package app.obtetix.domain

import unnamed.dr1

class InventoryKindCountsGrouping(private val source: Iterable<ProductView>) : dr1<ProductView, StockKind> {
    override fun sourceIterator(): Iterator<ProductView> {
        return source.iterator()
    }

    override fun keyOf(element: ProductView): StockKind {
        return element.data.kind
    }
}
