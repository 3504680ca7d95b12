/*
 * Serializable record of an id, a Long seq, an epoch and a blob string.
 */
package app.obtetix.sync

import kotlinx.serialization.Serializable

@Serializable data class PulledItem(val id: String, val seq: Long, val epoch: Int, val blob: String)
