/*
 * Supplies three fixed text fragments: Permitir câmera (allow camera), Buscar (search) and a
 * 13-digit numeric string. Each comes from a public static method forwarding to a private body,
 * and three ri0 values built at class load are returned by instance getters on INSTANCE. Each body
 * computes skippable and force from the changed mask and calls R on the co1-cast composer. It
 * makes one li4.b call with its literal on true or calls U on false, then returns dq4.a.
 */
package app.obtetix.android.ui;

import unnamed.ComposableContentLambda;
import unnamed.ScopedComposableContentLambda;
import unnamed.co1;
import unnamed.dq4;
import unnamed.kk0;
import unnamed.li4;
import unnamed.lt3;
import unnamed.ri0;
import unnamed.vm1;
import unnamed.wm1;

public final class ComposableSingletons$ScannerScreenKt {
    public static final ComposableSingletons$ScannerScreenKt INSTANCE = new ComposableSingletons$ScannerScreenKt();

    /**
     * The vm1 field wraps ComposableContentLambda with byte 25, and the two wm1 fields wrap
     * ScopedComposableContentLambda with bytes 29 and 28.
     */
    private static vm1 lambda$1784225617 = new ri0(1784225617, false, new ComposableContentLambda((byte) 25));

    private static wm1 lambda$1723362952 = new ri0(1723362952, false, new ScopedComposableContentLambda((byte) 29));

    private static wm1 lambda$15912904 = new ri0(15912904, false, new ScopedComposableContentLambda((byte) 28));

    public static dq4 searchButton(lt3 rowScope, kk0 composer, int changed) {
        return searchButtonBody(rowScope, composer, changed);
    }

    public static dq4 sampleBarcodeText(kk0 composer, int changed) {
        return sampleBarcodeTextBody(composer, changed);
    }

    public static dq4 cameraPermissionButton(lt3 rowScope, kk0 composer, int changed) {
        return cameraPermissionButtonBody(rowScope, composer, changed);
    }

    private static final dq4 cameraPermissionButtonBody(lt3 rowScope, kk0 composer, int changed) {
        // Content is skipped when the composer reports no relevant change
        boolean skippable = (changed & 17) != 16;
        // Worked mask: changed = 16 gives 16 & 17 = 16, so skippable is false; changed = 17 gives
        // true with force 1.
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            li4.b("Permitir câmera", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 searchButtonBody(lt3 rowScope, kk0 composer, int changed) {
        // Same call shape as cameraPermissionButtonBody; only the literal differs.
        boolean skippable = (changed & 17) != 16;
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            li4.b("Buscar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 sampleBarcodeTextBody(kk0 composer, int changed) {
        // Scope-less, so bits 0 and 1 are tested: changed = 2 gives false, while 0, 1 or 3 give
        // true.
        boolean skippable = (changed & 3) != 2;
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            // The digits are a fixed literal, so this body passes the same text on every call that
            // gets past R.
            li4.b("7891234567890", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Getters return the static fields as built at class load.
     */
    public final vm1 getLambda$1784225617$app() {
        return lambda$1784225617;
    }

    public final wm1 getLambda$1723362952$app() {
        return lambda$1723362952;
    }

    public final wm1 getLambda$15912904$app() {
        return lambda$15912904;
    }
}
