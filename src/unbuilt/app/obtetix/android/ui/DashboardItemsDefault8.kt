/*
 * Emits the Batch stored at index in items as a BatchCard, with a remembered BatchProductClick
 * that forwards that batch's product to onProductInlined. It matches BatchesPreviewRoute2 apart
 * from the number given to Z. The generic four-argument invoke casts p1 to p4 and delegates,
 * always returning dq4.a.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.Batch

import unnamed.co1
import unnamed.dq4
import unnamed.fm1
import unnamed.ge2
import unnamed.hm1
import unnamed.jk0
import unnamed.kk0
import unnamed.xm1

class BatchesPreviewRoute3(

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
        if ((changed and 6) == 0) {
            dirty = (if ((composer as co1).f(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as co1).d(index)) 32 else 16)
        }
        // skipCheck is false only for a masked dirty of 0x92, e.g. changed 0x80 with f and d both
        // false gives 0x80 | 2 | 16.
        val skipCheck = (dirty and 0x93) != 146
        val composerImpl = composer as co1
        if (composerImpl.R(dirty and 1, skipCheck)) {
            // The element must be a Batch; any other type throws ClassCastException.
            val batch = items.get(
                index
            ) as Batch
            composerImpl.Z(-1455218924)
            // Reuses the remembered click handler unless its inputs changed
            val invalid = composerImpl.f(onProductInlined) or composerImpl.h(batch)
            var onClick = composerImpl.O()
            if (invalid || onClick === jk0.a) {
                onClick = BatchProductClick(onProductInlined, batch)
                composerImpl.i0(onClick)
            }
            BatchCard(
                batch,
                "",
                true,
                onClick as fm1,
                null,
                composerImpl,
                Batch.`$stable` or 0x1b0,
                16
            )
            composerImpl.p(false)
            return
        }
        // Runs when R rejects the bits, so BatchCard is not called on this pass.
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
