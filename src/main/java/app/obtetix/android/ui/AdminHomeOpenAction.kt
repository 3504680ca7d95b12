/*
 * Click handler that passes the held entry's route to the open callback.
 */
package app.obtetix.android.ui

internal class AdminHomeOpenAction(
    private val onOpen: (String) -> Unit,
    private val entry: AdminEntry,
) : () -> Unit {
    override fun invoke() = onOpen(entry.route)
}
