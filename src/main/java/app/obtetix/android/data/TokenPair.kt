package app.obtetix.android.data

import kotlinx.serialization.Serializable

/** Par de tokens (access + refresh opcional). */
@Serializable
data class TokenPair(val access: String, val refresh: String? = null)
