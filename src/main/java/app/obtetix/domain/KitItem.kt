package app.obtetix.domain

import kotlinx.serialization.Serializable

/** Item de kit, com referência opcional a um produto. */
@Serializable
data class KitItem(
    val name: String,
    val qty: String = "1",
    val packed: Boolean = false,
    val expiry: String? = null,
    val product: String? = null,
    val notes: String = "",
)
