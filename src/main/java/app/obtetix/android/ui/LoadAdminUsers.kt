/*
 * Fetches the admin user list from the container's API.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AdminUsers
import app.obtetix.android.data.AppContainer

internal suspend fun loadAdminUsers(container: AppContainer): AdminUsers =
    container.api.adminUsers()
