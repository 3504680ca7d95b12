/*
 * Draws one movement-history row for the item at index. It picks a tone colour from the movement's
 * type and quantity sign. It then builds, through composer calls, a row node holding a tinted
 * badge with MovementSign and a column node with a summary line and a details line. The tone feeds
 * both the badge tint and the sign colour. Row and column are set up with the same call sequence,
 * and the three p calls at the end close them in reverse order of opening.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.Movement
import app.obtetix.android.data.Product
import app.obtetix.android.data.brDateTime
import app.obtetix.android.data.qty
import java.math.BigDecimal

import unnamed.aa4
import unnamed.bg0
import unnamed.cj4
import unnamed.co1
import unnamed.dt3
import unnamed.f44
import unnamed.fc2
import unnamed.ga4
import unnamed.ge2
import unnamed.gg0
import unnamed.hj0
import unnamed.hp1
import unnamed.j52
import unnamed.j93
import unnamed.jg0
import unnamed.jt3
import unnamed.kk0
import unnamed.kt3
import unnamed.li4
import unnamed.mc4
import unnamed.mu2
import unnamed.o15
import unnamed.os2
import unnamed.ow1
import unnamed.qg0
import unnamed.qn2
import unnamed.r42
import unnamed.rj0
import unnamed.rs2
import unnamed.sb3
import unnamed.sg0
import unnamed.su
import unnamed.uf0
import unnamed.uo4
import unnamed.wo4
import unnamed.wp2
import unnamed.yj1

// One row of the movement history: coloured sign badge followed by label and details.
class ProductMovementItem16(
    private val items: List<Movement>,
    private val product: Product,
) : (ge2, Int, kk0, Int) -> Unit {
    override fun invoke(
        scope: ge2,
        index: Int,
        composer: kk0,
        changed: Int,
    ) {
        // When bits 1–2 of changed are clear, f(scope) adds 4 or 2; e.g. changed = 0 with f false
        // gives dirty = 2.
        var dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as co1).f(scope)) 4 else 2)
        } else {
            changed
        }
        // Likewise d(index) adds 32 or 16 when bits 4–5 are clear, so the example becomes 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as co1).d(index)) 32 else 16
        }
        val co = composer as co1
        // (dirty and 0x93) != 146 is false only with bits 1, 4 and 7 set and bit 0 clear; for 18
        // it gives 18, so the argument is true.
        if (co.R(dirty and 1, (dirty and 0x93) != 146)) {
            val mv = items[index]
            co.Z(953700023)
            val quantity: BigDecimal? = ga4.A(mv.quantity)
            // A null parse result or a zero quantity counts as not incoming, so MovementSign shows
            // the minus.
            val incoming = (quantity?.signum() ?: 0) > 0
            val toneColor: Long
            // "descarte" is checked first, so it takes Danger even with a positive quantity, while
            // the sign still shows "+".
            if (mv.type == "descarte") {
                co.Z(-800516658)
                co.p(false)
                toneColor = Danger
            } else if (incoming) {
                co.Z(-800516022)
                co.p(false)
                toneColor = Ok
            } else {
                co.Z(-800514792)
                toneColor = (co.j(jg0.a) as gg0).s
                co.p(false)
            }

            // Row layout node
            val rowModifier: rs2 = qn2.V(f44.a, 0.0f, 6.0f, 1)
            val rowAlignment: su = hp1.i0
            val rowPolicy: kt3 = jt3.a(wp2.a, rowAlignment, co, 48)
            val rowHash = co.T.hashCode()
            val rowLocals: sb3 = co.l()
            val rowMaterialized: rs2 = mu2.I(co, rowModifier)
            co.c0()
            // The column reuses this factory and the four setter values below.
            val nodeFactory: r42 = fc2.N0
            if (co.S) {
                co.k(nodeFactory)
            } else {
                co.l0()
            }
            val setMeasurePolicy: hj0 = ow1.f0
            j93.m(co, setMeasurePolicy, rowPolicy)
            val setLocals: hj0 = ow1.e0
            j93.m(co, setLocals, rowLocals)
            val setHash: hj0 = ow1.g0
            j93.m(co, setHash, rowHash)
            j93.k(co)
            val setModifier: hj0 = ow1.d0
            j93.m(co, setModifier, rowMaterialized)

            val badgeColor = bg0.b(toneColor, 0.15f)
            mc4.a(
                null,
                dt3.a,
                badgeColor,
                0L,
                0.0f,
                null,
                o15.F(-1946461433, MovementSign(incoming, toneColor), co),
                co,
                12582912,
                121
            )

            // Column layout node
            val columnModifier: rs2 = qn2.X(os2.b, 12.0f, 0.0f, 0.0f, 0.0f, 14)
            val columnPolicy: sg0 = qg0.a(wp2.c, hp1.k0, co, 0)
            val columnHash = co.T.hashCode()
            val columnLocals: sb3 = co.l()
            val columnMaterialized: rs2 = mu2.I(co, columnModifier)
            co.c0()
            if (co.S) {
                co.k(nodeFactory)
            } else {
                co.l0()
            }
            j93.m(co, setMeasurePolicy, columnPolicy)
            j93.m(co, setLocals, columnLocals)
            // Unlike the row, the column sets its hash through rj0.u and makes no j93.k call.
            rj0.u(columnHash, co, setHash, co)
            j93.m(co, setModifier, columnMaterialized)

            // Types missing from MOVEMENT_LABELS show their raw type string.
            val label = MOVEMENT_LABELS[mv.type]
            li4.b(
                (label ?: mv.type) + " · " + qty(aa4.j0(mv.quantity, "-")) + " " + product.unit,
                null,
                0L,
                0L,
                yj1.Z,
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
                1572864,
                0,
                262078
            )
            // Date-time, user name and reason are joined with " · ", skipping any part for which
            // aa4.b0 returns true.
            val parts = j52.J(arrayOf(brDateTime(mv.createdAt), mv.username, mv.reason))
            val nonBlankParts = ArrayList<Any?>()
            for (part in parts) {
                // Each part is cast to String, so j52.J must return only Strings here.
                if (!aa4.b0(part as String)) {
                    nonBlankParts.add(part)
                }
            }
            val details = uf0.w0(nonBlankParts, " · ", null, null, null, 62)
            val detailsStyle: cj4 = (co.j(wo4.a) as uo4).l
            // The details line uses the same colour lookup as the neutral tone branch.
            li4.b(
                details,
                null,
                (co.j(jg0.a) as gg0).s,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                detailsStyle,
                co,
                0,
                0,
                131066
            )
            // These close the column, the row and the Z block opened after reading the item, in
            // that order.
            co.p(true)
            co.p(true)
            co.p(false)
            return
        }
        // When R returns false, nothing of the row is emitted.
        co.U()
    }
}
