/*
 * Fetches a page of supplier references from the API, with no filter passed.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Page
import app.obtetix.android.data.SupplierRef

internal suspend fun finishDialogSuppliers(c: AppContainer): Page<SupplierRef> = c.api.suppliers()
