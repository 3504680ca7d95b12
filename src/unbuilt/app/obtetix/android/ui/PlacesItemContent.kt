/*
 * Draws one entry of a places list. The outer invoke takes an item index, casts the item at that
 * index to PlaceView and passes a content lambda to mn1.c. That inner lambda lays out a title row,
 * three or four text lines and a button row. Both levels first fold argument bits into a flag word
 * and return early after calling U when R returns false. Text comes from the PlaceView, its
 * PlaceKind and the MyLocation held in me. Click handlers are kept through composer.O and i0 and
 * rebuilt only when a check asks for it.
 */
package app.obtetix.android.ui

import android.content.Context
import app.obtetix.domain.Coordinates
import app.obtetix.domain.PlaceKind
import app.obtetix.domain.PlaceView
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
import unnamed.pn2
import unnamed.qg0
import unnamed.qn2
import unnamed.rj0
import unnamed.tg0
import unnamed.uo4
import unnamed.vm
import unnamed.wc2
import unnamed.wm1
import unnamed.wo4
import unnamed.wp2
import unnamed.xm1
import unnamed.yj1
import unnamed.yp0

/**
 * Item content of the places list: renders the place at the given index as a card.
 */
class PlacesItemContent(
  private val items: List<*>,
  private val me: MyLocation,
  private val context: Context,
  private val canEdit: Boolean,
  private val onEdit: hm1,
) : xm1 {
  // A card shows the title, the distance, kind and address, notes, coordinates and the action buttons.
  fun invoke(ge: ge2, i: Int, kk: kk0, i1: Int) {
    // i2 starts as i1 and gains bits. When i1 has neither 2 nor 4 set, 4 is added if kk.f(ge) is
    // true, else 2. When it has neither 16 nor 32 set, 32 is added if kk.d(i) is true, else 16.
    // Example: i1 = 0, f true and d false give i2 = 20.
    var i2 = i1
    if ((i1 and 6) == 0) {
      i2 = i1 or if ((kk as co1).f(ge)) 4 else 2
    }

    if ((i1 and 48) == 0) {
      i2 = i2 or if ((kk as co1).d(i)) 32 else 16
    }

    val obj = kk as co1
    // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is clear, so
    // that the mask 147 yields 146. For i2 = 20 the masked value is 16, so it is true. A false
    // result from R ends the call after U, with no card drawn.
    if (!obj.R(i2 and 1, (i2 and 147) != 146)) {
      obj.U()

      return
    }

    // Any item that is not a PlaceView makes this cast throw ClassCastException, and i must be a
    // valid index into items.
    val p = items.get(i) as PlaceView
    obj.Z(1403893312)
    // kind supplies both the icon in the title and the label in the kind-and-address line.
    val kind = PlaceKind.of(p.data.kind)

    mn1.c(
      f44.a,
      null,
      null,
      null,
      null,
      o15.F(
        1480456204,
        object : wm1 {
          fun invoke(scope: tg0, kk: kk0, i: Int) {
            val composer = kk as co1
            // Same early exit as the outer invoke, here with mask 17: the second argument to R is
            // false only when bit 16 is set and bit 1 is clear, e.g. i = 16.
            if (!composer.R(i and 1, (i and 17) != 16)) {
              composer.U()

              return
            }

            // b is the base modifier that both rows below reuse, and rs is built from b and 16f
            // for the column. The f0, e0, g0, d0 and r values taken here are also reused by both
            // rows.
            val b = os2.b
            val rs = qn2.T(b, 16f)
            val column = vm(4f, true, kb1(1.toByte()))
            val sg = qg0.a(column, hp1.k0, composer, 6)
            val hashCode = java.lang.Long.hashCode(composer.T)
            val sb = composer.l()
            val rs1 = mu2.I(composer, rs)
            composer.c0()
            val r = fc2.N0
            if (composer.S) {
              composer.k(r)
            } else {
              composer.l0()
            }

            val f0 = ow1.f0
            j93.m(composer, f0, sg)
            val e0 = ow1.e0
            j93.m(composer, e0, sb)
            val g0 = ow1.g0
            j93.m(composer, g0, hashCode)
            j93.k(composer)
            val d0 = ow1.d0
            j93.m(composer, d0, rs1)

            // Title row: icon and name, then the distance when the own location is known.
            val kt = jt3.a(wp2.a, hp1.i0, composer, 48)
            // Same sequence as for the column above, with rj0.u taking the place of the separate
            // g0 step and j93.k.
            val hashCode1 = java.lang.Long.hashCode(composer.T)
            val sb1 = composer.l()
            val rs3 = mu2.I(composer, b)
            composer.c0()
            if (composer.S) {
              composer.k(r)
            } else {
              composer.l0()
            }

            j93.m(composer, f0, kt)
            j93.m(composer, e0, sb1)
            rj0.u(hashCode1, composer, g0, composer)
            j93.m(composer, d0, rs3)
            val title = rj0.n(kind.icon, " ", p.data.name)
            val a = wo4.a
            li4.b(
              title,
              wc2(1f, true),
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
              (composer.j(a) as uo4).h,
              composer,
              0,
              0,
              131068,
            )
            val location = me.location
            // With no own location the distance text is skipped. Each branch passes its own key to
            // Z, and both end with composer.p(false).
            if (location == null) {
              composer.Z(94774378)
              composer.p(false)
            } else {
              composer.Z(94774379)
              // Distance uses p.lat and p.lon, while the coordinate line further down prints
              // p.data.lat and p.data.lon.
              val text = Coordinates.distanceText(
                Coordinates.distance(location.latitude, location.longitude, p.lat, p.lon)
              )
              li4.b(
                text,
                null,
                (composer.j(jg0.a) as gg0).a,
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
                composer,
                1572864,
                0,
                262074,
              )
              composer.p(false)
            }
            composer.p(true)

            val label = kind.label
            val rawAddress = p.data.address
            // address becomes null when aa4.b0 returns true for it. The second argument to yp0.i
            // is then empty; otherwise it is a middle dot followed by the address.
            val address = if (aa4.b0(rawAddress)) null else rawAddress
            li4.b(
              yp0.i(label, if (address != null) " \u00b7 " + address else ""),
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
              (composer.j(a) as uo4).l,
              composer,
              0,
              0,
              131070,
            )
            // The notes line appears only when aa4.b0 is false for p.data.notes. The else branch
            // passes a different key to Z, and both branches reach p(false) below.
            if (!aa4.b0(p.data.notes)) {
              composer.Z(1870394529)
              li4.b(
                p.data.notes,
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
                (composer.j(a) as uo4).k,
                composer,
                0,
                0,
                131070,
              )
            } else {
              composer.Z(-2147251200)
            }
            composer.p(false)

            // lat and lon are joined as strings. For example, "1.5", "2.0" and updated_by "abc"
            // give "1.5, 2.0 · por abc". When aa4.b0 is true for updated_by, the suffix is left
            // off.
            val lat = p.data.lat
            val lon = p.data.lon
            val rawUpdatedBy = p.data.updated_by
            val updatedBy = if (aa4.b0(rawUpdatedBy)) null else rawUpdatedBy
            li4.b(
              lat + ", " + lon + (if (updatedBy != null) " \u00b7 por " + updatedBy else ""),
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
              (composer.j(a) as uo4).o,
              composer,
              0,
              0,
              131070,
            )

            // Button row: open, and edit when allowed.
            val kt1 = jt3.a(vm(8f, true, kb1(1.toByte())), hp1.h0, composer, 6)
            val hashCode2 = java.lang.Long.hashCode(composer.T)
            val sb2 = composer.l()
            val rs4 = mu2.I(composer, b)
            composer.c0()
            if (composer.S) {
              composer.k(r)
            } else {
              composer.l0()
            }

            j93.m(composer, f0, kt1)
            j93.m(composer, e0, sb2)
            rj0.u(hashCode2, composer, g0, composer)
            j93.m(composer, d0, rs4)
            // Because `or` evaluates both operands, both composer.h calls run every time. A new
            // PlacesScreenOpen for context and p is made and stored with i0 only when one of them
            // returns true or composer.O returned jk0.a; otherwise the stored handler is reused.
            val openChanged = composer.h(context) or composer.h(p)
            var onOpen = composer.O()
            val empty = jk0.a
            if (openChanged || onOpen == empty) {
              onOpen = PlacesScreenOpen(context, p)
              composer.i0(onOpen)
            }
            pn2.a(
              onOpen as fm1,
              null,
              false,
              null,
              null,
              null,
              null,
              null,
              `ComposableSingletons$PlacesScreenKt`.`getLambda$765962189$app`(),
              composer,
              805306368,
              510,
            )
            // The edit button is drawn only when canEdit is true. Its handler follows the same
            // rebuild rule, checked with composer.f(onEdit) and composer.h(p), and wraps onEdit
            // with p in a PlacesScreenEdit.
            if (canEdit) {
              composer.Z(-32816678)
              val editChanged = composer.f(onEdit) or composer.h(p)
              var onEditClick = composer.O()
              if (editChanged || onEditClick == empty) {
                onEditClick = PlacesScreenEdit(onEdit, p)
                composer.i0(onEditClick)
              }
              pn2.e(
                onEditClick as fm1,
                null,
                false,
                null,
                null,
                null,
                null,
                `ComposableSingletons$PlacesScreenKt`.`getLambda$_653188118$app`(),
                composer,
                805306368,
                510,
              )
            } else {
              composer.Z(-1017258395)
            }
            composer.p(false)
            composer.p(true)
            composer.p(true)
          }

          // Untyped entry: casts to tg0, kk0 and Number, runs the typed invoke and returns dq4.a.
          override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
            invoke(o as tg0, o1 as kk0, (o2 as Number).toInt())
            return dq4.a
          }
        },
        obj,
      ),
      obj,
      196614,
      30,
    )

    obj.p(false)
  }

  /**
   * Overrides xm1's invoke. o must be a ge2, o2 a kk0, and o1 and o3 Numbers, or the casts throw.
   */
  override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
    invoke(o as ge2, (o1 as Number).toInt(), o2 as kk0, (o3 as Number).toInt())
    return dq4.a
  }
}
