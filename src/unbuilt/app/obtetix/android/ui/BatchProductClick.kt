/*
 * No-argument callback that passes its batch's product to onProduct, ignores that call's result
 * and always returns dq4.a.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.Batch

import unnamed.dq4
import unnamed.fm1
import unnamed.hm1

internal class BatchProductClick(

    val onProduct: hm1,

    val batch: Batch
) : fm1 {

    override fun invoke(): Any {
        this.onProduct.invoke(
            this.batch.product
        )
        return dq4.a
    }
}
