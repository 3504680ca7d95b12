/*
 * Holds a serializable token record whose id and two string timestamps have no defaults, so
 * decoding fails if any key is missing.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppToken(
    val id: Long,
    @SerialName("created_at") val createdAt: String,
    @SerialName("expires_at") val expiresAt: String,
)
