package app.obtetix.android.data

import kotlinx.serialization.Serializable

/** Linha com rótulo e valor. */
@Serializable
data class DetailRow(
    val label: String,
    val value: String,
)
