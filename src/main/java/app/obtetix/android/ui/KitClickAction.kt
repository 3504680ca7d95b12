/*
 * A click handler that passes the held kit's id to onKit.
 */
package app.obtetix.android.ui

import app.obtetix.domain.KitView

internal class KitClickAction(
    private val onKit: (String) -> Unit,
    private val view: KitView,
) : Function0<Unit> {
    override fun invoke() {
        onKit(view.id)
    }
}
