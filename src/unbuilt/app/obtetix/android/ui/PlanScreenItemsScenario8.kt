/*
 * Renders one scenario card of a list: the four-argument entry unboxes its arguments and builds
 * change flags. When co.R accepts them, it hands the ScenarioData at the index, canEdit and a
 * click handler to ScenarioCard, and otherwise it calls co.U. The handler, built from the item and
 * the scenario holder, is read back via co.O and rebuilt only when co.h(data) is true or the read
 * value is jk0.a, then stored with co.i0.
 */
package app.obtetix.android.ui

import app.obtetix.domain.ScenarioData
import unnamed.co1
import unnamed.dq4
import unnamed.fm1
import unnamed.ge2
import unnamed.jk0
import unnamed.kk0
import unnamed.xm1
import unnamed.zv2

public class PlanScreenItemsScenario8(
    private val items: List<*>,
    private val canEdit: Boolean,
    private val scenario: zv2,
) : xm1 {

    fun invoke(itemScope: ge2, index: Int, composer: kk0, changed: Int) {
        // Change flags for the scope and the index, used to skip the item when nothing changed.
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as co1).f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Index bits 32 or 16 are added only when the caller left mask 0x30 clear; for example,
        // changed=0 with co.d(index) false adds 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as co1).d(index)) 32 else 16)
        }
        val shouldRun = (dirty and 0x93) != 146
        val co = composer as co1
        if (co.R(dirty and 1, shouldRun)) {
            // Throws if the index is out of range or the item is not ScenarioData.
            val data = items[index] as ScenarioData
            co.Z(401220631)
            val enabled = canEdit
            val dataChanged = co.h(data)
            // Remembered click handler, recreated when the scenario changes.
            var onClick = co.O()
            if (dataChanged || onClick === jk0.a) {
                onClick = `PrepScreensKt$PlanScreen$4$1$8$1$1`(data, scenario)
                co.i0(onClick)
            }
            ScenarioCard(data, enabled, onClick as fm1, co, 0)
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
