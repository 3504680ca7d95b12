/*
 * Renders one movement row: items[index] is read as a Movement, a MovementClickAction bound to
 * onProduct is built or reused, and both it and a MovementCardContent body go to mn1.b. The body
 * shows the product name beside a type badge whose text and color depend on the type, then a
 * quantity line, then a details line of date, user and either route or reason. Both classes do
 * their work only when co.R accepts the changed bits and call co.U() otherwise. The untyped invoke
 * overloads unbox their arguments and forward to the typed ones.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.Movement
import app.obtetix.android.data.brDateTime
import app.obtetix.android.data.qty
import unnamed.aa4
import unnamed.co1
import unnamed.dq4
import unnamed.f44
import unnamed.fc2
import unnamed.fm1
import unnamed.ge2
import unnamed.gg0
import unnamed.hm1
import unnamed.hp1
import unnamed.j52
import unnamed.j93
import unnamed.jg0
import unnamed.jk0
import unnamed.jt3
import unnamed.kb1
import unnamed.kk0
import unnamed.li4
import unnamed.mn1
import unnamed.mu2
import unnamed.o15
import unnamed.os2
import unnamed.ow1
import unnamed.qg0
import unnamed.qn2
import unnamed.rj0
import unnamed.tg0
import unnamed.uf0
import unnamed.uo4
import unnamed.vm
import unnamed.wc2
import unnamed.wm1
import unnamed.wo4
import unnamed.wp2
import unnamed.xm1
import unnamed.yj1

// List item of the movements screen: a clickable card that opens the movement's product.
class MovementsItemContent(
    private val items: List<*>,
    private val onProduct: hm1
) : xm1 {
    fun invoke(
        composable: ge2,
        index: Int,
        composer: kk0,
        changed: Int
    ) {
        // When bits 0x6 of changed are clear, 4 or 2 is ORed in from co.f(composable); for
        // example, changed 0 with co.f false gives 2.
        var dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as co1).f(composable)) 4 else 2)
        } else {
            changed
        }
        // Likewise 32 or 16 comes from co.d(index); with both calls false, dirty ends at 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as co1).d(index)) 32 else 16)
        }
        // This is false only when bits 0x80, 0x10 and 0x2 are set and 0x1 is clear; dirty 18 masks
        // to 18, so it stays true.
        val shouldRun = (dirty and 0x93) != 146
        val co = composer as co1
        if (co.R(dirty and 1, shouldRun)) {
            // An index outside items throws IndexOutOfBoundsException, and a non-Movement element
            // throws ClassCastException.
            val item = items[index] as Movement
            co.Z(-1289732457)
            // The non-short-circuit or runs both co.h and co.f on every pass.
            val inputsChanged = co.h(item) or co.f(onProduct)
            var openProduct = co.O()
            // A new MovementClickAction goes to co.i0 only when a check reported true or co.O
            // returned jk0.a itself; otherwise the earlier object is reused.
            if (inputsChanged || openProduct === jk0.a) {
                openProduct = MovementClickAction(item, onProduct)
                co.i0(openProduct)
            }
            // Unlike the click action, the card body is rebuilt as a new MovementCardContent on
            // every run.
            mn1.b(
                openProduct as fm1,
                qn2.V(f44.a, 0.0f, 4.0f, 1),
                false,
                null,
                null,
                null,
                o15.F(1607809390, MovementCardContent(item), co),
                co,
                100663344,
                252
            )
            // Every co.Z call in this file is followed by co.p(false) on its branch.
            co.p(false)
            return
        }
        co.U()
    }

    override fun invoke(object1: Any?, object2: Any?, object3: Any?, object4: Any?): Any? {
        invoke(object1 as ge2, (object2 as Number).toInt(), object3 as kk0, (object4 as Number).toInt())
        return dq4.a
    }
}

// Card body: product name with a type badge, quantities, and a details line.
internal class MovementCardContent(
    private val movement: Movement
) : wm1 {
    fun invoke(scope: tg0, composer: kk0, changed: Int) {
        // This is false only with bit 0x10 set and 0x1 clear, so changed 16 gives false while 0 or
        // 17 give true.
        val shouldRun = (changed and 0x11) != 16
        val co = composer as co1
        if (co.R(changed and 1, shouldRun)) {
            val modifier = os2.b
            val paddedModifier = qn2.T(modifier, 12.0f)
            val borderStroke = vm(2.0f, true, kb1(1.toByte()))
            val columnPolicy = qg0.a(borderStroke, hp1.k0, co, 6)
            val columnHash = co.T.hashCode()
            val columnLocals = co.l()
            val columnModifier = mu2.I(co, paddedModifier)
            // Both blocks keep one order: co.c0, then co.k(nodeFactory) when co.S is true or co.l0
            // otherwise, then the ow1 setters applied through j93.
            co.c0()
            val inserting = co.S
            val nodeFactory = fc2.N0
            if (inserting) {
                co.k(nodeFactory)
            } else {
                co.l0()
            }
            val setPolicy = ow1.f0
            j93.m(co, setPolicy, columnPolicy)
            val setLocals = ow1.e0
            j93.m(co, setLocals, columnLocals)
            val setHash = ow1.g0
            j93.m(co, setHash, columnHash)
            j93.k(co)
            val setModifier = ow1.d0
            j93.m(co, setModifier, columnModifier)

            val verticalAlignment = hp1.i0
            val rowPolicy = jt3.a(wp2.a, verticalAlignment, co, 48)
            val rowHash = co.T.hashCode()
            val rowLocals = co.l()
            val rowModifier = mu2.I(co, modifier)
            co.c0()
            if (co.S) {
                co.k(nodeFactory)
            } else {
                co.l0()
            }
            j93.m(co, setPolicy, rowPolicy)
            j93.m(co, setLocals, rowLocals)
            rj0.u(rowHash, co, setHash, co)
            j93.m(co, setModifier, rowModifier)
            li4.b(
                movement.productName,
                wc2(1.0f, true),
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
                262076
            )
            val typeLabel = movement.typeLabel
            // When aa4.b0 reports true for typeLabel, the raw type string is shown instead.
            val badgeText = if (aa4.b0(typeLabel)) movement.type else typeLabel
            val type = movement.type
            val badgeColor: Long
            // The match is exact and case-sensitive: "entrada" uses ok, "descarte" uses danger,
            // and anything else, such as "Entrada" or "transferencia", reads field s from
            // co.j(jg0.a).
            if (type == "entrada") {
                co.Z(495335222)
                co.p(false)
                badgeColor = ok
            } else if (type == "descarte") {
                co.Z(495335802)
                co.p(false)
                badgeColor = danger
            } else {
                co.Z(495337156)
                badgeColor = (co.j(jg0.a) as gg0).s
                co.p(false)
            }
            `Badge-iJQMabo`(badgeText, badgeColor, co, 0, 0)
            // This matches the second co.c0, and the last co.p(true) matches the first, so the
            // texts below follow the row.
            co.p(true)
            // The lot suffix is added only when aa4.b0 reports false for lotNumber; lotNumber "L7"
            // adds " · lote L7".
            li4.b(
                "${qty(movement.quantity)} · saldo do lote ${qty(movement.balanceAfter)}${
                    if (!aa4.b0(movement.lotNumber)) " · lote ${movement.lotNumber}" else ""
                }",
                null,
                0L,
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
                null,
                co,
                0,
                0,
                262142
            )
            // Null location names become "—", so a null origin with destination "B" gives "— → B";
            // other types use reason, which may be null.
            val details: String? =
                if (movement.type == "transferencia") {
                    "${movement.fromLocationName ?: "—"} → ${movement.toLocationName ?: "—"}"
                } else {
                    movement.reason
                }
            val iterable = j52.J(
                arrayOf(
                    brDateTime(movement.createdAt),
                    movement.username,
                    details
                )
            ) as Iterable<*>
            // Keep only the non-blank parts of the details line.
            val parts = ArrayList<Any?>()
            // The String? cast lets a null details value reach aa4.b0 instead of failing.
            for (part in iterable) {
                if (!aa4.b0(part as String?)) {
                    parts.add(part)
                }
            }
            li4.b(
                uf0.w0(parts, " · ", null, null, null, 62),
                null,
                0L,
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
                (co.j(wo4.a) as uo4).l,
                co,
                0,
                0,
                131070
            )
            co.p(true)
            return
        }
        co.U()
    }

    override fun invoke(object1: Any?, object2: Any?, object3: Any?): Any? {
        invoke(object1 as tg0, object2 as kk0, (object3 as Number).toInt())
        return dq4.a
    }
}
