/*
 * Runs a named action on one admin user, by id, through the container's API.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AdminUserResult
import app.obtetix.android.data.AppContainer

internal suspend fun adminUserAction(container: AppContainer, id: Long, action: String): AdminUserResult =
    container.api.adminUserAction(id, action)
