package app.obtetix.android.data

import kotlinx.serialization.Serializable

/** Um grupo de gasto das compras: rótulo, total, contagem e percentual. */
@Serializable
data class SpendGroup(
    val label: String,
    val key: String = "",
    val total: String,
    val count: Int = 0,
    val pct: Int = 0,
    val product: String? = null,
)
