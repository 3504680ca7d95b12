package app.obtetix.android.data

import kotlinx.serialization.Serializable

/** Par chave/rótulo. */
@Serializable
data class KeyLabel(val key: String, val label: String)
