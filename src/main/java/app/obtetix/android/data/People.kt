/*
 * Serializable wrapper around a list of Person; a missing results field decodes as empty.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class People(
    val results: List<Person> = emptyList(),
)
