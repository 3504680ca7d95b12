package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Registo de tentativas de login por utilizador e IP.
 */
@Serializable
data class Attempt(
    val id: Long,
    val username: String = "",
    val ip: String? = null,
    val country: String = "",
    val failures: Int = 0,
    val locked: Boolean = false,
    val last: String? = null,
    @SerialName("user_agent") val userAgent: String = "",
)
