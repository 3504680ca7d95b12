/*
 * Renders one document row of a list: the four-argument entry unboxes its arguments and builds the
 * same change flags as the other item renderers. When co.R accepts them, it passes the
 * DocumentView at the index together with every captured value to the row content, and otherwise
 * it calls co.U. Unlike the contact and scenario rows, no click handler is cached here, so canEdit
 * only reaches the content block.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.domain.DocumentView
import unnamed.co1
import unnamed.dq4
import unnamed.f44
import unnamed.ge2
import unnamed.kk0
import unnamed.kq0
import unnamed.mn1
import unnamed.o15
import unnamed.xm1
import unnamed.yu2
import unnamed.zv2

public class PlanScreenItemsDocument12(
    private val items: List<*>,
    private val canEdit: Boolean,
    private val scope: kq0,
    private val c: AppContainer,
    private val viewing: zv2,
    private val error: zv2,
    private val bump: yu2,
) : xm1 {

    fun invoke(itemScope: ge2, index: Int, composer: kk0, changed: Int) {
        // Change flags for the scope and the index, used to skip the item when nothing changed.
        var dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as co1).f(itemScope)) 4 else 2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as co1).d(index)) 32 else 16)
        }
        val shouldRun = (dirty and 0x93) != 146
        val co = composer as co1
        if (co.R(dirty and 1, shouldRun)) {
            // Throws if the item at that index is not a DocumentView.
            val view = items[index] as DocumentView
            co.Z(-1232359175)
            mn1.c(
                f44.a, null, null, null, null,
                o15.F(
                    -476315410,
                    `PrepScreensKt$PlanScreen$4$1$11$1`(view, canEdit, scope, c, viewing, error, bump),
                    co
                ),
                co, 196614, 30
            )
            co.p(false)
            return
        }
        co.U()
    }

    /**
     * The arguments must be a ge2, a Number, a kk0 and a Number, or the casts throw.
     */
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
