/*
 * Supplies seven prebuilt render objects for the app shell: back and logout icons, logout and
 * cancel captions, the logout and account-deletion prompts, and the guide-screen route. The static
 * block builds all seven once at class load, each an ri0 around a cg, ti0, si0 or ui0 chosen by a
 * byte, and the getters return them. The two icon methods build their vector only when the
 * matching static field of qn is null, then store it there so later calls reuse it. The guide
 * route reads an "id" argument from the navigation entry and hands it to
 * PrepScreensKt.GuideScreen.
 */
package app.obtetix.android.ui;

import android.os.BaseBundle;

import unnamed.b02;
import unnamed.bg0;
import unnamed.c02;
import unnamed.c64;
import unnamed.cg;
import unnamed.co1;
import unnamed.cy1;
import unnamed.dq4;
import unnamed.ex2;
import unnamed.jm;
import unnamed.kk0;
import unnamed.li4;
import unnamed.lt3;
import unnamed.qn;
import unnamed.ri0;
import unnamed.si0;
import unnamed.ti0;
import unnamed.ui0;
import unnamed.vm1;
import unnamed.wm1;
import unnamed.xg;
import unnamed.xm1;
import unnamed.xt4;

public final class ComposableSingletons$AppKt {
    public static final ComposableSingletons$AppKt INSTANCE = new ComposableSingletons$AppKt();
    private static vm1 renderBackIconLambda;
    private static vm1 renderLogoutIconLambda;
    /**
     * This field is typed xm1. Its content method is the only one here that takes an extra ex2
     * entry argument.
     */
    private static xm1 renderGuideScreenLambda;
    private static wm1 renderLogoutLabelLambda;
    private static wm1 renderCancelLabelLambda;
    private static vm1 renderLogoutConfirmationLambda;
    private static vm1 renderDeleteAccountWarningLambda;

    static {
        // The back-icon wrapper is built into a local first, while the others are constructed
        // inline; the result is the same.
        cg backIcon = new cg((byte) 27);
        renderBackIconLambda = new ri0(1387981707, false, backIcon);
        renderLogoutIconLambda = new ri0(-618775651, false, new cg((byte) 28));
        // This is the only wrapper here that uses ti0. Every int key in the block is distinct.
        renderGuideScreenLambda = new ri0(1788764399, false, new ti0((byte) 0));
        renderLogoutLabelLambda = new ri0(-958385894, false, new si0((byte) 9));
        renderCancelLabelLambda = new ri0(-839944420, false, new si0((byte) 10));
        renderLogoutConfirmationLambda = new ri0(-293432671, false, new cg((byte) 29));
        renderDeleteAccountWarningLambda = new ri0(-234211934, false, new ui0((byte) 0));
    }

    // Static entry points invoked by the shared lambda classes.
    public static dq4 renderLogoutIcon(kk0 composer, int i) {
        return logoutIconContent(composer, i);
    }

    public static dq4 renderGuideScreen(xg scope, ex2 entry, kk0 composer, int i) {
        return guideScreenContent(scope, entry, composer, i);
    }

    public static dq4 renderDeleteAccountWarning(kk0 composer, int i) {
        return deleteAccountWarningContent(composer, i);
    }

    public static dq4 renderLogoutConfirmation(kk0 composer, int i) {
        return logoutConfirmationContent(composer, i);
    }

    public static dq4 renderLogoutLabel(lt3 scope, kk0 composer, int i) {
        return logoutLabelContent(scope, composer, i);
    }

    public static dq4 renderBackIcon(kk0 composer, int i) {
        return backIconContent(composer, i);
    }

    public static dq4 renderCancelLabel(lt3 scope, kk0 composer, int i) {
        return cancelLabelContent(scope, composer, i);
    }

