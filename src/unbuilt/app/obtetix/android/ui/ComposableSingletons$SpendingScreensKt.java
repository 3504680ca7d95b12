/*
 * Builds eight composable slot lambdas once, when the class loads, and hands them out through
 * instance getters on the single INSTANCE. Each lambda is an ri0 wrapping a SlotLambda or
 * ScopedSlotLambda with a byte variant. The public static methods are bridges to private content
 * methods. Each content method casts its kk0 argument to co1 and passes bit 0 of the flags and a
 * changed test to composer.R. When that returns true, it emits one Portuguese text, a section
 * title or a 24.0f spacer, otherwise it calls composer.U. Every content method returns dq4.a.
 */
package app.obtetix.android.ui;

import unnamed.co1;
import unnamed.dq4;
import unnamed.f44;
import unnamed.ge2;
import unnamed.kk0;
import unnamed.li4;
import unnamed.lt3;
import unnamed.os2;
import unnamed.q33;
import unnamed.ri0;
import unnamed.ScopedSlotLambda;
import unnamed.SlotLambda;
import unnamed.vm1;
import unnamed.wm1;

public final class ComposableSingletons$SpendingScreensKt {

    public static final ComposableSingletons$SpendingScreensKt INSTANCE;

    /**
     * These eight fields are private and non-final, and are assigned only in the static
     * initializer. The vm1 ones wrap SlotLambda, the wm1 ones ScopedSlotLambda.
     */
    private static vm1 allTypesLabelLambda;

    private static wm1 byStoreSectionLambda;

    private static wm1 byTypeSectionLambda;

    private static vm1 noneLabelLambda;

    private static wm1 saveButtonLambda;

    private static wm1 stockValueSectionLambda;

    private static wm1 verticalSpacerLambda;

    private static wm1 whereElseSpentSectionLambda;

    // Composable lambdas cached as singletons
    static {
        // INSTANCE is set before the lambdas. Each ri0 gets its own int key, false and a slot
        // lambda whose byte variant is distinct within its kind: SlotLambda 6 and 7,
        // ScopedSlotLambda 15 through 20.
        ComposableSingletons$SpendingScreensKt composableSingletons$SpendingScreensKt = new ComposableSingletons$SpendingScreensKt();
        INSTANCE = composableSingletons$SpendingScreensKt;
        allTypesLabelLambda = new ri0(43675232, false, new SlotLambda((byte) 6));
        byTypeSectionLambda = new ri0(-1236632723, false, new ScopedSlotLambda((byte) 15));
        byStoreSectionLambda = new ri0(-374598940, false, new ScopedSlotLambda((byte) 16));
        whereElseSpentSectionLambda = new ri0(-1211393883, false, new ScopedSlotLambda((byte) 17));
        stockValueSectionLambda = new ri0(926669486, false, new ScopedSlotLambda((byte) 18));
        verticalSpacerLambda = new ri0(235991574, false, new ScopedSlotLambda((byte) 19));
        noneLabelLambda = new ri0(787390112, false, new SlotLambda((byte) 7));
        saveButtonLambda = new ri0(1304380374, false, new ScopedSlotLambda((byte) 20));
    }

    /**
     * Forwards its arguments unchanged to the private content method of the same name and returns
     * its result.
     */
    public static dq4 whereElseSpentSection(ge2 scope, kk0 drawScope, int i) {
        return whereElseSpentSectionContent(scope, drawScope, i);
    }

    public static dq4 allTypesLabel(kk0 drawScope, int i) {
        return allTypesLabelContent(drawScope, i);
    }

    public static dq4 noneLabel(kk0 drawScope, int i) {
        return noneLabelContent(drawScope, i);
    }

    public static dq4 byStoreSection(ge2 scope, kk0 drawScope, int i) {
        return byStoreSectionContent(scope, drawScope, i);
    }

    public static dq4 saveButton(lt3 scope, kk0 drawScope, int i) {
        return saveButtonContent(scope, drawScope, i);
    }

    public static dq4 byTypeSection(ge2 scope, kk0 drawScope, int i) {
        return byTypeSectionContent(scope, drawScope, i);
    }

    public static dq4 stockValueSection(ge2 scope, kk0 drawScope, int i) {
        return stockValueSectionContent(scope, drawScope, i);
    }

    public static dq4 verticalSpacer(ge2 scope, kk0 drawScope, int i) {
        return verticalSpacerContent(scope, drawScope, i);
    }

