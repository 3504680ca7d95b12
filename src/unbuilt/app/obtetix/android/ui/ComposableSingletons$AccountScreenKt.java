/*
 * Builds twelve composable lambdas for the account screen that capture nothing, once, in the
 * static initializer, and exposes each through an instance getter on INSTANCE. Nine are wm1 values
 * whose bodies take an lt3 scope, a composer and change bits. Three are vm1 values whose bodies
 * take only a composer and change bits. Each body is a private static method behind a public
 * invokeLambda bridge. It tests the change bits and either passes one fixed Portuguese text to
 * li4.b or calls U on the composer, returning dq4.a in both cases.
 */
package app.obtetix.android.ui;

import unnamed.ComposerLambdaBody;
import unnamed.LambdaBody;
import unnamed.co1;
import unnamed.dq4;
import unnamed.kk0;
import unnamed.li4;
import unnamed.lt3;
import unnamed.ri0;
import unnamed.vm1;
import unnamed.wm1;

// Holds the composable lambdas of the account screen that capture nothing, created once.
public final class ComposableSingletons$AccountScreenKt {
    public static final ComposableSingletons$AccountScreenKt INSTANCE = new ComposableSingletons$AccountScreenKt();
    /**
     * These fields are private and are written only in the static block below, so each holds one
     * object for the life of the class and is read only through its getter.
     */
    private static wm1 _lambda$_1119383074;
    private static wm1 _lambda$_1695414377;
    private static wm1 lambda$1804872526;
    private static wm1 lambda$1862854799;
    private static wm1 lambda$665346520;
    private static wm1 _lambda$_1909285750;
    private static wm1 lambda$335272648;
    /**
     * The three vm1 fields pair with the two-argument bodies further down, the ones with no scope
     * parameter to check.
     */
    private static vm1 lambda$1315740131;
    private static vm1 _lambda$_1856947966;
    private static wm1 _lambda$_824874252;
    private static wm1 _lambda$_176281482;
    private static vm1 lambda$1592320012;

    static {
        // A negative key is stored in names with an underscore in place of the minus sign, which a
        // Java identifier cannot hold: key -1119383074 lives in _lambda$_1119383074 and
        // getLambda$_1119383074$app.
        LambdaBody saveNameLabel = new LambdaBody((byte) 6);
        _lambda$_1119383074 = new ri0(-1119383074, false, saveNameLabel);
        LambdaBody changeEmailLabel = new LambdaBody((byte) 9);
        _lambda$_1695414377 = new ri0(-1695414377, false, changeEmailLabel);
        LambdaBody changePasswordLabel = new LambdaBody((byte) 10);
        lambda$1804872526 = new ri0(1804872526, false, changePasswordLabel);
        LambdaBody newRecoveryWordsLabel = new LambdaBody((byte) 11);
        lambda$1862854799 = new ri0(1862854799, false, newRecoveryWordsLabel);
        LambdaBody signOutDeviceLabel = new LambdaBody((byte) 12);
        lambda$665346520 = new ri0(665346520, false, signOutDeviceLabel);
        LambdaBody signOutLabel = new LambdaBody((byte) 13);
        _lambda$_1909285750 = new ri0(-1909285750, false, signOutLabel);
        LambdaBody cancelLabel = new LambdaBody((byte) 14);
        lambda$335272648 = new ri0(335272648, false, cancelLabel);
        // ComposerLambdaBody and LambdaBody are separate types, so a byte may repeat across them:
        // ComposerLambdaBody here uses 11, 12 and 13 while LambdaBody uses 6 to 14, and 13 appears
        // in both.
        ComposerLambdaBody signOutTitle = new ComposerLambdaBody((byte) 13);
        lambda$1315740131 = new ri0(1315740131, false, signOutTitle);
        ComposerLambdaBody unsyncedWarning = new ComposerLambdaBody((byte) 11);
        _lambda$_1856947966 = new ri0(-1856947966, false, unsyncedWarning);
        LambdaBody confirmLabel = new LambdaBody((byte) 7);
        _lambda$_824874252 = new ri0(-824874252, false, confirmLabel);
        // This and the lambda keyed 335272648 both pass the text "Cancelar", but they are separate
        // objects with their own keys, bodies and getters, so changing one label leaves the other
        // as it is.
        LambdaBody secondCancelLabel = new LambdaBody((byte) 8);
        _lambda$_176281482 = new ri0(-176281482, false, secondCancelLabel);
        ComposerLambdaBody currentPasswordLabel = new ComposerLambdaBody((byte) 12);
        lambda$1592320012 = new ri0(1592320012, false, currentPasswordLabel);
    }

