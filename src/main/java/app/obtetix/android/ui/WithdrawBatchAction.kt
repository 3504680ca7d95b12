/*
 * Suspending action that sends one withdrawal for the captured batch. It forwards quantity, type
 * and reason unchanged as strings. Nothing here catches errors, so any exception from the api call
 * reaches the caller.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.Batch
import app.obtetix.android.data.WithdrawRequest

internal class WithdrawBatchAction(
    private val container: AppContainer,
    private val batch: Batch,
    private val quantity: String,
    private val type: String,
    private val reason: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        container.api.withdraw(batch.id, WithdrawRequest(quantity, type, reason))
    }
}
