/*
 * Loads the category page from the API through the container's client.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.CategoryRef
import app.obtetix.android.data.Page

internal suspend fun fetchCategoryPage(container: AppContainer): Page<CategoryRef> = container.api.categories()
