package app.obtetix.domain

/** Mesmo status: a lista criada mais recentemente primeiro. */
internal val shopListOpenFirstThenNewest: Comparator<ShopListView> =
    shopListOpenFirst.thenByDescending { it.data.created_at }
