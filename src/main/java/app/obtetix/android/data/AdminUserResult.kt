package app.obtetix.android.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** O user + a senha temporária (opcional). */
@Serializable
data class AdminUserResult(
    val user: AdminUser,
    @SerialName("temp_password") val tempPassword: String? = null,
)
