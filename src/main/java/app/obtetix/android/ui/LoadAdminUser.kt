/*
 * Fetches one admin user's details by id from the container's API.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AdminUser
import app.obtetix.android.data.AppContainer

internal suspend fun loadAdminUser(container: AppContainer, id: Long): AdminUser =
    container.api.adminUser(id)
