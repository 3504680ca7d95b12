/*
 * Serializable category reference keyed by a string id; kind defaults to "outro" when absent.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class CategoryRef(
    val id: String,
    val name: String,
    val kind: String = "outro",
)
