/*
 * Holds the fixed pieces of the product detail screen: two loading indicators, short Portuguese
 * messages and section titles, two Anvisa warning texts, and button contents for use, entry, edit,
 * viewing the invoice, and editing or removing a lot. Each piece is a private static body reached
 * through a public static wrapper. Every body passes a force bit and a changed test, both taken
 * from the changed mask, to the composer's R method; it emits when R returns true and otherwise
 * calls U. Sixteen static fields are built when the class loads, and the getters on INSTANCE
 * return them. No body reads its scope argument, and all return dq4.a.
 */
package app.obtetix.android.ui;

import unnamed.aw0;
import unnamed.b02;
import unnamed.bg0;
import unnamed.bj0;
import unnamed.c02;
import unnamed.c64;
import unnamed.cj0;
import unnamed.co1;
import unnamed.cy1;
import unnamed.dj0;
import unnamed.dk3;
import unnamed.dq4;
import unnamed.f44;
import unnamed.ge2;
import unnamed.jm;
import unnamed.k52;
import unnamed.kk0;
import unnamed.lb3;
import unnamed.li4;
import unnamed.lt3;
import unnamed.os2;
import unnamed.q33;
import unnamed.qn2;
import unnamed.ri0;
import unnamed.vm1;
import unnamed.wm1;
import unnamed.xt4;
import unnamed.yj1;

/**
 * The static fields are private and only assigned in their initializers. The getters are instance
 * methods, so callers reach them through INSTANCE.
 */
public final class ComposableSingletons$ProductDetailScreenKt {
    public static final ComposableSingletons$ProductDetailScreenKt INSTANCE = new ComposableSingletons$ProductDetailScreenKt();

    /**
     * Each field is an ri0 built from three values: the number in its name, false, and a one-byte
     * bj0, dj0 or cj0. The number is negative where the name has a leading underscore, as in
     * -286734156. The bytes do not repeat within one selector class: dj0 takes 0 through 10 once
     * each, bj0 takes 27 to 29, and cj0 takes 3 and 4.
     */
    private static wm1 lambda$1890220965 = new ri0(1890220965, false, new bj0((byte) 27));

    private static wm1 lambda$1989111691 = new ri0(1989111691, false, new dj0((byte) 8));

    private static wm1 _lambda$_286734156 = new ri0(-286734156, false, new dj0((byte) 9));

    private static wm1 _lambda$_495244199 = new ri0(-495244199, false, new dj0((byte) 10));

    private static wm1 _lambda$_500331113 = new ri0(-500331113, false, new bj0((byte) 28));

    private static wm1 lambda$693411676 = new ri0(693411676, false, new bj0((byte) 29));

    private static wm1 _lambda$_254000175 = new ri0(-254000175, false, new dj0((byte) 0));

    private static wm1 lambda$1074495917 = new ri0(1074495917, false, new dj0((byte) 1));

    private static wm1 _lambda$_450402745 = new ri0(-450402745, false, new dj0((byte) 2));

    private static wm1 _lambda$_1025627707 = new ri0(-1025627707, false, new dj0((byte) 3));

    private static wm1 lambda$2070149099 = new ri0(2070149099, false, new dj0((byte) 4));

    /**
     * These two fields are typed vm1 rather than wm1. Their numbers match the two bodies that take
     * no scope, editLotButton and removeLotButton.
     */
    private static vm1 _lambda$_1755637968 = new ri0(-1755637968, false, new cj0((byte) 3));

    private static vm1 _lambda$_2090827865 = new ri0(-2090827865, false, new cj0((byte) 4));

    private static wm1 lambda$153634099 = new ri0(153634099, false, new dj0((byte) 5));

    private static wm1 _lambda$_514167350 = new ri0(-514167350, false, new dj0((byte) 6));

    private static wm1 lambda$1196483497 = new ri0(1196483497, false, new dj0((byte) 7));

    /**
     * Each wrapper passes its arguments unchanged to the private body whose name holds the same
     * number, so that pairing must stay intact when either side changes.
     */
    public static dq4 affectedByAnvisaText(ge2 scope, kk0 composer, int changed) {
        return lambda_1989111691$lambda$0(scope, composer, changed);
    }

