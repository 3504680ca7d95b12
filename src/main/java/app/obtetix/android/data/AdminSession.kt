package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Uma sessão web aberta de um usuário. */
@Serializable
data class AdminSession(
    val id: String = "",
    @SerialName("user_agent") val userAgent: String = "",
    val ip: String? = null,
    val country: String = "",
    @SerialName("last_seen") val lastSeen: String? = null,
)