    /**
     * Each bridge only forwards its arguments unchanged to the matching private body and returns
     * that body's dq4.
     */
    public static dq4 invokeLambda_335272648(lt3 scope, kk0 composer, int changed) {
        return lambda_335272648$lambda$0(scope, composer, changed);
    }

    public static dq4 invokeLambda_1862854799(lt3 scope, kk0 composer, int changed) {
        return lambda_1862854799$lambda$0(scope, composer, changed);
    }

    public static dq4 invokeLambda__1695414377(lt3 scope, kk0 composer, int changed) {
        return lambda__1695414377$lambda$0(scope, composer, changed);
    }

    /**
     * Bridges without an lt3 parameter, like this one, serve the vm1 lambdas and pass on only the
     * composer and the change bits.
     */
    public static dq4 invokeLambda__1856947966(kk0 composer, int changed) {
        return lambda__1856947966$lambda$0(composer, changed);
    }

    public static dq4 invokeLambda__1909285750(lt3 scope, kk0 composer, int changed) {
        return lambda__1909285750$lambda$0(scope, composer, changed);
    }

    public static dq4 invokeLambda__1119383074(lt3 scope, kk0 composer, int changed) {
        return lambda__1119383074$lambda$0(scope, composer, changed);
    }

    public static dq4 invokeLambda__176281482(lt3 scope, kk0 composer, int changed) {
        return lambda__176281482$lambda$0(scope, composer, changed);
    }

    public static dq4 invokeLambda_1804872526(lt3 scope, kk0 composer, int changed) {
        return lambda_1804872526$lambda$0(scope, composer, changed);
    }

    public static dq4 invokeLambda_1315740131(kk0 composer, int changed) {
        return lambda_1315740131$lambda$0(composer, changed);
    }

    public static dq4 invokeLambda_1592320012(kk0 composer, int changed) {
        return lambda_1592320012$lambda$0(composer, changed);
    }

    public static dq4 invokeLambda__824874252(lt3 scope, kk0 composer, int changed) {
        return lambda__824874252$lambda$0(scope, composer, changed);
    }

    public static dq4 invokeLambda_665346520(lt3 scope, kk0 composer, int changed) {
        return lambda_665346520$lambda$0(scope, composer, changed);
    }

