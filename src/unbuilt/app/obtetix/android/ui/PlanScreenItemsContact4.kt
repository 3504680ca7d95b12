/*
 * Renders one contact row of a list: the four-argument entry unboxes its arguments, derives change
 * flags, and then either emits a row for the ContactView at the index or calls co.U. The click
 * handler read back via co.O is rebuilt only when co.h(view) is true or the read value is jk0.a,
 * and is then stored with co.i0. The row's click behaviour is tied to canEdit.
 */
package app.obtetix.android.ui

import android.content.Context
import app.obtetix.domain.ContactView
import unnamed.co1
import unnamed.dq4
import unnamed.f44
import unnamed.fm1
import unnamed.ge2
import unnamed.jk0
import unnamed.kk0
import unnamed.mn1
import unnamed.o15
import unnamed.re1
import unnamed.xm1
import unnamed.zv2

public class PlanScreenItemsContact4(
    private val items: List<*>,
    private val canEdit: Boolean,
    private val contact: zv2,
    private val context: Context,
) : xm1 {

    fun invoke(itemScope: ge2, index: Int, composer: kk0, changed: Int) {
        // Change flags for the scope and the index, used to skip the item when nothing changed.
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as co1).f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as co1).d(index)) 32 else 16)
        }
        // 0x93 selects bits 1, 2, 16 and 128, and the flag is false only for the pattern 146
        // (2+16+128, with bit 1 clear). For example, changed=128 with both checks false gives
        // dirty 146 and false, while changed=0 gives 18 and true.
        val shouldRun = (dirty and 0x93) != 146
        val co = composer as co1
        if (co.R(dirty and 1, shouldRun)) {
            // Throws if the index is out of range or the item there is not a ContactView.
            val view = items[index] as ContactView
            co.Z(-1993697789)
            val modifier: re1 = f44.a
            val enabled = canEdit
            val viewChanged = co.h(view)
            // Remembered click handler, recreated when the contact changes.
            var onClick = co.O()
            if (viewChanged || onClick === jk0.a) {
                onClick = `PrepScreensKt$PlanScreen$4$1$3$1$1`(view, contact)
                co.i0(onClick)
            }
            mn1.c(
                mn1.m(modifier, enabled, null, onClick as fm1, 14), null, null, null, null,
                o15.F(-2022522667, `PrepScreensKt$PlanScreen$4$1$3$2`(view, context), co),
                co, 196608, 30
            )
            co.p(false)
            return
        }
        co.U()
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        invoke(
            o as ge2,
            (o1 as Number).toInt(),
            o2 as kk0,
            (o3 as Number).toInt()
        )
        return dq4.a
    }
}
