/*
 * Holds one decoded batch of AnvisaAlert entries plus metadata about that batch.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload may omit any key.
 */
@Serializable
data class AnvisaFeed(
    val stamp: String? = null,
    val total: Int = 0,
    val full: Boolean = true,
    val imported_at: String? = null,
    val source: String = "",
    val alerts: List<AnvisaAlert> = emptyList(),
    val ids: List<Long>? = null,
)
