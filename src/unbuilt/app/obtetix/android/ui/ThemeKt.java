/*
 * Keeps the app's color scheme, shapes and typography in static fields built at class load.
 * ObtetixTheme passes all three to vp2.b, along with the caller's content wrapped by o15.F around
 * a WrappedSlotLambda. obtetixThemeBodyContent takes the content and hands it to mc4.a with
 * Scheme.n and Scheme.o. After composing, ObtetixTheme stores a RestartLambda on the scope that
 * composer.t returns. obtetixThemeRestart calls ObtetixTheme again with bit 0 of the saved flags
 * set.
 */
package app.obtetix.android.ui;

import unnamed.bo3;
import unnamed.cg0;
import unnamed.cj4;
import unnamed.co1;
import unnamed.dq4;
import unnamed.dt3;
import unnamed.e24;
import unnamed.gg0;
import unnamed.in2;
import unnamed.jg0;
import unnamed.k73;
import unnamed.kk0;
import unnamed.mc4;
import unnamed.o15;
import unnamed.o61;
import unnamed.RestartLambda;
import unnamed.uo4;
import unnamed.vm1;
import unnamed.vp2;
import unnamed.WrappedSlotLambda;
import unnamed.xo4;
import unnamed.yj1;

/**
 * App-wide colors, shapes and typography, fixed at class load and shared by every call of
 * ObtetixTheme.
 */
public final class ThemeKt {
    /**
     * Five shapes from dt3.a, rising from 6.0f to 26.0f, passed to e24 in that order.
     */
    private static final e24 AppShapes = new e24(dt3.a(6.0f), dt3.a(10.0f), dt3.a(14.0f), dt3.a(18.0f), dt3.a(26.0f));
    private static final uo4 AppTypography;
    private static final long Brand = in2.d(4293436221L);
    private static final long BrandDeep = in2.d(4291396906L);
    private static final long BrandLight = in2.d(4294296431L);
    private static final long Danger = in2.d(4293222477L);
    private static final long Info = in2.d(4285442302L);
    private static final long Ok = in2.d(4284269189L);
    private static final gg0 Scheme;
    private static final long Warn = in2.d(4293965130L);

    static {
        o61 preloaded = jg0.a;
        // The named colors used here (Brand, BrandDeep, BrandLight, Ok, Danger) have initializers
        // above, which run before this block in textual order. Moving the block above them would
        // make Scheme read zeros. Info and Warn are exposed through getters only.
        Scheme = new gg0(Brand, in2.d(4279899141L), in2.d(4283053074L), in2.d(4294958512L), BrandDeep, BrandLight,
                in2.d(4279899141L), in2.d(4282002712L), in2.d(4294956954L), Ok, in2.d(4278920725L),
                in2.d(4280039976L), in2.d(4290310348L), in2.d(4279506458L), in2.d(4293716968L),
                in2.d(4279506458L), in2.d(4293716968L), in2.d(4280691249L), in2.d(4288323752L), Brand,
                in2.d(4293716968L), in2.d(4280033060L), Danger, in2.d(4281011207L), in2.d(4283046933L),
                in2.d(4294957779L), in2.d(4282731348L), in2.d(4281283644L), in2.d(4278190080L),
                in2.d(4281349436L), in2.d(4279309078L), in2.d(4280033060L), in2.d(4280428076L),
                in2.d(4280954421L), in2.d(4279769887L), in2.d(4279177492L), cg0.g, cg0.h, cg0.a, cg0.b, cg0.i,
                cg0.j, cg0.c, cg0.d, cg0.k, cg0.l, cg0.e, cg0.f);
        // Four styles are copied from xo4 with a new weight: the first gets yj1.a0, and the other
        // three share yj1.Z. In uo4 they fill slots 6, 7, 8 and 13 of the first fifteen. The last
        // fifteen slots take the base xo4 styles unchanged.
        cj4 firstWeighted = cj4.a(xo4.i, 0L, 0L, yj1.a0, null, 0L, 0L, null, 16777211);
        yj1 sharedWeight = yj1.Z;
        cj4 secondWeighted = cj4.a(xo4.m, 0L, 0L, sharedWeight, null, 0L, 0L, null, 16777211);
        cj4 thirdWeighted = cj4.a(xo4.n, 0L, 0L, sharedWeight, null, 0L, 0L, null, 16777211);
        cj4 fourthWeighted = cj4.a(xo4.j, 0L, 0L, sharedWeight, null, 0L, 0L, null, 16777211);
        AppTypography = new uo4(xo4.d, xo4.e, xo4.f, xo4.g, xo4.h, firstWeighted, secondWeighted, thirdWeighted,
                xo4.o, xo4.a, xo4.b, xo4.c, fourthWeighted, xo4.k, xo4.l, xo4.d, xo4.e, xo4.f, xo4.g, xo4.h, xo4.i,
                xo4.m, xo4.n, xo4.o, xo4.a, xo4.b, xo4.c, xo4.j, xo4.k, xo4.l);
    }

