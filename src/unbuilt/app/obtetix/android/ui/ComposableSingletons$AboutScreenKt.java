/*
 * Builds two composable lambdas that capture nothing, once, in the static initializer, and hands
 * them out through instance getters on the single INSTANCE, so every caller gets the same two
 * objects. Each lambda's body is a private static method reached through a public invokeLambda
 * bridge. The body tests the change bits and then either calls AboutScreenKt.CreditCard with a
 * fixed title and a list from Credits.INSTANCE, or calls U on the composer. It returns dq4.a on
 * both paths.
 */
package app.obtetix.android.ui;

import app.obtetix.domain.Credits;

import unnamed.LambdaBody;
import unnamed.co1;
import unnamed.dq4;
import unnamed.ge2;
import unnamed.kk0;
import unnamed.ri0;
import unnamed.wm1;

// Holds the composable lambdas of the about screen that capture nothing, created once.
public final class ComposableSingletons$AboutScreenKt {
    public static final ComposableSingletons$AboutScreenKt INSTANCE = new ComposableSingletons$AboutScreenKt();
    private static wm1 lambda$449466652;
    private static wm1 lambda$1397956381;

    static {
        LambdaBody dataCard = new LambdaBody((byte) 4);
        // The key given to ri0 repeats the number in the field and getter names; the two bodies
        // differ only by their LambdaBody byte, 4 here and 5 below.
        lambda$449466652 = new ri0(449466652, false, dataCard);
        LambdaBody softwareCard = new LambdaBody((byte) 5);
        lambda$1397956381 = new ri0(1397956381, false, softwareCard);
    }

    public static dq4 invokeLambda_1397956381(ge2 scope, kk0 composer, int changed) {
        return lambda_1397956381$lambda$0(scope, composer, changed);
    }

    public static dq4 invokeLambda_449466652(ge2 scope, kk0 composer, int changed) {
        return lambda_449466652$lambda$0(scope, composer, changed);
    }

    private static final dq4 lambda_1397956381$lambda$0(ge2 scope, kk0 composer, int changed) {
        // getClass throws NullPointerException on a null scope, so a missing scope fails here; the
        // scope is not used afterwards.
        scope.getClass();
        // Only bits 0 and 4 of changed count: changed = 16 gives 16 & 0x11 = 16, so
        // parametersChanged is false, while 17 or 0 give true; flags keeps bit 0 alone.
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        // Runs the body unless nothing changed, otherwise skips the group.
        if (composerImpl.R(flags, parametersChanged)) {
            AboutScreenKt.CreditCard("Software livre usado", Credits.INSTANCE.getSOFTWARE(), composerImpl, 6);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda_449466652$lambda$0(ge2 scope, kk0 composer, int changed) {
        scope.getClass();
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(flags, parametersChanged)) {
            AboutScreenKt.CreditCard("Dados e conte\u00fado", Credits.INSTANCE.getDATA(), composerImpl, 6);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    public final wm1 getLambda$1397956381$app() {
        return lambda$1397956381;
    }

    public final wm1 getLambda$449466652$app() {
        return lambda$449466652;
    }
}
