/*
 * Builds three composable lambdas for the extra admin screens that capture nothing, once, in the
 * static initializer, and returns them through getters on INSTANCE. Two are vm1 values with
 * composer-only bodies, and one is a wm1 value whose body also takes an lt3 scope. Each body tests
 * the change bits. On the run path it passes a fixed text to li4.b or, for key -742639654, calls
 * cy1.a with d63.j(). Otherwise it calls U on the composer. Every body returns dq4.a.
 */
package app.obtetix.android.ui;

import unnamed.ComposerLambdaBody;
import unnamed.LambdaBody;
import unnamed.co1;
import unnamed.cy1;
import unnamed.d63;
import unnamed.dq4;
import unnamed.kk0;
import unnamed.li4;
import unnamed.lt3;
import unnamed.ri0;
import unnamed.vm1;
import unnamed.wm1;

// Holds the composable lambdas of the extra admin screens that capture nothing, created once.
public final class ComposableSingletons$AdminExtraScreensKt {
    public static final ComposableSingletons$AdminExtraScreensKt INSTANCE = new ComposableSingletons$AdminExtraScreensKt();
    private static vm1 _lambda$_1913848325;
    private static vm1 _lambda$_742639654;
    private static wm1 lambda$458560719;

    static {
        ComposerLambdaBody searchPlaceholder = new ComposerLambdaBody((byte) 14);
        _lambda$_1913848325 = new ri0(-1913848325, false, searchPlaceholder);
        // ComposerLambdaBody byte 15 here and LambdaBody byte 15 on the next line repeat the same
        // number, but on different body types.
        ComposerLambdaBody iconContent = new ComposerLambdaBody((byte) 15);
        _lambda$_742639654 = new ri0(-742639654, false, iconContent);
        LambdaBody loadMoreLabel = new LambdaBody((byte) 15);
        lambda$458560719 = new ri0(458560719, false, loadMoreLabel);
    }

    public static dq4 invokeLambda__1913848325(kk0 composer, int changed) {
        return lambda__1913848325$lambda$0(composer, changed);
    }

    public static dq4 invokeLambda__742639654(kk0 composer, int changed) {
        return lambda__742639654$lambda$0(composer, changed);
    }

    public static dq4 invokeLambda_458560719(lt3 scope, kk0 composer, int changed) {
        return lambda_458560719$lambda$0(scope, composer, changed);
    }

    private static final dq4 lambda_458560719$lambda$0(lt3 scope, kk0 composer, int changed) {
        // getClass throws NullPointerException on a null scope, so a missing scope fails at once;
        // the scope is not used afterwards.
        scope.getClass();
        // changed = 16 masks to 16 and gives false; 0, 1 or 17 give true.
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        // Runs the body unless nothing changed, otherwise skips the group.
        if (composerImpl.R(flags, parametersChanged)) {
            li4.b("Carregar mais", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl,
                    6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__1913848325$lambda$0(kk0 composer, int changed) {
        // Composer-only bodies test bits 0 and 1: changed = 2 gives false, while 0 or 3 give true.
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(flags, parametersChanged)) {
            li4.b("Produto, lote ou motivo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__742639654$lambda$0(kk0 composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(flags, parametersChanged)) {
            // Unlike the two other bodies here, this one calls cy1.a, passing d63.j(), null and
            // zero defaults, composerImpl, and 48 and 12 as the trailing ints.
            cy1.a(d63.j(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    public final vm1 getLambda$_1913848325$app() {
        return _lambda$_1913848325;
    }

    public final vm1 getLambda$_742639654$app() {
        return _lambda$_742639654;
    }

    /**
     * Returns the one object built in the static block, so repeated calls hand back the same wm1.
     */
    public final wm1 getLambda$458560719$app() {
        return lambda$458560719;
    }
}
