/*
 * Serializable shopping-list record wrapped by ShopListView; comparators sort lists by its status,
 * then created_at.
 */
package app.obtetix.domain

import kotlinx.serialization.Serializable

@Serializable
data class ShopListData(
    val name: String,
    val status: String = "aberta",
    val supplier: String? = null,
    val created_at: String,
    val finished_at: String? = null,
    val owner: String = "",
    val owner_id: String = "",
)
