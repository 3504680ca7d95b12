/*
 * Provides five static values built once at class load from ri0, each from a numeric key and a
 * selector byte, and returned by instance getters on INSTANCE. It also has five public static
 * methods that each forward to a private body. Every body reads a skippable flag and a force bit
 * from the changed mask, casts composer to co1 and calls R with them. On true it emits fixed
 * Portuguese text or a divider; on false it calls U; either way it returns dq4.a. Bodies that take
 * a scope test mask bits 17 against 16, and the others test bits 3 against 2.
 */
package app.obtetix.android.ui;

import unnamed.ComposableContentLambda;
import unnamed.ScopedComposableContentLambda;
import unnamed.cj4;
import unnamed.co1;
import unnamed.dk3;
import unnamed.dq4;
import unnamed.f44;
import unnamed.ge2;
import unnamed.kk0;
import unnamed.li4;
import unnamed.lt3;
import unnamed.os2;
import unnamed.qn2;
import unnamed.ri0;
import unnamed.uo4;
import unnamed.vm1;
import unnamed.wm1;
import unnamed.wo4;

public final class ComposableSingletons$RecipesScreenKt {
    /**
     * Single shared instance: the getters are instance methods, so callers reach the static fields
     * through it.
     */
    public static final ComposableSingletons$RecipesScreenKt INSTANCE = new ComposableSingletons$RecipesScreenKt();

    /**
     * The first ri0 argument is repeated in the field and getter name. vm1 fields wrap
     * ComposableContentLambda and wm1 fields wrap ScopedComposableContentLambda, and within these
     * files no byte repeats for the same wrapper class.
     */
    private static vm1 lambda$1613804017 = new ri0(1613804017, false, new ComposableContentLambda((byte) 20));

    private static wm1 lambda$674788142 = new ri0(674788142, false, new ScopedComposableContentLambda((byte) 19));

    private static wm1 lambda$763365080 = new ri0(763365080, false, new ScopedComposableContentLambda((byte) 20));

    private static wm1 lambda$416428826 = new ri0(416428826, false, new ScopedComposableContentLambda((byte) 21));

    private static wm1 lambda$1328344924 = new ri0(1328344924, false, new ScopedComposableContentLambda((byte) 22));

    /**
     * Each public method passes its arguments unchanged to the private body of the same base name
     * and returns that body's result.
     */
    public static dq4 paddedDivider(ge2 columnScope, kk0 composer, int changed) {
        return paddedDividerBody(columnScope, composer, changed);
    }

    public static dq4 searchRecipeButton(kk0 composer, int changed) {
        return searchRecipeButtonBody(composer, changed);
    }

    public static dq4 preparationSection(ge2 columnScope, kk0 composer, int changed) {
        return preparationSectionBody(columnScope, composer, changed);
    }

    public static dq4 divider(ge2 columnScope, kk0 composer, int changed) {
        return dividerBody(columnScope, composer, changed);
    }

    public static dq4 viewAllRecipesButton(lt3 rowScope, kk0 composer, int changed) {
        return viewAllRecipesButtonBody(rowScope, composer, changed);
    }

    private static final dq4 preparationSectionBody(ge2 columnScope, kk0 composer, int changed) {
        // Content is skipped when the composer reports no relevant change
        boolean skippable = (changed & 17) != 16;
        // Worked mask: changed = 16 gives 16 & 17 = 16, so skippable is false and force is 0. A
        // changed value of 0 or 17 gives true.
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            // The style is the l field of the uo4 value that j returns for key wo4.a. It goes into
            // the fifteenth li4.b slot, where the plain text calls pass null.
            cj4 textStyle = ((uo4) composerImpl.j(wo4.a)).l;
            // The hint (when cooking, record the use on each product with the Use button so stock
            // stays right) is passed before the title "Modo de preparo" (preparation method). Its
            // modifier wraps os2.b in qn2.X with 8.0f in the second float slot and 13 last.
            li4.b("Ao cozinhar, registre o uso em cada produto (botão Usar) para o estoque ficar certo.", qn2.X(os2.b, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 54, 0, 131068);
            ComponentsKt.SectionTitle_iJQMabo("Modo de preparo", 0L, composerImpl, 6, 2);
        } else {
            // Reached only when R returns false. The body still returns dq4.a, so callers get the
            // same result on either branch.
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 searchRecipeButtonBody(kk0 composer, int changed) {
        // A scope-less body tests bits 0 and 1: changed = 2 makes skippable false, while 0, 1 or 3
        // make it true.
        boolean skippable = (changed & 3) != 2;
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            li4.b("Buscar receita", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 dividerBody(ge2 columnScope, kk0 composer, int changed) {
        boolean skippable = (changed & 17) != 16;
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            // Passes f44.a unchanged. paddedDividerBody differs only by first wrapping f44.a in
            // qn2.X with 8.0f in the second float slot.
            dk3.c(f44.a, 0L, 0L, 0, 0.0f, composerImpl, 6);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 paddedDividerBody(ge2 columnScope, kk0 composer, int changed) {
        boolean skippable = (changed & 17) != 16;
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            dk3.c(qn2.X(f44.a, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, 0L, 0, 0.0f, composerImpl, 6);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 viewAllRecipesButtonBody(lt3 rowScope, kk0 composer, int changed) {
        boolean skippable = (changed & 17) != 16;
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            // The call shape is the same as in searchRecipeButtonBody except for the literal,
            // which means "view all recipes". This body uses the 17/16 mask because it takes a row
            // scope.
            li4.b("Ver todas as receitas", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Getters return the static fields as built at class load, and no code in this class reassigns
     * them.
     */
    public final vm1 getLambda$1613804017$app() {
        return lambda$1613804017;
    }

    public final wm1 getLambda$674788142$app() {
        return lambda$674788142;
    }

    public final wm1 getLambda$763365080$app() {
        return lambda$763365080;
    }

    public final wm1 getLambda$416428826$app() {
        return lambda$416428826;
    }

    public final wm1 getLambda$1328344924$app() {
        return lambda$1328344924;
    }
}
