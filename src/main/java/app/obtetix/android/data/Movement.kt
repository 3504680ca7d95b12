/*
 * Models one stock movement for kotlinx.serialization, mapping snake_case JSON keys to Kotlin
 * properties and keeping quantities and timestamps as strings.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, type, quantity, balance_after or created_at is missing; every other field
 * falls back to an empty string or null.
 */
@Serializable
data class Movement(
    val id: String,
    val type: String,
    val quantity: String,
    @SerialName("balance_after") val balanceAfter: String,
    val reason: String = "",
    val username: String = "",
    @SerialName("created_at") val createdAt: String,
    val product: String? = null,
    @SerialName("product_name") val productName: String = "",
    @SerialName("lot_number") val lotNumber: String = "",
    @SerialName("type_label") val typeLabel: String = "",
    @SerialName("from_location_name") val fromLocationName: String? = null,
    @SerialName("to_location_name") val toLocationName: String? = null,
)
