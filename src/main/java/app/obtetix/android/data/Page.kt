/*
 * Serializable page of results with a total count and an optional next string; any absent field
 * decodes to its default.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class Page<T>(
    val count: Int = 0,
    val next: String? = null,
    val results: List<T> = emptyList(),
)
