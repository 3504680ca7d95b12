/*
 * Renders element index of items as a LowStock entry. When R accepts the dirty bits, the typed
 * invoke reads the item and keeps or rebuilds a LowStockProductClick that passes the item's id to
 * onProductInlined. It then calls mn1.b with that handler and a LowStockRow as content. The
 * four-argument invoke only casts its arguments and forwards them.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.LowStock

import unnamed.co1
import unnamed.dq4
import unnamed.f44
import unnamed.fm1
import unnamed.ge2
import unnamed.hm1
import unnamed.jk0
import unnamed.kk0
import unnamed.mn1
import unnamed.o15
import unnamed.qn2
import unnamed.xm1

class LowStockPreviewRoute3(

    val items: List<*>,

    val onProductInlined: hm1
) : xm1 {

    fun invoke(
        scope: ge2,
        index: Int,
        composer: kk0,
        changed: Int
    ) {
        var dirty: Int
        // Each bit pair is filled only if the caller left it at zero: scope adds 4 or 2 and index
        // adds 32 or 16, so changed 0 with both checks true gives dirty 36.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as co1).f(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as co1).d(index)) 32 else 16)
        }
        // Only a masked value of 0x92 turns skipCheck off, e.g. changed 0x80 with both checks
        // false gives 0x80 | 2 | 16 = 0x92.
        val skipCheck = (dirty and 0x93) != 146
        val composerImpl = composer as co1
        if (composerImpl.R(dirty and 1, skipCheck)) {
            // The element must be a LowStock or the cast throws ClassCastException.
            val lowStock = items.get(
                index
            ) as LowStock
            composerImpl.Z(574091525)
            // Reuses the remembered click handler unless its inputs changed
            val invalid = composerImpl.f(onProductInlined) or composerImpl.h(lowStock)
            var onClick = composerImpl.O()
            if (invalid || onClick === jk0.a) {
                onClick = LowStockProductClick(onProductInlined, lowStock)
                composerImpl.i0(onClick)
            }
            mn1.b(
                onClick as fm1,
                qn2.V(
                    f44.a,
                    0.0f,
                    4.0f,
                    1
                ),
                false,
                null,
                null,
                null,
                o15.F(
                    -1763429147,
                    LowStockRow(lowStock),
                    composerImpl
                ),
                composerImpl,
                100663344,
                252
            )
            composerImpl.p(false)
            return
        }
        composerImpl.U()
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        invoke(
            p1 as ge2,
            (p2 as Number).toInt(),
            p3 as kk0,
            (p4 as Number).toInt()
        )
        return dq4.a
    }
}
