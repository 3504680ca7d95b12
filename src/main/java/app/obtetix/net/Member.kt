/*
 * Serializable member record holding userId, email, role, publicKey and a me flag.
 */
package app.obtetix.net

import kotlinx.serialization.Serializable

@Serializable
data class Member(
    val userId: String,
    val email: String,
    val role: String,
    val publicKey: String,
    val me: Boolean,
)
