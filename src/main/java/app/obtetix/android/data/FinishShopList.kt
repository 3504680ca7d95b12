/*
 * Request body for finishing a shop list; every field is optional, and enter defaults to empty.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FinishShopList(
    val supplier: String? = null,
    @SerialName("new_supplier") val newSupplier: String? = null,
    val enter: List<String> = emptyList(),
)