    private static final dq4 logoutIconContent(kk0 composer, int i) {
        co1 composerImpl = (co1) composer;
        // This uses the mask-3 test. i = 2 gives false and skips the icon, while i = 0, 1 or 3
        // goes on to build or reuse it.
        if (composerImpl.R(i & 1, (i & 3) != 2)) {
            // The cached vector is read first. It is null until this method stores a result below.
            c02 icon = qn.x;
            if (icon == null) {
                b02 builder = new b02("AutoMirrored.Outlined.Logout", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int i2 = xt4.a;
                c64 fill = new c64(bg0.b);
                // The path calls that follow run in a fixed order with fixed coordinates.
                // Reordering or changing any of them changes the stored vector.
                jm path = new jm((byte) 2);
                path.j(17.0f, 8.0f);
                path.i(-1.41f, 1.41f);
                path.h(17.17f, 11.0f);
                path.f(9.0f);
                path.p(2.0f);
                path.g(8.17f);
                path.i(-1.58f, 1.58f);
                path.h(17.0f, 16.0f);
                path.i(4.0f, -4.0f);
                path.h(17.0f, 8.0f);
                path.c();
                path.j(5.0f, 5.0f);
                path.g(7.0f);
                path.o(3.0f);
                path.f(5.0f);
                path.d(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f);
                path.p(14.0f);
                path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.g(7.0f);
                path.p(-2.0f);
                path.f(5.0f);
                path.o(5.0f);
                path.c();
                // path.a and the fill c64(bg0.b) go to the builder before builder.b() produces the
                // icon.
                b02.a(builder, path.a, 0, fill);
                icon = builder.b();
                // The icon is stored back so the next call skips the whole build above.
                qn.x = icon;
            }
            // "Sair" means "Log out". It is passed with the icon, followed by the constants 48 and
            // 12, the same ones the back icon uses.
            cy1.a(icon, "Sair", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 guideScreenContent(xg scope, ex2 entry, kk0 composer, int i) {
        // Both getClass() calls exist only to throw NullPointerException early on a null scope or
        // entry.
        scope.getClass();
        entry.getClass();
        // The arguments bundle may be null. In that case, or when the bundle has no "id" string,
        // str stays "" and GuideScreen receives an empty id.
        BaseBundle arguments = entry.a();
        String str = "";
        if (arguments != null) {
            String string = arguments.getString("id");
            if (string != null) {
                str = string;
            }
        }
        // Unlike the other content methods, this one has no bit test of i. It always calls
        // GuideScreen and passes 0 rather than i.
        PrepScreensKt.GuideScreen(str, composer, 0);
        return dq4.a;
    }

    private static final dq4 deleteAccountWarningContent(kk0 composer, int i) {
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, (i & 3) != 2)) {
            // The text warns that the account and its encrypted data are erased from this phone,
            // stay on the server and return at the next sign-in, and that anything not yet synced
            // is lost. The argument after composerImpl is 0 here, while the other text calls pass
            // 6.
            li4.b("Apaga deste celular a conta e os dados (cifrados). Eles continuam no servidor e voltam quando você entrar de novo. O que ainda não foi sincronizado se perde: sincronize antes, com internet.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 backIconContent(kk0 composer, int i) {
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, (i & 3) != 2)) {
            // This uses the same build-once caching as the logout icon, but with qn.v instead of
            // qn.x, so the two icons are stored in separate fields.
            c02 icon = qn.v;
            if (icon == null) {
                b02 builder = new b02("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int i2 = xt4.a;
                c64 fill = new c64(bg0.b);
                jm path = new jm((byte) 2);
                path.j(20.0f, 11.0f);
                path.f(7.83f);
                path.i(5.59f, -5.59f);
                path.h(12.0f, 4.0f);
                path.i(-8.0f, 8.0f);
                path.i(8.0f, 8.0f);
                path.i(1.41f, -1.41f);
                path.h(7.83f, 13.0f);
                path.f(20.0f);
                path.p(-2.0f);
                path.c();
                b02.a(builder, path.a, 0, fill);
                icon = builder.b();
                qn.v = icon;
            }
            // "Voltar" means "Back".
            cy1.a(icon, "Voltar", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 logoutConfirmationContent(kk0 composer, int i) {
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, (i & 3) != 2)) {
            // The prompt means "Log out of this device?"
            li4.b("Sair deste aparelho?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 cancelLabelContent(lt3 scope, kk0 composer, int i) {
        scope.getClass();
        co1 composerImpl = (co1) composer;
        // This method takes a scope, so it uses mask 17: i = 16 gives false, and i = 0 or 17 gives
        // true.
        if (composerImpl.R(i & 1, (i & 17) != 16)) {
            // The caption means "Cancel".
            li4.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 logoutLabelContent(lt3 scope, kk0 composer, int i) {
        scope.getClass();
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, (i & 17) != 16)) {
            // This is the same "Sair" string used as the logout icon's description, so changing
            // one does not change the other.
            li4.b("Sair", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Each getter returns the static object built in the initializer, the same instance every
     * time.
     */
    public final vm1 getRenderDeleteAccountWarningLambda() {
        return renderDeleteAccountWarningLambda;
    }

    public final vm1 getRenderLogoutConfirmationLambda() {
        return renderLogoutConfirmationLambda;
    }

    public final vm1 getRenderLogoutIconLambda() {
        return renderLogoutIconLambda;
    }

    public final wm1 getRenderCancelLabelLambda() {
        return renderCancelLabelLambda;
    }

    public final wm1 getRenderLogoutLabelLambda() {
        return renderLogoutLabelLambda;
    }

    public final vm1 getRenderBackIconLambda() {
        return renderBackIconLambda;
    }

    public final xm1 getRenderGuideScreenLambda() {
        return renderGuideScreenLambda;
    }
}
