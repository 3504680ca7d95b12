package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import unnamed.kq0
import unnamed.zv2

// Coroutine body launched by the movements screen to load the list.
internal suspend fun kq0.movementsLoadAction(
    loading: zv2,
    page: zv2,
    container: AppContainer,
    type: zv2,
    query: zv2,
    items: zv2,
    total: zv2,
    hasMore: zv2,
    error: zv2
) {
    // Passes every state holder through unchanged, with false as the final argument. The kq0
    // receiver is not used.
    `MovementsScreen$load`(
        loading,
        page,
        container,
        type,
        query,
        items,
        total,
        hasMore,
        error,
        false
    )
}
