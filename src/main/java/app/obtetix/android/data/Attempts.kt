/*
 * Holds serializable Attempt results alongside a limit that defaults to five.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class Attempts(
    val limit: Int = 5,
    val results: List<Attempt> = emptyList(),
)