    public static dq4 emptyLotsMessage(ge2 scope, kk0 composer, int changed) {
        return lambda_1074495917$lambda$0(scope, composer, changed);
    }

    /**
     * The body behind this wrapper makes the same dk3.c call, with the same arguments, as the body
     * behind loadingIndicator.
     */
    public static dq4 loadingIndicatorSecond(ge2 scope, kk0 composer, int changed) {
        return lambda__254000175$lambda$0(scope, composer, changed);
    }

    /**
     * Button contents take an lt3 scope, while the text and title pieces take ge2. All four button
     * wrappers follow this pattern.
     */
    public static dq4 entryButton(lt3 scope, kk0 composer, int changed) {
        return lambda__495244199$lambda$0(scope, composer, changed);
    }

    /**
     * This wrapper takes no scope, so its body uses the two-bit changed test instead of the 0x11
     * mask.
     */
    public static dq4 removeLotButton(kk0 composer, int changed) {
        return lambda__2090827865$lambda$0(composer, changed);
    }

    public static dq4 anvisaAlertsTitle(ge2 scope, kk0 composer, int changed) {
        return lambda_153634099$lambda$0(scope, composer, changed);
    }

    public static dq4 loadingIndicator(ge2 scope, kk0 composer, int changed) {
        return lambda_1890220965$lambda$0(scope, composer, changed);
    }

    public static dq4 possibleAnvisaAlertText(ge2 scope, kk0 composer, int changed) {
        return lambda__286734156$lambda$0(scope, composer, changed);
    }

    public static dq4 viewInvoiceButton(lt3 scope, kk0 composer, int changed) {
        return lambda__450402745$lambda$0(scope, composer, changed);
    }

    public static dq4 outOfStockMessage(ge2 scope, kk0 composer, int changed) {
        return lambda_2070149099$lambda$0(scope, composer, changed);
    }

    public static dq4 recentHistoryTitle(ge2 scope, kk0 composer, int changed) {
        return lambda_1196483497$lambda$0(scope, composer, changed);
    }

    public static dq4 stockLotsTitle(ge2 scope, kk0 composer, int changed) {
        return lambda__1025627707$lambda$0(scope, composer, changed);
    }

