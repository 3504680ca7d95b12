/*
 * Holds one alert record as an immutable value that kotlinx.serialization can encode and decode.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

/**
 * Only id is required when decoding; missing text fields become empty strings, measures an empty
 * list, and published_at stays null.
 */
@Serializable
data class AnvisaAlert(
    val id: Long,
    val product_type: String = "",
    val product: String = "",
    val registration: String = "",
    val company: String = "",
    val company_cnpj: String = "",
    val risk: String = "",
    val measures: List<String> = emptyList(),
    val action_text: String = "",
    val related_products: String = "",
    val process: String = "",
    val published_at: String? = null,
)
