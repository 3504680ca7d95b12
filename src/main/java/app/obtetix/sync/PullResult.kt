/*
 * Serializable batch of PulledItem entries with a Long, a continuation flag and epoch.
 */
package app.obtetix.sync

import kotlinx.serialization.Serializable

@Serializable data class PullResult(val items: List<PulledItem>, val last: Long, val more: Boolean, val epoch: Int)
