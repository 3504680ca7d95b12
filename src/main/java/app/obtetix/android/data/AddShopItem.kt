/*
 * Serializable shop-item model whose fields may all be omitted.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults of null let decoding skip any missing key; newName is read from new_name.
 */
@Serializable
data class AddShopItem(
    val catalog: String? = null,
    val product: String? = null,
    @SerialName("new_name") val newName: String? = null,
    val category: Long? = null,
    val suggestions: Boolean? = null,
)