    /**
     * Same two-bit gate as the slot lambdas: i = 2 skips to composer.U, while i = 0, 1 or 3 calls
     * mc4.a.
     */
    private static final dq4 obtetixThemeBodyContent(vm1 function2, kk0 drawScope, int i) {
        boolean changed = (i & 3) != 2;
        co1 composer = (co1) drawScope;
        if (composer.R(i & 1, changed)) {
            gg0 scheme = Scheme;
            mc4.a(null, null, scheme.n, scheme.o, 0.0f, null, function2, composer, 0, 115);
        } else {
            composer.U();
        }
        return dq4.a;
    }

    public static final void ObtetixTheme(vm1 function2, kk0 drawScope, int i) {
        function2.getClass();
        co1 composer = (co1) drawScope;
        composer.a0(991723395);
        // When bits 1 and 2 are clear, the caller's flags are completed from composer.h. For i =
        // 0, h true gives i2 = 4 and a true changed test, while h false gives i2 = 2 and a false
        // one. For i = 6, i2 stays 6 and the test is false.
        int i2 = (i & 6) == 0 ? (composer.h(function2) ? 4 : 2) | i : i;
        if (composer.R(i2 & 1, (i2 & 3) != 2)) {
            vp2.b(Scheme, AppShapes, AppTypography, o15.F(1323235887, new WrappedSlotLambda(function2, (byte) 1), composer), composer, 3510);
        } else {
            composer.U();
        }
        // Re-invokes the theme when this scope recomposes
        bo3 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new RestartLambda(function2, i, (byte) 4);
        }
    }

    /**
     * Re-enters ObtetixTheme with the saved flags i, bit 0 set, passed through k73.r.
     */
    private static final dq4 obtetixThemeRestartContent(vm1 function2, int i, kk0 drawScope, int i1) {
        ObtetixTheme(function2, drawScope, k73.r(i | 1));
        return dq4.a;
    }

    public static dq4 obtetixThemeRestart(vm1 function2, int i, kk0 drawScope, int i1) {
        return obtetixThemeRestartContent(function2, i, drawScope, i1);
    }

    public static dq4 obtetixThemeBody(vm1 function2, kk0 drawScope, int i) {
        return obtetixThemeBodyContent(function2, drawScope, i);
    }

    /**
     * Each color getter returns the in2.d result stored when the class loaded.
     */
    public static final long getBrand() {
        return Brand;
    }

    public static final long getBrandDeep() {
        return BrandDeep;
    }

    public static final long getBrandLight() {
        return BrandLight;
    }

    public static final long getDanger() {
        return Danger;
    }

    public static final long getInfo() {
        return Info;
    }

    public static final long getOk() {
        return Ok;
    }

    public static final long getWarn() {
        return Warn;
    }
}
