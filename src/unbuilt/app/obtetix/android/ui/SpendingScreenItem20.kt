/*
 * Renders one lazy-list row for a StockKind. invoke takes items[index], fills any change bits the
 * caller left unset, and then emits a row holding k.label and brl(k.total). When R returns false,
 * only U is called and no row is built. Every index passed in must exist in items, or items[index]
 * throws IndexOutOfBoundsException.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.obtetix.android.data.StockKind
import app.obtetix.android.data.brl
import unnamed.co1
import unnamed.f44
import unnamed.fc2
import unnamed.hp1
import unnamed.j93
import unnamed.jt3
import unnamed.li4
import unnamed.mu2
import unnamed.ow1
import unnamed.qn2
import unnamed.wc2
import unnamed.wp2
import unnamed.yj1

class SpendingScreenItem20(
    private val items: List<StockKind>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        `$composer`: Composer,
        `$changed1`: Int,
    ) {
        var `$changed1` = `$changed1`
        @Suppress("NAME_SHADOWING") val `$composer` = `$composer` as co1
        // A bit pair is filled only when the caller left it zero. Starting from $changed1 = 0, the
        // scope check adds 0x4 or 0x2 and the index check adds 0x20 or 0x10, which gives 0x12,
        // 0x14, 0x22 or 0x24.
        if ((`$changed1` and 0x6) == 0) {
            `$changed1` = `$changed1` or (if (`$composer`.f(`$this$items`)) 0x4 else 0x2)
        }
        if ((`$changed1` and 0x30) == 0) {
            `$changed1` =
                `$changed1` or (if (`$composer`.d(index)) 0x20 else 0x10)
        }
        // The second argument is false only when the bits under 0x93 are exactly 0x92. That needs
        // bit 0x80 from the caller, so starting from 0 the argument is always true.
        if (`$composer`.R(`$changed1` and 0x1, (`$changed1` and 0x93) != 0x92)) {
            val k = items[index]
            `$composer`.Z(1013765587)
            // Row node: vertical padding, measure policy, locals, key hash and modifier
            val modifier = qn2.V(f44.a, 0.0f, 4.0f, 1)
            val measurePolicy = jt3.a(wp2.a, hp1.h0, `$composer`, 0)
            val keyHash = `$composer`.T.hashCode()
            val localMap = `$composer`.l()
            val materialized = mu2.I(`$composer`, modifier)
            `$composer`.c0()
            if (`$composer`.S) {
                `$composer`.k(fc2.N0)
            } else {
                `$composer`.l0()
            }
            j93.m(`$composer`, ow1.f0, measurePolicy)
            j93.m(`$composer`, ow1.e0, localMap)
            j93.m(`$composer`, ow1.g0, keyHash)
            j93.k(`$composer`)
            j93.m(`$composer`, ow1.d0, materialized)
            // The label is emitted before the amount, and only the label gets wc2(1.0f, true).
            li4.b(
                k.label, wc2(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                `$composer`, 0, 0, 262140,
            )
            li4.b(
                brl(k.total), null, 0L, 0L, yj1.Z, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                `$composer`, 1572864, 0, 262078,
            )
            `$composer`.p(true)
            `$composer`.p(false)
        } else {
            `$composer`.U()
        }
    }
}
