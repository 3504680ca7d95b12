/*
 * Serializable person with a required id and name; decoding fails if either is absent.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class Person(
    val id: String,
    val name: String,
)
