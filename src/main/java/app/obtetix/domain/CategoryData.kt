/*
 * Serializable category record; a missing kind decodes to the default "outro".
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class CategoryData(
    val name: String,
    val kind: String = "outro",
)
