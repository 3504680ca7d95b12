/*
 * Serializable wrapper whose only field, refresh, is also its serialized key name.
 */
package app.obtetix.android.data

import kotlinx.serialization.Serializable

@Serializable
data class RefreshRequest(val refresh: String)
