package app.obtetix.android.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/** Produto em estoque baixo. */
@Serializable
data class LowStock(
    val id: String,
    val name: String,
    val stock: String,
    @SerialName("min_stock") val minStock: String,
    val unit: String
)
