package app.obtetix.android.data

import kotlinx.serialization.Serializable

/** Usuários (results) e papéis disponíveis (roles). */
@Serializable
data class AdminUsers(
    val roles: List<String> = emptyList(),
    val results: List<AdminUser> = emptyList(),
)
