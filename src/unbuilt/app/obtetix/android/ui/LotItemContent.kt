/*
 * Draws one row of a lot list. The lot at the given index is wrapped with viewInvoice in
 * ProductDetailLotCardContent, and o15.F turns it into content for mn1.e, which also gets
 * qn2.V(f44.a, 0.0f, 4.0f, 1). The untyped invoke casts its arguments, forwards them to the typed
 * one and returns dq4.a.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.LotDetails
import unnamed.co1
import unnamed.dq4
import unnamed.f44
import unnamed.ge2
import unnamed.kk0
import unnamed.mn1
import unnamed.o15
import unnamed.qn2
import unnamed.xm1
import unnamed.zv2

internal class LotItemContent(
    private val items: List<LotDetails>,
    private val viewInvoice: zv2,
) : xm1 {

    fun invoke(p1: ge2, p2: Int, p3: kk0, p4: Int) {
        val itemScope = p1
        val index = p2
        val composer = p3
        val changed = p4
        var dirty = changed
        // Record whether the item scope and the index changed since the last composition.
        if (changed and 0b0110 == 0) {
            dirty = changed or if ((composer as co1).f(itemScope)) 0x4 else 0x2
        }
        if (changed and 0b00110000 == 0) {
            dirty = dirty or if ((composer as co1).d(index)) 0x20 else 0x10
        }
        // This is false only when dirty has 0x2, 0x10 and 0x80 set and 0x1 clear. For example,
        // changed = 0x80 with both checks false gives 0x92.
        val inputsChanged = dirty and 0b10010011 != 0b10010010
        val composerImpl = composer as co1
        if (composerImpl.R(dirty and 1, inputsChanged)) {
            // index must lie within items, or this throws.
            val details = items[index]
            composerImpl.Z(1112597288)
            // Every argument except the content lambda is the same for every row; only that lambda
            // depends on the lot.
            mn1.e(
                qn2.V(f44.a, 0.0f, 4.0f, 1),
                null,
                null,
                null,
                null,
                o15.F(-1126297863, ProductDetailLotCardContent(details, viewInvoice), composerImpl),
                composerImpl,
                196614,
            )
            composerImpl.p(false)
        } else {
            composerImpl.U()
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        invoke(p1 as ge2, (p2 as Number).toInt(), p3 as kk0, (p4 as Number).toInt())
        return dq4.a
    }
}
