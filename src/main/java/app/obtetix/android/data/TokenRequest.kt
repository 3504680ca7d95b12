/*
 * Bundles username, password and one-time code into one kotlinx-serializable payload.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class TokenRequest(
    val username: String,
    val password: String,
    val otp: String
)
