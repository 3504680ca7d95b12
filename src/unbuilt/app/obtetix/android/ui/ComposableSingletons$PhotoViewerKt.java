/*
 * Holds two prebuilt composable bodies for the photo viewer: a dialog content lambda and a close
 * icon. Both are set up in the static initializer and exposed through getters on INSTANCE and
 * through direct invoke methods. On its first run the close icon builds a 24 by 24 vector, stores
 * it in ms0.D and passes it to cy1.a with the description "Fechar".
 */
package app.obtetix.android.ui;

import unnamed.b02;
import unnamed.bg0;
import unnamed.c02;
import unnamed.c64;
import unnamed.co1;
import unnamed.cy1;
import unnamed.dq4;
import unnamed.jm;
import unnamed.jx;
import unnamed.kk0;
import unnamed.ms0;
import unnamed.ri0;
import unnamed.ui0;
import unnamed.vm1;
import unnamed.wm1;
import unnamed.xt4;
import unnamed.yi0;

public final class ComposableSingletons$PhotoViewerKt {
    public static final ComposableSingletons$PhotoViewerKt INSTANCE = new ComposableSingletons$PhotoViewerKt();
    private static wm1 viewerContent;
    private static vm1 closeIcon;

    static {
        yi0 viewerLambda = new yi0((byte)27);
        viewerContent = new ri0(-2001728946, false, viewerLambda);
        ui0 closeLambda = new ui0((byte)26);
        closeIcon = new ri0(-1225813778, false, closeLambda);
    }

    // Public entry points for the composable lambda bodies.
    public static dq4 invokeViewerContent(jx scope, kk0 composer, int changed) {
        return viewerContent$lambda$1(scope, composer, changed);
    }

    public static dq4 invokeCloseIcon(kk0 composer, int changed) {
        return closeIcon$lambda$5(composer, changed);
    }

    private static final dq4 closeIcon$lambda$5(kk0 $composer, int $changed) {
        boolean changed = ($changed & 3) != 2;
        int flags = $changed & 1;
        co1 composer = (co1) $composer;
        // Runs the body only when the composer cannot skip it.
        if (composer.R(flags, changed)) {
            c02 icon = ms0.D;
            // Builds the "close" vector once and caches it.
            if (icon == null) {
                b02 builder = new b02("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int vectorDefault = xt4.a;
                c64 fill = new c64(bg0.b);
                jm path = new jm((byte)2);
                // The path starts at (19, 6.41) and steps through twelve points in all, tracing
                // two crossed bars that meet around (12, 12) and stay within 5 to 19 of the
                // 24-unit viewport. c then closes the path.
                path.j(19.0F, 6.41F);
                path.h(17.59F, 5.0F);
                path.h(12.0F, 10.59F);
                path.h(6.41F, 5.0F);
                path.h(5.0F, 6.41F);
                path.h(10.59F, 12.0F);
                path.h(5.0F, 17.59F);
                path.h(6.41F, 19.0F);
                path.h(12.0F, 13.41F);
                path.h(17.59F, 19.0F);
                path.h(19.0F, 17.59F);
                path.h(13.41F, 12.0F);
                path.c();
                b02.a(builder, path.a, 0, fill);
                icon = builder.b();
                // The cache is assigned only after builder.b() returns, so an exception while
                // building leaves ms0.D null and the next call builds again.
                ms0.D = icon;
            }

            cy1.a(icon, "Fechar", null, 0L, composer, 48, 12);
        } else {
            composer.U();
        }

        return dq4.a;
    }

    private static final dq4 viewerContent$lambda$1(jx $this$Dialog, kk0 $composer, int $changed) {
        $this$Dialog.getClass();
        boolean changed = ($changed & 17) != 16;
        int flags = $changed & 1;
        co1 composer = (co1) $composer;
        // Only the skip branch does any work. When R returns true, the body returns without
        // emitting anything.
        if (!composer.R(flags, changed)) {
            composer.U();
        }

        return dq4.a;
    }

    public final vm1 getLambda$_1225813778$app() {
        return closeIcon;
    }

    public final wm1 getLambda$_2001728946$app() {
        return viewerContent;
    }
}
