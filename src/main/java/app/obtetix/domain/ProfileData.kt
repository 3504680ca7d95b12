/*
 * Serializable record holding two strings, user and name, which kotlinx.serialization can encode
 * and decode.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class ProfileData(
    val user: String,
    val name: String
)
