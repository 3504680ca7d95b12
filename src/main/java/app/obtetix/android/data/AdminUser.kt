package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Um usuário visto pela administração: dados, papel, acessos pelo app, sessões e últimos logins. */
@Serializable
data class AdminUser(
    val id: Long,
    val username: String = "",
    @SerialName("first_name") val firstName: String = "",
    @SerialName("last_name") val lastName: String = "",
    val email: String = "",
    val role: String = "",
    @SerialName("is_active") val isActive: Boolean = true,
    val tokens: List<AppToken> = emptyList(),
    val sessions: List<AdminSession> = emptyList(),
    val logins: List<AdminLogin> = emptyList(),
)