    private static final dq4 lambda_1315740131$lambda$0(kk0 composer, int changed) {
        // With no scope parameter, the test looks at bits 0 and 1: changed = 2 gives 2 & 3 = 2, so
        // parametersChanged is false, while changed = 0 or 3 give true; flags is bit 0 in every
        // body.
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        // Runs the body unless nothing changed, otherwise skips the group.
        if (composerImpl.R(flags, parametersChanged)) {
            // Every li4.b call in this class passes the same argument list apart from the text:
            // null, zero and false fill the middle slots, composerImpl follows, and 6, 0 and
            // 262142 come last. Editing one call's trailing ints makes it differ from the rest.
            li4.b("Sair deste aparelho?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        // dq4.a is returned whether the body ran or U was called, so callers see one value on both
        // paths.
        return dq4.a;
    }

    private static final dq4 lambda_1592320012$lambda$0(kk0 composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(flags, parametersChanged)) {
            // Body of the vm1 lambda keyed 1592320012; it uses the same two-bit test as the other
            // composer-only bodies.
            li4.b("Senha atual", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6,
                    0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda_1804872526$lambda$0(lt3 scope, kk0 composer, int changed) {
        // getClass throws NullPointerException when scope is null, so a missing scope fails before
        // the composer is cast or touched; scope is not read again.
        scope.getClass();
        // Bits 0 and 4 decide here: changed = 16 yields false, while 0, 1 or 17 yield true, since
        // 16 is the only value whose masked bits equal 16.
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(flags, parametersChanged)) {
            li4.b("Trocar senha", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6,
                    0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda_1862854799$lambda$0(lt3 scope, kk0 composer, int changed) {
        scope.getClass();
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(flags, parametersChanged)) {
            li4.b("Gerar novas palavras de recupera\u00e7\u00e3o", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda_335272648$lambda$0(lt3 scope, kk0 composer, int changed) {
        scope.getClass();
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(flags, parametersChanged)) {
            li4.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                    262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Keyed 665346520; its text differs from the vm1 title keyed 1315740131 only by the missing
     * question mark.
     */
    private static final dq4 lambda_665346520$lambda$0(lt3 scope, kk0 composer, int changed) {
        scope.getClass();
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(flags, parametersChanged)) {
            li4.b("Sair deste aparelho", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__1119383074$lambda$0(lt3 scope, kk0 composer, int changed) {
        scope.getClass();
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(flags, parametersChanged)) {
            li4.b("Salvar nome", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6,
                    0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__1695414377$lambda$0(lt3 scope, kk0 composer, int changed) {
        scope.getClass();
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(flags, parametersChanged)) {
            li4.b("Trocar e-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl,
                    6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__176281482$lambda$0(lt3 scope, kk0 composer, int changed) {
        scope.getClass();
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(flags, parametersChanged)) {
            li4.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                    262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Composer-only body for key -1856947966; the warning text is longer than the others but goes
     * through the same li4.b call.
     */
    private static final dq4 lambda__1856947966$lambda$0(kk0 composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(flags, parametersChanged)) {
            li4.b("O que ainda n\u00e3o foi sincronizado se perde: sincronize antes, com internet.", null, 0L, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Keyed -1909285750, so its field and bridge carry the underscore form of the negative key.
     */
    private static final dq4 lambda__1909285750$lambda$0(lt3 scope, kk0 composer, int changed) {
        scope.getClass();
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(flags, parametersChanged)) {
            li4.b("Sair", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                    262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__824874252$lambda$0(lt3 scope, kk0 composer, int changed) {
        scope.getClass();
        boolean parametersChanged = (changed & 0x11) != 16;
        int flags = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(flags, parametersChanged)) {
            li4.b("Confirmar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                    262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * The getters are instance methods that return static fields, so callers reach them through
     * INSTANCE, and each call returns the same object.
     */
    public final wm1 getLambda$_1119383074$app() {
        return _lambda$_1119383074;
    }

    public final wm1 getLambda$_1695414377$app() {
        return _lambda$_1695414377;
    }

    public final wm1 getLambda$_176281482$app() {
        return _lambda$_176281482;
    }

    /**
     * Returns vm1 rather than wm1, matching the two-argument body keyed -1856947966.
     */
    public final vm1 getLambda$_1856947966$app() {
        return _lambda$_1856947966;
    }

    public final wm1 getLambda$_1909285750$app() {
        return _lambda$_1909285750;
    }

    public final wm1 getLambda$_824874252$app() {
        return _lambda$_824874252;
    }

    /**
     * Like the getter for -1856947966 and the one for 1592320012, this returns a vm1; the other
     * nine return wm1.
     */
    public final vm1 getLambda$1315740131$app() {
        return lambda$1315740131;
    }

    public final vm1 getLambda$1592320012$app() {
        return lambda$1592320012;
    }

    public final wm1 getLambda$1804872526$app() {
        return lambda$1804872526;
    }

    public final wm1 getLambda$1862854799$app() {
        return lambda$1862854799;
    }

    public final wm1 getLambda$335272648$app() {
        return lambda$335272648;
    }

    public final wm1 getLambda$665346520$app() {
        return lambda$665346520;
    }
}