    private static final dq4 lambda_1074495917$lambda$0(ge2 scope, kk0 composer, int changed) {
        // Worked case: changed = 16 gives 16 & 0x11 = 16, so hasChanged is false and forceFlag is
        // 0. changed = 17 gives 17, so hasChanged is true and forceFlag is 1. R receives both
        // values, and its answer alone chooses between emitting and calling U.
        boolean hasChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            // The text means "No lot registered." Apart from the text and the composer, every
            // argument here is a zero, null or false.
            li4.b("Nenhum lote registrado.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        // The same dq4.a is returned whichever branch ran, and every other body returns it too.
        return dq4.a;
    }

    private static final dq4 lambda_1196483497$lambda$0(ge2 scope, kk0 composer, int changed) {
        boolean hasChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            // Passes 0L and a final 2, like the other plain section titles. The Anvisa title
            // instead passes ThemeKt.getDanger() and 0.
            ComponentsKt.SectionTitle_iJQMabo("Histórico recente", 0L, composerImpl, 6, 2);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda_153634099$lambda$0(ge2 scope, kk0 composer, int changed) {
        boolean hasChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            // This is the only section title that supplies a non-zero long, taken from
            // ThemeKt.getDanger().
            ComponentsKt.SectionTitle_iJQMabo("⚠️ Alertas da Anvisa", ThemeKt.getDanger(), composerImpl, 6, 0);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda_1890220965$lambda$0(ge2 scope, kk0 composer, int changed) {
        boolean hasChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            // Nothing is passed to dk3.c besides f44.a, zeros and the composer.
            dk3.c(f44.a, 0L, 0L, 0, 0.0f, composerImpl, 6);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda_1989111691$lambda$0(ge2 scope, kk0 composer, int changed) {
        boolean hasChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            // The danger long goes in the third slot, yj1.Z in the fifth, and qn2.X over os2.b in
            // the second, with 8.0f as its fourth float. possibleAnvisaAlertText passes the same
            // three values, so the two warnings differ only in text. This one reads "Affected by
            // an Anvisa measure: do not use; record the disposal."
            long danger = ThemeKt.getDanger();
            yj1 fontWeight = yj1.Z;
            li4.b("⛔ Afetado por medida da Anvisa: não use; registre o descarte.",
                    qn2.X(os2.b, 0.0f, 0.0f, 0.0f, 8.0f, 7), danger, 0L, fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 1572918, 0, 262072);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda_2070149099$lambda$0(ge2 scope, kk0 composer, int changed) {
        boolean hasChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            // The text means "Out of stock."
            li4.b("Sem estoque.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl,
                    6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda_693411676$lambda$0(lt3 scope, kk0 composer, int changed) {
        boolean hasChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            // The icon, the q33.b call with f44.p(4.0f) and the "Editar" label are emitted in that
            // order. The icon passes null as its second argument, where editLotButton passes
            // "Editar lote" for the same aw0.v() icon.
            cy1.a(aw0.v(), null, null, 0L, composerImpl, 48, 12);
            q33.b(composerImpl, f44.p(4.0f));
            li4.b("Editar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                    262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__1025627707$lambda$0(ge2 scope, kk0 composer, int changed) {
        boolean hasChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            ComponentsKt.SectionTitle_iJQMabo("Lotes em estoque", 0L, composerImpl, 6, 2);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__1755637968$lambda$0(kk0 composer, int changed) {
        // Two-bit variant for bodies without a scope. For example, changed = 2 gives 2 & 3 = 2, so
        // hasChanged is false, while changed = 3 gives 3, so hasChanged is true and forceFlag is
        // 1.
        boolean hasChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            // This body emits only the icon, with no label beside it.
            cy1.a(aw0.v(), "Editar lote", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__2090827865$lambda$0(kk0 composer, int changed) {
        boolean hasChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            // Build the outlined remove-circle icon once and cache it.
            c02 icon = lb3.c;
            // Only null triggers the build. Any value already in lb3.c is drawn as it is,
            // including one stored by code elsewhere.
            if (icon == null) {
                // The builder is named Outlined.RemoveCircleOutline and gets 24.0f for all four
                // size arguments. Every absolute coordinate below lies between 0 and 24, for
                // example the starting points (7,11), (12,2) and (12,20).
                b02 builder = new b02("Outlined.RemoveCircleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = xt4.a;
                c64 fill = new c64(bg0.b);
                jm path = new jm((byte) 2);
                // Three groups of path calls follow, each ending with path.c(). They accumulate in
                // path.a in the order they are written here.
                path.j(7.0f, 11.0f);
                path.p(2.0f);
                path.g(10.0f);
                path.p(-2.0f);
                path.h(7.0f, 11.0f);
                path.c();
                path.j(12.0f, 2.0f);
                path.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                path.m(4.48f, 10.0f, 10.0f, 10.0f);
                path.m(10.0f, -4.48f, 10.0f, -10.0f);
                path.l(17.52f, 2.0f, 12.0f, 2.0f);
                path.c();
                path.j(12.0f, 20.0f);
                path.e(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                path.m(3.59f, -8.0f, 8.0f, -8.0f);
                path.m(8.0f, 3.59f, 8.0f, 8.0f);
                path.m(-3.59f, 8.0f, -8.0f, 8.0f);
                path.c();
                // b02.a adds the accumulated path.a with the fill made from bg0.b. builder.b()
                // then yields the c02 that is stored in lb3.c and drawn below.
                b02.a(builder, path.a, 0, fill);
                icon = builder.b();
                lb3.c = icon;
            }
            // The second argument, "Retirar deste lote" (remove from this lot), is the only text
            // this body supplies.
            cy1.a(icon, "Retirar deste lote", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__254000175$lambda$0(ge2 scope, kk0 composer, int changed) {
        boolean hasChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            // This repeats the loadingIndicator body line for line.
            dk3.c(f44.a, 0L, 0L, 0, 0.0f, composerImpl, 6);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__286734156$lambda$0(ge2 scope, kk0 composer, int changed) {
        boolean hasChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            long danger = ThemeKt.getDanger();
            yj1 fontWeight = yj1.Z;
            // This text carries the same styling values as the affected-lot warning, with softer
            // wording: the product may be under an Anvisa alert, and the reader should check
            // below.
            li4.b("\u26a0\ufe0f Este produto pode estar em um alerta da Anvisa. Confira abaixo.",
                    qn2.X(os2.b, 0.0f, 0.0f, 0.0f, 8.0f, 7), danger, 0L, fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 1572918, 0, 262072);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__450402745$lambda$0(lt3 scope, kk0 composer, int changed) {
        boolean hasChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            // The words after the escaped prefix mean "view invoice". The label is text only.
            li4.b("\ud83e\uddfe Ver nota fiscal", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__495244199$lambda$0(lt3 scope, kk0 composer, int changed) {
        boolean hasChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            // This follows the same three-step shape as the edit button, with k52.m() as the icon
            // and "Entrada" as the label.
            cy1.a(k52.m(), null, null, 0L, composerImpl, 48, 12);
            q33.b(composerImpl, f44.p(4.0f));
            li4.b("Entrada", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                    262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__500331113$lambda$0(lt3 scope, kk0 composer, int changed) {
        boolean hasChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            // This label is text only, unlike the entry and edit contents, which emit an icon and
            // a q33.b step before their label.
            li4.b("Usar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                    262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 lambda__514167350$lambda$0(ge2 scope, kk0 composer, int changed) {
        boolean hasChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(forceFlag, hasChanged)) {
            // Passes 0L and 2, like the stock lots and history titles.
            ComponentsKt.SectionTitle_iJQMabo("\ud83c\udf73 Receitas com este produto", 0L, composerImpl, 6, 2);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * These wrappers follow the same number pairing as the ones above.
     */
    public static dq4 useButton(lt3 scope, kk0 composer, int changed) {
        return lambda__500331113$lambda$0(scope, composer, changed);
    }

    public static dq4 editLotButton(kk0 composer, int changed) {
        return lambda__1755637968$lambda$0(composer, changed);
    }

    public static dq4 recipesTitle(ge2 scope, kk0 composer, int changed) {
        return lambda__514167350$lambda$0(scope, composer, changed);
    }

    public static dq4 editButton(lt3 scope, kk0 composer, int changed) {
        return lambda_693411676$lambda$0(scope, composer, changed);
    }

    /**
     * Each getter returns its static field directly. The two getters typed vm1 carry the numbers
     * of the scope-free bodies.
     */
    public final wm1 getLambda$_1025627707$app() {
        return _lambda$_1025627707;
    }

    public final vm1 getLambda$_1755637968$app() {
        return _lambda$_1755637968;
    }

    public final vm1 getLambda$_2090827865$app() {
        return _lambda$_2090827865;
    }

    public final wm1 getLambda$_254000175$app() {
        return _lambda$_254000175;
    }

    public final wm1 getLambda$_286734156$app() {
        return _lambda$_286734156;
    }

    public final wm1 getLambda$_450402745$app() {
        return _lambda$_450402745;
    }

    public final wm1 getLambda$_495244199$app() {
        return _lambda$_495244199;
    }

    public final wm1 getLambda$_500331113$app() {
        return _lambda$_500331113;
    }

    public final wm1 getLambda$_514167350$app() {
        return _lambda$_514167350;
    }

    public final wm1 getLambda$1074495917$app() {
        return lambda$1074495917;
    }

    public final wm1 getLambda$1196483497$app() {
        return lambda$1196483497;
    }

    public final wm1 getLambda$153634099$app() {
        return lambda$153634099;
    }

    public final wm1 getLambda$1890220965$app() {
        return lambda$1890220965;
    }

    public final wm1 getLambda$1989111691$app() {
        return lambda$1989111691;
    }

    public final wm1 getLambda$2070149099$app() {
        return lambda$2070149099;
    }

    public final wm1 getLambda$693411676$app() {
        return lambda$693411676;
    }
}
