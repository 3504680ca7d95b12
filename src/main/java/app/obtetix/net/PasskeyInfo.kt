/*
 * Carries one passkey's details, serialized with kotlinx.serialization.
 */
package app.obtetix.net

import kotlinx.serialization.Serializable

/**
 * Defaults let decoded input omit both timestamps and the backup flag.
 */
@Serializable
data class PasskeyInfo(
    val id: Long,
    val name: String,
    val createdAt: String? = null,
    val lastUsedAt: String? = null,
    val backedUp: Boolean = false,
)
