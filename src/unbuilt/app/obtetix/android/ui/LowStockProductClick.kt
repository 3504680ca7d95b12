/*
 * No-argument callback that passes its LowStock's id to onProduct and always returns dq4.a,
 * discarding that call's result.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.LowStock

import unnamed.dq4
import unnamed.fm1
import unnamed.hm1

internal class LowStockProductClick(

    val onProduct: hm1,

    val stock: LowStock
) : fm1 {

    override fun invoke(): Any {
        this.onProduct.invoke(
            this.stock.id
        )
        return dq4.a
    }
}
