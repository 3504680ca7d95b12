/*
 * Same field shapes as PulledItem, but carries baseSeq where PulledItem carries seq.
 */
package app.obtetix.sync

import kotlinx.serialization.Serializable

@Serializable data class PushItem(val id: String, val baseSeq: Long, val epoch: Int, val blob: String)
