/*
 * Renders the token at the given index in items as a row. A weighted inner group shows its
 * creation and expiry times, followed by a button whose click handler is built from the token and
 * confirmDelegate. The handler is kept in the composer slot and rebuilt only when the token
 * changes, so an unchanged token keeps the same handler object across passes. Skipping the body
 * uses the same dirty-bit test as the login and session rows.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppToken
import app.obtetix.android.data.brDateTime
import unnamed.co1
import unnamed.dq4
import unnamed.f44
import unnamed.fc2
import unnamed.fm1
import unnamed.ge2
import unnamed.hp1
import unnamed.in2
import unnamed.j93
import unnamed.jk0
import unnamed.jt3
import unnamed.kk0
import unnamed.li4
import unnamed.mu2
import unnamed.ow1
import unnamed.pn2
import unnamed.qg0
import unnamed.qn2
import unnamed.rj0
import unnamed.uo4
import unnamed.wc2
import unnamed.wo4
import unnamed.wp2
import unnamed.xm1
import unnamed.zv2

/**
 * Linha de um token de acesso; o botão marca o token para confirmação.
 */
class AdminTokenItem(
    private val items: List<AppToken>,
    private val confirmDelegate: zv2,
) : xm1<ge2, Int, kk0, Int, dq4> {
    override fun invoke(scope: ge2, index: Int, composer: kk0, changed: Int): dq4 {
        var dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as co1).f(scope)) 4 else 2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as co1).d(index)) 32 else 16)
        }
        val c = composer as co1
        if (c.R(dirty and 1, (dirty and 0x93) != 146)) {
            val token = items[index]
            c.Z(-1445809289)
            val padded = qn2.V(f44.a, 0.0f, 4.0f, 1)
            // Linha externa
            val rowPolicy = jt3.a(wp2.a, hp1.i0, c, 48)
            val rowKey = c.T.hashCode()
            val rowLocals = c.l()
            val rowModifier = mu2.I(c, padded)
            c.c0()
            val factory = fc2.N0
            if (c.S) {
                c.k(factory)
            } else {
                c.l0()
            }
            val setMeasurePolicy = ow1.f0
            j93.m(c, setMeasurePolicy, rowPolicy)
            val setLocals = ow1.e0
            j93.m(c, setLocals, rowLocals)
            val setCompositeKey = ow1.g0
            j93.m(c, setCompositeKey, rowKey)
            j93.k(c)
            val setModifier = ow1.d0
            j93.m(c, setModifier, rowModifier)
            // Coluna com as datas, ocupando o espaço restante
            val weight = wc2(1.0f, true)
            val columnPolicy = qg0.a(wp2.c, hp1.k0, c, 0)
            val columnKey = c.T.hashCode()
            val columnLocals = c.l()
            val columnModifier = mu2.I(c, weight)
            c.c0()
            if (c.S) {
                c.k(factory)
            } else {
                c.l0()
            }
            j93.m(c, setMeasurePolicy, columnPolicy)
            j93.m(c, setLocals, columnLocals)
            // Unlike the outer row, the inner group's key goes through rj0.u instead of j93.m
            // followed by j93.k.
            rj0.u(columnKey, c, setCompositeKey, c)
            j93.m(c, setModifier, columnModifier)
            li4.b(
                "Entrou ${token.createdAt.brDateTime()}",
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, c, 0, 0, 262142,
            )
            li4.b(
                "Vale até ${token.expiresAt.brDateTime()}",
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (c.j(wo4.a) as uo4).l, c, 0, 0, 131070,
            )
            c.p(true)
            // Clique lembrado enquanto o token não muda
            val tokenChanged = c.h(token)
            var onClick = c.O()
            if (tokenChanged || onClick === jk0.a) {
                onClick = AdminTokenConfirm(token, confirmDelegate)
                c.i0(onClick)
            }
            // The button content comes from a shared lambda in ComposableSingletons$AdminScreensKt
            // and takes no token data, so every row gets the same content.
            pn2.e(
                onClick as fm1<*>, null, false, null, null, null, null,
                `ComposableSingletons$AdminScreensKt`.INSTANCE.`getLambda$2129495729$app`(),
                c, 805306368, 510,
            )
            c.p(true)
            in2.f(null, 0.0f, 0L, c, 0, 7)
            c.p(false)
        } else {
            c.U()
        }
        return dq4.a
    }
}
