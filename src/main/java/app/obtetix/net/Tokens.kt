/*
 * Holds an access string and a refresh string as one serializable value.
 */
package app.obtetix.net

import kotlinx.serialization.Serializable

@Serializable data class Tokens(val access: String, val refresh: String)
