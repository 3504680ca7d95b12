/*
 * Bundles a MovementData with its id, balanceAfter, optional BatchData and productName.
 */
package app.obtetix.domain

data class MovementView(
    val id: String,
    val data: MovementData,
    val balanceAfter: Dec,
    val batch: BatchData?,
    val productName: String,
)
