/*
 * Suspends while DashboardScreen$load runs with the same five arguments in the same order, adding
 * no logic of its own.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer

import unnamed.zv2

internal suspend fun loadTask(
    loading: zv2,
    container: AppContainer,
    data: zv2,
    error: zv2,
    nutrition: zv2
) {
    `DashboardScreen$load`(
        loading,
        container,
        data,
        error,
        nutrition
    )
}
