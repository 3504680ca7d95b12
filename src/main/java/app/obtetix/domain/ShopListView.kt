package app.obtetix.domain

data class ShopListView(
    val id: String,
    val data: ShopListData,
    val items: List<ShopItemView>,
    val version: String,
) {
    /** Soma dos itens marcados como "no carrinho". */
    val cartTotal: Dec get() = items.filter { it.data.checked }.mapNotNull { it.total }.sum()
    /**
     * Counts every checked item, priced or not; unpriced counts only those lacking unit_price.
     */
    val checked: Int get() = items.count { it.data.checked }
    /** Itens marcados sem preço registrado. */
    val unpriced: Int get() = items.count { it.data.checked && it.data.unit_price == null }
}
