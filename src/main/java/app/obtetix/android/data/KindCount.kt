/*
 * Serializable per-kind tally; icon defaults to empty, count to zero.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class KindCount(
    val kind: String,
    val label: String,
    val icon: String = "",
    val count: Int = 0,
)
