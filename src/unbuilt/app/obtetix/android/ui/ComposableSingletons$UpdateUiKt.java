/*
 * Builds five composable slot lambdas once, when the class loads, and exposes them through getters
 * on the single INSTANCE. Three are wm1 values wrapping ScopedSlotLambda and take an lt3 scope.
 * Two are vm1 values wrapping SlotLambda and take only the composer and flags. Each public static
 * method forwards to a private content method. That method gates on composer.R with bit 0 of the
 * flags and a changed test, then either emits one Portuguese label through li4.b or calls
 * composer.U, and returns dq4.a.
 */
package app.obtetix.android.ui;

import unnamed.co1;
import unnamed.dq4;
import unnamed.kk0;
import unnamed.li4;
import unnamed.lt3;
import unnamed.ri0;
import unnamed.ScopedSlotLambda;
import unnamed.SlotLambda;
import unnamed.vm1;
import unnamed.wm1;

public final class ComposableSingletons$UpdateUiKt {

    public static final ComposableSingletons$UpdateUiKt INSTANCE;

    /**
     * Private, non-final and assigned only in the static initializer.
     */
    private static wm1 allowButtonLambda;

    private static wm1 laterButtonLambda;

    private static wm1 okButtonLambda;

    private static vm1 updateButtonLambda;

    private static vm1 updateTitleLambda;

    // Composable lambdas cached as singletons
    static {
        // INSTANCE is set first. The ScopedSlotLambda variants are 21 to 23 and the SlotLambda
        // variants 9 and 10, each paired with its own ri0 int key.
        ComposableSingletons$UpdateUiKt composableSingletons$UpdateUiKt = new ComposableSingletons$UpdateUiKt();
        INSTANCE = composableSingletons$UpdateUiKt;
        okButtonLambda = new ri0(1308255529, false, new ScopedSlotLambda((byte) 21));
        updateTitleLambda = new ri0(-686659070, false, new SlotLambda((byte) 9));
        allowButtonLambda = new ri0(-974116257, false, new ScopedSlotLambda((byte) 22));
        laterButtonLambda = new ri0(795008070, false, new ScopedSlotLambda((byte) 23));
        updateButtonLambda = new ri0(379868683, false, new SlotLambda((byte) 10));
    }

    /**
     * Forwards its arguments unchanged to the matching private content method.
     */
    public static dq4 allowButton(lt3 scope, kk0 drawScope, int i) {
        return allowButtonContent(scope, drawScope, i);
    }

    public static dq4 laterButton(lt3 scope, kk0 drawScope, int i) {
        return laterButtonContent(scope, drawScope, i);
    }

    public static dq4 okButton(lt3 scope, kk0 drawScope, int i) {
        return okButtonContent(scope, drawScope, i);
    }

    public static dq4 updateButton(kk0 drawScope, int i) {
        return updateButtonContent(drawScope, i);
    }

    public static dq4 updateTitle(kk0 drawScope, int i) {
        return updateTitleContent(drawScope, i);
    }

    /**
     * A null scope throws NullPointerException through getClass. The changed test is false only
     * when bits 0 and 4 read 0 and 1, e.g. i = 16. i = 17 or 0 makes it true.
     */
    private static final dq4 allowButtonContent(lt3 scope, kk0 drawScope, int i) {
        scope.getClass();
        boolean changed = (i & 17) != 16;
        co1 composer = (co1) drawScope;
        if (composer.R(i & 1, changed)) {
            li4.b("Permitir", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.U();
        }
        return dq4.a;
    }

    /**
     * Same scoped gate as allowButtonContent, with a different label.
     */
    private static final dq4 laterButtonContent(lt3 scope, kk0 drawScope, int i) {
        scope.getClass();
        boolean changed = (i & 17) != 16;
        co1 composer = (co1) drawScope;
        if (composer.R(i & 1, changed)) {
            li4.b("Depois", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.U();
        }
        return dq4.a;
    }

    /**
     * Same scoped gate as allowButtonContent.
     */
    private static final dq4 okButtonContent(lt3 scope, kk0 drawScope, int i) {
        scope.getClass();
        boolean changed = (i & 17) != 16;
        co1 composer = (co1) drawScope;
        if (composer.R(i & 1, changed)) {
            li4.b("OK", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.U();
        }
        return dq4.a;
    }

    /**
     * No scope, so the changed test uses the two low bits: i = 2 gives false, while i = 0, 1 or 3
     * gives true.
     */
    private static final dq4 updateButtonContent(kk0 drawScope, int i) {
        boolean changed = (i & 3) != 2;
        co1 composer = (co1) drawScope;
        if (composer.R(i & 1, changed)) {
            li4.b("Atualizar o Obtetix", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.U();
        }
        return dq4.a;
    }

    /**
     * Same two-bit gate as updateButtonContent.
     */
    private static final dq4 updateTitleContent(kk0 drawScope, int i) {
        boolean changed = (i & 3) != 2;
        co1 composer = (co1) drawScope;
        if (composer.R(i & 1, changed)) {
            li4.b("Atualização", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.U();
        }
        return dq4.a;
    }

    /**
     * These getters return the instances built at class load, the same object on every call.
     */
    public final wm1 getAllowButtonLambda() {
        return allowButtonLambda;
    }

    public final wm1 getLaterButtonLambda() {
        return laterButtonLambda;
    }

    public final wm1 getOkButtonLambda() {
        return okButtonLambda;
    }

    public final vm1 getUpdateButtonLambda() {
        return updateButtonLambda;
    }

    public final vm1 getUpdateTitleLambda() {
        return updateTitleLambda;
    }
}
