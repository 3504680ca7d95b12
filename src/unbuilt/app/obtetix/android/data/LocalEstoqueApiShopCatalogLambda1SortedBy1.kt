/*
 * Orders CatalogEntry values ascending by folded name; any other type throws ClassCastException.
 */
package app.obtetix.android.data

import app.obtetix.domain.fold

class LocalEstoqueApiShopCatalogLambda1SortedBy1<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues(((a as CatalogEntry).name).fold(), ((b as CatalogEntry).name).fold())
}
