/*
 * Draws one row of an AnvisaMatch list with MatchCard, passing the overview's canReview flag and
 * two actions. MatchNoOpAction is handed to i0 only when O returns jk0.a and is read back
 * otherwise. MatchDetailsAction captures scope, container, id and all nine delegates. It is
 * rebuilt and passed to i0 when h(scope), h(container) or f(id) returns true, or when O returns
 * jk0.a; otherwise the earlier object is reused. The untyped invoke casts its arguments, forwards
 * them and returns dq4.a.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AnvisaMatch
import app.obtetix.android.data.AnvisaOverview
import app.obtetix.android.data.AppContainer
import unnamed.co1
import unnamed.dq4
import unnamed.ge2
import unnamed.hm1
import unnamed.jk0
import unnamed.kk0
import unnamed.kq0
import unnamed.vm1
import unnamed.xm1
import unnamed.zv2

internal class MatchItemContent(
    private val items: List<AnvisaMatch>,
    private val overview: AnvisaOverview,
    private val scope: kq0,
    private val container: AppContainer,
    private val id: String,
    private val loadingDelegate: zv2,
    private val productDelegate: zv2,
    private val batchesDelegate: zv2,
    private val movementsDelegate: zv2,
    private val errorDelegate: zv2,
    private val recipesDelegate: zv2,
    private val anvisaDelegate: zv2,
    private val showDetailsDelegate: zv2,
    private val detailsDelegate: zv2,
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
        // changed = 0x80 with f and d false gives dirty = 0x92.
        val inputsChanged = dirty and 0b10010011 != 0b10010010
        val composerImpl = composer as co1
        if (composerImpl.R(dirty and 1, inputsChanged)) {
            // index must lie within items, or this throws.
            val match = items[index]
            composerImpl.Z(1206100956)
            // canReview comes from the shared overview, so every row shows the same flag.
            val canReview = overview.canReview
            var remembered = composerImpl.O()
            // A new object is stored only when O returns jk0.a. MatchNoOpAction is a single
            // object, so every row ends up with the same instance.
            if (remembered == jk0.a) {
                remembered = MatchNoOpAction
                composerImpl.i0(remembered)
            }
            val noOpAction = remembered as hm1
            // Recreate the details action whenever one of its captured values changes.
            val dependenciesChanged = composerImpl.h(scope) or composerImpl.h(container) or composerImpl.f(id)
            var detailsAction = composerImpl.O()
            // Both branches call MatchCard with the same arguments. The else branch first builds a
            // new MatchDetailsAction and passes it to i0.
            if (!dependenciesChanged && detailsAction != jk0.a) {
                MatchCard(
                    match,
                    canReview,
                    noOpAction,
                    detailsAction as vm1,
                    composerImpl,
                    AnvisaMatch.`$stable` or 384,
                )
                composerImpl.p(false)
            } else {
                detailsAction = MatchDetailsAction(
                    scope,
                    container,
                    loadingDelegate,
                    id,
                    productDelegate,
                    batchesDelegate,
                    movementsDelegate,
                    errorDelegate,
                    recipesDelegate,
                    anvisaDelegate,
                    showDetailsDelegate,
                    detailsDelegate,
                )
                composerImpl.i0(detailsAction)
                MatchCard(
                    match,
                    canReview,
                    noOpAction,
                    detailsAction as vm1,
                    composerImpl,
                    AnvisaMatch.`$stable` or 384,
                )
                composerImpl.p(false)
            }
        } else {
            composerImpl.U()
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        invoke(p1 as ge2, (p2 as Number).toInt(), p3 as kk0, (p4 as Number).toInt())
        return dq4.a
    }
}
