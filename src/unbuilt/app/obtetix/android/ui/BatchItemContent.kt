/*
 * Draws one row of a batch list. For the batch at the given index it builds an optional actions
 * slot and passes it, with the product's unit, to LotCard. The actions slot is built only for a
 * user who can move or can edit. The untyped four-argument invoke casts its arguments, forwards
 * them to the typed one and returns dq4.a. Every field is fixed at construction and shared by all
 * rows, so rows differ only by index.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.Batch
import app.obtetix.android.data.Product
import unnamed.co1
import unnamed.dq4
import unnamed.ge2
import unnamed.hm1
import unnamed.kk0
import unnamed.o15
import unnamed.ri0
import unnamed.w74
import unnamed.xm1
import unnamed.zv2

internal class BatchItemContent(
    private val items: List<Batch>,
    private val product: Product,
    private val meDelegate: w74,
    private val onEditBatch: hm1,
    private val withdrawDelegate: zv2,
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
        // As with the scope bits, the index bits are set here only when the caller left both
        // clear; otherwise the caller's bits stand.
        if (changed and 0b00110000 == 0) {
            dirty = dirty or if ((composer as co1).d(index)) 0x20 else 0x10
        }
        // This is false only when dirty has 0x2, 0x10 and 0x80 set and 0x1 clear. For example,
        // changed = 0x80 with f and d both false gives dirty = 0x92, which masks to 0x92, so
        // false; changed = 0 gives 0x12, so true.
        val inputsChanged = dirty and 0b10010011 != 0b10010010
        val composerImpl = composer as co1
        if (composerImpl.R(dirty and 1, inputsChanged)) {
            // index must lie within items or this lookup throws.
            val batch = items[index]
            var ri: ri0? = null
            composerImpl.Z(436648673)
            val unit = product.unit
            val me = productDetailMe(meDelegate)
            // Batch actions are only offered to users who may move or edit stock.
            if (me == null || !me.canMove) {
                // productDetailMe is called again here, so a user who cannot move but can edit
                // still gets the same BatchActions as a mover.
                val me2 = productDetailMe(meDelegate)
                if (me2 == null || !me2.canEdit) {
                    composerImpl.Z(437249265)
                    composerImpl.p(false)
                } else {
                    composerImpl.Z(436721367)
                    ri = o15.F(
                        -302124973,
                        BatchActions(onEditBatch, batch, meDelegate, withdrawDelegate),
                        composerImpl,
                    )
                    composerImpl.p(false)
                }
            } else {
                composerImpl.Z(436721367)
                ri = o15.F(
                    -302124973,
                    BatchActions(onEditBatch, batch, meDelegate, withdrawDelegate),
                    composerImpl,
                )
                composerImpl.p(false)
            }
            // When neither permission holds, ri is still null and LotCard gets no actions.
            LotCard(batch, unit, ri, composerImpl, Batch.`$stable`)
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
