/*
 * Serializable location; the JSON key full_name maps to fullName, defaulting to empty.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Location(val id: String, val name: String, @SerialName("full_name") val fullName: String = "")
