/*
 * Draws the "+" or minus sign of a movement badge in the given colour; ProductMovementItem16
 * builds one per row from its incoming flag and tone colour.
 */
package app.obtetix.android.ui

import unnamed.co1
import unnamed.kk0
import unnamed.li4
import unnamed.os2
import unnamed.qn2
import unnamed.yj1

// Sign ("+" or minus) shown inside the coloured badge of a movement row.
internal class MovementSign(
    private val incoming: Boolean,
    private val color: Long,
) : (kk0, Int) -> Unit {
    override fun invoke(composer: kk0, changed: Int) {
        val co = composer as co1
        // (changed and 3) != 2 is false only when bit 1 is set and bit 0 is clear, e.g. changed =
        // 2; if R returns false, nothing is drawn and U runs instead.
        if (co.R(changed and 1, (changed and 3) != 2)) {
            val text = if (incoming) "+" else "−"
            li4.b(
                text,
                qn2.U(os2.b, 11.0f, 4.0f),
                color,
                0L,
                yj1.a0,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                co,
                1572912,
                0,
                262072
            )
            return
        }
        co.U()
    }
}
