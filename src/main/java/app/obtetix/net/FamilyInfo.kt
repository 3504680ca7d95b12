/*
 * Serializable family record; epochLinks has a default, so input lacking that field still decodes,
 * with an empty map.
 */
package app.obtetix.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyInfo(
    val id: String,
    val nameEnc: String,
    val epoch: Int,
    val role: String,
    val rotationNeeded: Boolean,
    val grants: Map<String, String>,
    val epochLinks: Map<String, String> = emptyMap(),
)
