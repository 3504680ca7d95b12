/*
 * Holds one Anvisa alert decoded with kotlinx.serialization, mapping snake_case JSON keys to
 * camelCase properties.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and product are required; every other key may be absent and falls back to its default,
 * so publishedAt stays null when missing.
 */
@Serializable
data class AnvisaAlert(
    val id: Long,
    val product: String,
    @SerialName("product_type") val productType: String = "",
    val registration: String = "",
    val company: String = "",
    @SerialName("company_cnpj") val companyCnpj: String = "",
    val risk: String = "",
    val measures: List<String> = emptyList(),
    @SerialName("action_text") val actionText: String = "",
    @SerialName("related_products") val relatedProducts: String = "",
    val process: String = "",
    @SerialName("published_at") val publishedAt: String? = null,
)
