/*
 * Serializable invite claim naming a family, role and epoch, plus a string payload.
 */
package app.obtetix.net

import kotlinx.serialization.Serializable

@Serializable
data class InviteClaim(
    val familyId: String,
    val role: String,
    val epoch: Int,
    val payload: String,
)
