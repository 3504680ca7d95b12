package app.obtetix.android.ui

import app.obtetix.android.data.AdminUser
import app.obtetix.android.data.AppContainer
import kotlinx.serialization.json.JsonObject

/**
 * Envia ao servidor a alteração do usuário.
 */
internal suspend fun patchAdminUser(
    container: AppContainer,
    id: Long,
    body: JsonObject,
): AdminUser {
    // Returns the user exactly as the api gives it; any exception from the call reaches the
    // caller.
    return container.api.adminUpdateUser(id, body)
}
