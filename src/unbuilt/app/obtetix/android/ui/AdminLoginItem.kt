/*
 * Renders the login at the given index in items. An outer group holds a row with a status badge
 * and the method and time, then a line with address, country and device. The changed bits and the
 * composer's answers for scope and index decide whether this body runs or only c.U() is called.
 * The result is always dq4.a.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AdminLogin
import app.obtetix.android.data.brDateTime
import unnamed.aa4
import unnamed.co1
import unnamed.dq4
import unnamed.fc2
import unnamed.ge2
import unnamed.hp1
import unnamed.in2
import unnamed.j93
import unnamed.jt3
import unnamed.kk0
import unnamed.li4
import unnamed.mu2
import unnamed.os2
import unnamed.ow1
import unnamed.qg0
import unnamed.qn2
import unnamed.rj0
import unnamed.uo4
import unnamed.wo4
import unnamed.wp2
import unnamed.xm1

/**
 * Linha de um log de entrada.
 */
class AdminLoginItem(
    private val items: List<AdminLogin>,
) : xm1<ge2, Int, kk0, Int, dq4> {
    override fun invoke(scope: ge2, index: Int, composer: kk0, changed: Int): dq4 {
        // Bits 6 and 0x30 of changed are filled in only when they are zero. For example, changed 0
        // with f true and d false gives dirty 4 or 16 = 20; 20 and 0x93 is 16, not 146, so R gets
        // true as its second argument.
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
            val login = items[index]
            c.Z(-666932778)
            val base = os2.b
            val padded = qn2.V(base, 0.0f, 4.0f, 1)
            // Coluna externa
            val columnPolicy = qg0.a(wp2.c, hp1.k0, c, 0)
            val columnKey = c.T.hashCode()
            val columnLocals = c.l()
            val columnModifier = mu2.I(c, padded)
            c.c0()
            val factory = fc2.N0
            if (c.S) {
                c.k(factory)
            } else {
                c.l0()
            }
            val setMeasurePolicy = ow1.f0
            j93.m(c, setMeasurePolicy, columnPolicy)
            val setLocals = ow1.e0
            j93.m(c, setLocals, columnLocals)
            val setCompositeKey = ow1.g0
            j93.m(c, setCompositeKey, columnKey)
            j93.k(c)
            val setModifier = ow1.d0
            j93.m(c, setModifier, columnModifier)
            // Linha com o selo e o método
            val rowPolicy = jt3.a(wp2.a, hp1.i0, c, 48)
            val rowKey = c.T.hashCode()
            val rowLocals = c.l()
            val rowModifier = mu2.I(c, base)
            c.c0()
            if (c.S) {
                c.k(factory)
            } else {
                c.l0()
            }
            j93.m(c, setMeasurePolicy, rowPolicy)
            j93.m(c, setLocals, rowLocals)
            rj0.u(rowKey, c, setCompositeKey, c)
            j93.m(c, setModifier, rowModifier)
            var reason = login.reason
            // When aa4.b0 reports true for the reason, the badge text falls back to "ok" or
            // "falhou" according to login.ok. The badge colour follows login.ok in every case.
            if (aa4.b0(reason)) {
                reason = if (login.ok) "ok" else "falhou"
            }
            Badge_iJQMabo(reason, if (login.ok) ok else danger, c, 0, 0)
            val style = wo4.a
            li4.b(
                "  ${login.method} · ${login.at.brDateTime()}",
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (c.j(style) as uo4).l, c, 0, 0, 131070,
            )
            c.p(true)
            val ip = login.ip
            // A null ip prints "—". The country part and its " · " separator are added only when
            // aa4.b0 reports false for the country, so a null ip with country "BR" reads "— · BR ·
            // " followed by the device name.
            li4.b(
                "${ip ?: "—"}${if (!aa4.b0(login.country)) " · ${login.country}" else ""} · ${deviceName(login.userAgent)}",
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (c.j(style) as uo4).l, c, 0, 0, 131070,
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
