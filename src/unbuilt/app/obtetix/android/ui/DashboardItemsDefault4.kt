/*
 * Renders element index of items as a BatchCard whose click hands that batch's product to
 * onProductInlined. The typed invoke derives dirty bits from changed, scope and index. When R
 * accepts them, it reads the Batch, reuses or rebuilds the remembered BatchProductClick, and
 * passes it to BatchCard with an empty string and true. Otherwise only U is called.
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

class BatchesPreviewRoute2(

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
        // Index bits are filled only if changed lacks 0x30, e.g. changed 6 with d true gives dirty
        // 6 | 32 = 38.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as co1).d(index)) 32 else 16)
        }
        val skipCheck = (dirty and 0x93) != 146
        val composerImpl = composer as co1
        if (composerImpl.R(dirty and 1, skipCheck)) {
            // Throws ClassCastException if the element is not a Batch.
            val batch = items.get(
                index
            ) as Batch
            composerImpl.Z(1203318758)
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
