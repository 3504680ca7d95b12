/*
 * Draws one LowStock. It hands a measure policy from qg0.a, the locals, a key hash and a qn2.T
 * modifier to j93.m, then makes two li4.b calls that show the name and the stock against the
 * minimum with its unit, both amounts formatted by qty. The three-argument invoke casts its
 * arguments, forwards them and returns dq4.a.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.LowStock
import app.obtetix.android.data.qty

import unnamed.co1
import unnamed.dq4
import unnamed.fc2
import unnamed.hp1
import unnamed.j93
import unnamed.kk0
import unnamed.li4
import unnamed.mu2
import unnamed.os2
import unnamed.ow1
import unnamed.qg0
import unnamed.qn2
import unnamed.tg0
import unnamed.wm1
import unnamed.wp2
import unnamed.yj1

internal class LowStockRow(

    val stock: LowStock
) : wm1 {

    fun invoke(
        scope: tg0,
        composer: kk0,
        changed: Int
    ) {
        // skipCheck is false only when changed masked with 0x11 is 16: changed 16 gives false,
        // while 0 or 17 give true.
        val skipCheck = (changed and 0x11) != 16
        val composerImpl = composer as co1
        if (composerImpl.R(changed and 1, skipCheck)) {
            val modifier = qn2.T(os2.b, 12.0f)
            // Column holding the product name and its stock against the minimum
            val measurePolicy = qg0.a(wp2.c, hp1.k0, composerImpl, 0)
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val nodeModifier = mu2.I(composerImpl, modifier)
            composerImpl.c0()
            // The S flag picks k with fc2.N0 or l0; the j93.m calls after it run the same either
            // way.
            if (composerImpl.S) {
                composerImpl.k(fc2.N0)
            } else {
                composerImpl.l0()
            }
            j93.m(
                composerImpl,
                ow1.f0,
                measurePolicy
            )
            j93.m(
                composerImpl,
                ow1.e0,
                locals
            )
            j93.m(
                composerImpl,
                ow1.g0,
                keyHash
            )
            j93.k(composerImpl)
            j93.m(
                composerImpl,
                ow1.d0,
                nodeModifier
            )
            li4.b(
                stock.name, null, 0L, 0L, yj1.Z, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composerImpl, 1572864, 0, 262078
            )
            // If qty rendered 3 and 10 as "3" and "10" with unit kg, this line would read "3 de
            // mínimo 10 kg".
            li4.b(
                qty(stock.stock) + " de mínimo " + qty(stock.minStock) + " " + stock.unit,
                null, danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composerImpl, 0, 0, 262138
            )
            composerImpl.p(true)
            return
        }
        composerImpl.U()
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        invoke(
            p1 as tg0,
            p2 as kk0,
            (p3 as Number).toInt()
        )
        return dq4.a
    }
}