    /**
     * With no scope argument, the changed test looks only at the two low bits. For i = 2 it is
     * false, and for i = 0, 1 or 3 it is true.
     */
    private static final dq4 allTypesLabelContent(kk0 drawScope, int i) {
        boolean changed = (i & 3) != 2;
        co1 composer = (co1) drawScope;
        if (composer.R(i & 1, changed)) {
            li4.b("Todos os tipos", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.U();
        }
        return dq4.a;
    }

    /**
     * scope.getClass() throws NullPointerException on a null scope before the composer is touched.
     * The changed test masks bits 0 and 4: i = 16 gives 16 & 17 = 16, so false, while i = 0 or 17
     * gives true.
     */
    private static final dq4 byStoreSectionContent(ge2 scope, kk0 drawScope, int i) {
        scope.getClass();
        boolean changed = (i & 17) != 16;
        co1 composer = (co1) drawScope;
        if (composer.R(i & 1, changed)) {
            ComponentsKt.SectionTitle_iJQMabo("Por loja", 0L, composer, 6, 2);
        } else {
            composer.U();
        }
        return dq4.a;
    }

    /**
     * Same gate as byStoreSectionContent, with a different title passed to SectionTitle_iJQMabo.
     */
    private static final dq4 byTypeSectionContent(ge2 scope, kk0 drawScope, int i) {
        scope.getClass();
        boolean changed = (i & 17) != 16;
        co1 composer = (co1) drawScope;
        if (composer.R(i & 1, changed)) {
            ComponentsKt.SectionTitle_iJQMabo("Por tipo", 0L, composer, 6, 2);
        } else {
            composer.U();
        }
        return dq4.a;
    }

    /**
     * Same two-bit gate as allTypesLabelContent. It emits the placeholder text between em dashes
     * through li4.b.
     */
    private static final dq4 noneLabelContent(kk0 drawScope, int i) {
        boolean changed = (i & 3) != 2;
        co1 composer = (co1) drawScope;
        if (composer.R(i & 1, changed)) {
            li4.b("— nenhum —", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.U();
        }
        return dq4.a;
    }

    /**
     * Takes an lt3 scope where the section methods take ge2, but uses the same (i & 17) != 16
     * test.
     */
    private static final dq4 saveButtonContent(lt3 scope, kk0 drawScope, int i) {
        scope.getClass();
        boolean changed = (i & 17) != 16;
        co1 composer = (co1) drawScope;
        if (composer.R(i & 1, changed)) {
            li4.b("Salvar", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.U();
        }
        return dq4.a;
    }

    /**
     * Same gate and title call as the other section methods.
     */
    private static final dq4 stockValueSectionContent(ge2 scope, kk0 drawScope, int i) {
        scope.getClass();
        boolean changed = (i & 17) != 16;
        co1 composer = (co1) drawScope;
        if (composer.R(i & 1, changed)) {
            ComponentsKt.SectionTitle_iJQMabo("Valor do estoque por tipo", 0L, composer, 6, 2);
        } else {
            composer.U();
        }
        return dq4.a;
    }

    /**
     * Emits no text. It passes q33.b a value that f44.e builds from os2.b and 24.0f.
     */
    private static final dq4 verticalSpacerContent(ge2 scope, kk0 drawScope, int i) {
        scope.getClass();
        boolean changed = (i & 17) != 16;
        co1 composer = (co1) drawScope;
        if (composer.R(i & 1, changed)) {
            q33.b(composer, f44.e(os2.b, 24.0f));
        } else {
            composer.U();
        }
        return dq4.a;
    }

    /**
     * Same gate and title call as byStoreSectionContent.
     */
    private static final dq4 whereElseSpentSectionContent(ge2 scope, kk0 drawScope, int i) {
        scope.getClass();
        boolean changed = (i & 17) != 16;
        co1 composer = (co1) drawScope;
        if (composer.R(i & 1, changed)) {
            ComponentsKt.SectionTitle_iJQMabo("Onde mais se gastou", 0L, composer, 6, 2);
        } else {
            composer.U();
        }
        return dq4.a;
    }

    /**
     * These getters return the objects built in the static initializer, so every call returns the
     * same instance.
     */
    public final vm1 getAllTypesLabelLambda() {
        return allTypesLabelLambda;
    }

    public final wm1 getByStoreSectionLambda() {
        return byStoreSectionLambda;
    }

    public final wm1 getByTypeSectionLambda() {
        return byTypeSectionLambda;
    }

    public final vm1 getNoneLabelLambda() {
        return noneLabelLambda;
    }

    public final wm1 getSaveButtonLambda() {
        return saveButtonLambda;
    }

    public final wm1 getStockValueSectionLambda() {
        return stockValueSectionLambda;
    }

    public final wm1 getVerticalSpacerLambda() {
        return verticalSpacerLambda;
    }

    public final wm1 getWhereElseSpentSectionLambda() {
        return whereElseSpentSectionLambda;
    }
}
