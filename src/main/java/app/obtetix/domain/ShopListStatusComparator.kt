package app.obtetix.domain

/** Listas abertas antes das demais. */
internal val shopListOpenFirst: Comparator<ShopListView> =
    compareBy<ShopListView> { it.data.status != "aberta" }
