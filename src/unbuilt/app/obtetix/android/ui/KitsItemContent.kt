/*
 * Builds the row for one kit of a list from its position. It reads items[index], takes a status
 * from kit.status(today()) and emits a card through mn1.c whose click calls onKit with that kit's
 * id. Inside the card, the lambda given to o15.F writes up to three text lines: the type icon and
 * name, a packed-of-total summary coloured by status, and a location line. The location line is
 * written only when aa4.b0 returns false for the location. At both the row and the card-content
 * level, a co.R or content.R call decides whether that content runs or U() is called instead.
 */
package app.obtetix.android.ui

import app.obtetix.domain.KitView
import unnamed.aa4
import unnamed.co1
import unnamed.f44
import unnamed.fc2
import unnamed.ge2
import unnamed.gg0
import unnamed.hp1
import unnamed.in2
import unnamed.j93
import unnamed.jg0
import unnamed.jk0
import unnamed.kk0
import unnamed.li4
import unnamed.mn1
import unnamed.mu2
import unnamed.o15
import unnamed.os2
import unnamed.ow1
import unnamed.qg0
import unnamed.qn2
import unnamed.tg0
import unnamed.uo4
import unnamed.wo4
import unnamed.wp2

class KitsItemContent(
    private val items: List<KitView>,
    private val onKit: (String) -> Unit,
) : Function4<ge2, Int, kk0, Int, Unit> {
    override fun invoke(
        itemScope: ge2,
        index: Int,
        composer: kk0,
        changed: Int,
    ) {
        // dirty starts as changed and only gains bits. When changed has neither bit 2 nor bit 4
        // set, co1.f(itemScope) adds 4 or 2. For example, changed = 0 with f returning false gives
        // dirty = 2.
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = (if ((composer as co1).f(itemScope)) 4 else 2) or changed
        }
        // Bits 16 and 32 come from co1.d(index) in the same way. Continuing the example, a false d
        // gives dirty = 2 or 16 = 18.
        if (changed and 48 == 0) {
            dirty = dirty or if ((composer as co1).d(index)) 32 else 16
        }
        val co = composer as co1
        // In the example, 18 and 147 is 18, which is not 146, so the second argument is true. It
        // can be false only if changed already carries bit 128, because this method adds no bit
        // above 32.
        if (co.R(dirty and 1, (dirty and 147) != 146)) {
            // index must lie inside items, because List.get throws for any position outside it.
            val kit = items[index]
            co.Z(1167742240)
            val status = kit.status(today())
            val cardModifier = f44.a
            // On Booleans, or evaluates both sides, so co.f(onKit) and co.h(kit) both run on every
            // pass, even when the first is already true.
            val inputsChanged = co.f(onKit) or co.h(kit)
            // The value from co.O() is kept unless an input changed or it is jk0.a. Only in those
            // cases is a new KitClickAction built and handed to co.i0.
            var onClick = co.O()
            if (inputsChanged || onClick === jk0.a) {
                onClick = KitClickAction(onKit, kit)
                co.i0(onClick)
            }
            // The cast to () -> Unit succeeds for a KitClickAction, since it implements
            // Function0<Unit>.
            mn1.c(
                mn1.m(cardModifier, false, null, onClick as () -> Unit, 15),
                null,
                null,
                null,
                null,
                o15.F(
                    1614496946,
                    { _: tg0, contentComposer: kk0, contentChanged: Int ->
                        val content = contentComposer as co1
                        // The content lambda repeats the gate with its own bits. contentChanged
                        // and 17 equal to 16 makes the second argument false, while contentChanged
                        // = 0 gives 0 and lets the layout run.
                        if (content.R(contentChanged and 1, (contentChanged and 17) != 16)) {
                            val modifier = qn2.T(os2.b, 16.0f)
                            val measurePolicy = qg0.a(wp2.c, hp1.k0, content, 0)
                            val compoundKey = content.T.hashCode()
                            val localMap = content.l()
                            val materialized = mu2.I(content, modifier)
                            // The four values computed above reach j93.m only after content.c0()
                            // and one of k(fc2.N0) or l0(), chosen by content.S. j93.k runs
                            // between the compoundKey and materialized calls.
                            content.c0()
                            if (content.S) {
                                content.k(fc2.N0)
                            } else {
                                content.l0()
                            }
                            j93.m(content, ow1.f0, measurePolicy)
                            j93.m(content, ow1.e0, localMap)
                            j93.m(content, ow1.g0, compoundKey)
                            j93.k(content)
                            j93.m(content, ow1.d0, materialized)
                            // Joins the type icon and kit name with a single space. The style is
                            // field h of the uo4 read through content.j(wo4.a).
                            val title = "${kit.type.icon} ${kit.data.name}"
                            val typography = wo4.a
                            li4.b(
                                title,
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
                                (content.j(typography) as uo4).h,
                                content,
                                0,
                                0,
                                131070
                            )
                            // For example, 3 packed of 5 gives "3 de 5 itens · " followed by
                            // kitStatus(kit). The colour below comes separately from status.
                            val s2 = "${kit.packed} de ${kit.total} itens \u00b7 ${kitStatus(kit)}"
                            val summaryStyle = (content.j(typography) as uo4).l
                            // Green when the kit is fine, theme error color when expired, red otherwise
                            val color = if (status == "ok") {
                                // Each colour branch calls content.Z with its own number and then
                                // content.p(false). The error branch reads the theme colour
                                // between those two calls.
                                content.Z(-1972349683)
                                content.p(false)
                                in2.d(4283215696L)
                            } else if (status == "vencido") {
                                content.Z(-1972347455)
                                val errorColor = (content.j(jg0.a) as gg0).w
                                content.p(false)
                                errorColor
                            } else {
                                // Any other status lands here, including one that differs from
                                // "ok" or "vencido" only in case.
                                content.Z(-1972347091)
                                content.p(false)
                                in2.d(4292911152L)
                            }
                            li4.b(
                                s2,
                                null,
                                color,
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
                                summaryStyle,
                                content,
                                0,
                                0,
                                131066
                            )
                            // Both branches of this check call content.Z with different numbers,
                            // and the single content.p(false) after the if/else follows whichever
                            // branch ran.
                            if (!aa4.b0(kit.data.location)) {
                                content.Z(-1972344820)
                                li4.b(
                                    "Fica em: ${kit.data.location}",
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
                                    (content.j(typography) as uo4).o,
                                    content,
                                    0,
                                    0,
                                    131070
                                )
                            } else {
                                // This branch runs when aa4.b0 returns true for the location, and
                                // it writes no text.
                                content.Z(-1013070394)
                            }
                            content.p(false)
                            // content.p(true) is the last call on the path approved by content.R.
                            content.p(true)
                        } else {
                            // When content.R returns false, none of the layout or text calls run.
                            content.U()
                        }
                    },
                    co,
                ),
                co,
                196608,
                30
            )
            // This co.p(false) follows the co.Z(1167742240) made right after the kit was read.
            co.p(false)
            return
        }
        // On this path items is never read, so an index outside items causes no error here.
        co.U()
    }
}
