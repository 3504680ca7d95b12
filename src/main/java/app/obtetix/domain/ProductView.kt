package app.obtetix.domain

/** Item projetado: catálogo + estoque. */
data class ProductView(
    val id: String,
    val data: ProductData,
    val stock: Dec,
    val hlc: String,
) {
    /** Nome para exibição: "Produto Concentração". */
    val title: String
        get() = listOf(data.name, data.strength).filter { it.isNotBlank() }.joinToString(" ")
}
