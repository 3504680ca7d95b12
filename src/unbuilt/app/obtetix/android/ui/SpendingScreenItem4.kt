/*
 * Renders one SpendGroup row that has a share action. invoke fills the change bits the same way as
 * the other row lambdas, takes items[index], and passes ShareRow a Function0 built by
 * spendingScreenShareAction. That action is stored through i0 and rebuilt only when
 * f(kindDelegate) or h(group) returns true, or when O() returns jk0.a. Otherwise the stored
 * instance is reused.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.obtetix.android.data.SpendGroup
import unnamed.co1
import unnamed.jk0

class SpendingScreenItem4(
    private val items: List<SpendGroup>,
    private val kindDelegate: MutableState<*>,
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
            `$composer`.Z(-1331365220)
            // Share action is remembered per kind state and group
            val invalid = `$composer`.f(kindDelegate) or `$composer`.h(group)
            var onShare = `$composer`.O()
            if (invalid || onShare === jk0.a) {
                onShare = spendingScreenShareAction(group, kindDelegate)
                `$composer`.i0(onShare)
            }
            @Suppress("UNCHECKED_CAST")
            ShareRow(group, null, onShare as Function0<Unit>, `$composer`, SpendGroup.`$stable`, 2)
            `$composer`.p(false)
        } else {
            `$composer`.U()
        }
    }
}
