/*
 * Renders one SpendGroup row with a purchase-count caption and no action. invoke fills the change
 * bits like the other row lambdas and takes items[index], which throws if index is out of range.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.obtetix.android.data.SpendGroup
import unnamed.co1

class SpendingScreenItem8(
    private val items: List<SpendGroup>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        `$composer`: Composer,
        `$changed1`: Int,
    ) {
        var `$changed1` = `$changed1`
        @Suppress("NAME_SHADOWING") val `$composer` = `$composer` as co1
        if ((`$changed1` and 0x6) == 0) {
            `$changed1` = `$changed1` or (if (`$composer`.f(`$this$items`)) 0x4 else 0x2)
        }
        if ((`$changed1` and 0x30) == 0) {
            `$changed1` =
                `$changed1` or (if (`$composer`.d(index)) 0x20 else 0x10)
        }
        if (`$composer`.R(`$changed1` and 0x1, (`$changed1` and 0x93) != 0x92)) {
            val group = items[index]
            `$composer`.Z(-2076640061)
            // The caption is built from group.count, so a count of 3 gives "3 compra(s)". Because
            // the action is null, nothing is stored on the composer, unlike SpendingScreenItem4.
            ShareRow(group, group.count.toString() + " compra(s)", null, `$composer`, SpendGroup.`$stable`, 4)
            `$composer`.p(false)
        } else {
            `$composer`.U()
        }
    }
}
