/*
 * Renders the session at the given index in items as one group: the device name from its user
 * agent, then a styled line of address, country and last-seen time, then a trailing in2.f call. It
 * uses the same changed and dirty test as the login row, and when that test fails only c.U() runs.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AdminSession
import app.obtetix.android.data.brDateTime
import unnamed.aa4
import unnamed.co1
import unnamed.dq4
import unnamed.fc2
import unnamed.ge2
import unnamed.hp1
import unnamed.in2
import unnamed.j93
import unnamed.kk0
import unnamed.li4
import unnamed.mu2
import unnamed.os2
import unnamed.ow1
import unnamed.qg0
import unnamed.qn2
import unnamed.uo4
import unnamed.wo4
import unnamed.wp2
import unnamed.xm1

/**
 * Linha de uma sessão.
 */
class AdminSessionItem(
    private val items: List<AdminSession>,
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
            val session = items[index]
            c.Z(1745198690)
            val padded = qn2.V(os2.b, 0.0f, 4.0f, 1)
            val columnPolicy = qg0.a(wp2.c, hp1.k0, c, 0)
            val columnKey = c.T.hashCode()
            val columnLocals = c.l()
            val columnModifier = mu2.I(c, padded)
            c.c0()
            if (c.S) {
                c.k(fc2.N0)
            } else {
                c.l0()
            }
            j93.m(c, ow1.f0, columnPolicy)
            j93.m(c, ow1.e0, columnLocals)
            j93.m(c, ow1.g0, columnKey)
            j93.k(c)
            j93.m(c, ow1.d0, columnModifier)
            // The device line passes a null style and mask 262142, while the detail line passes
            // the wo4.a style and 131070; the two masks differ by 131072.
            li4.b(
                deviceName(session.userAgent),
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, c, 0, 0, 262142,
            )
            val ip = session.ip
            // A null ip prints "—". The country segment appears only when aa4.b0 is false for it,
            // and the last-seen time is formatted by brDateTime.
            li4.b(
                "${ip ?: "—"}${if (!aa4.b0(session.country)) " · ${session.country}" else ""} · visto ${session.lastSeen.brDateTime()}",
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (c.j(wo4.a) as uo4).l, c, 0, 0, 131070,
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
