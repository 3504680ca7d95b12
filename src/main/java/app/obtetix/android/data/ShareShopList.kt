/*
 * Holds the strings a list is shared with, serialized under the JSON key shared_with.
 */
package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShareShopList(
    @SerialName("shared_with") val sharedWith: List<String>
)
