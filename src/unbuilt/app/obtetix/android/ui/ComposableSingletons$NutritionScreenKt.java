/*
 * Supplies six prebuilt composable pieces for the nutrition screen: a loading indicator, two
 * button labels, an empty-stock message, a references note and a search label. They are created
 * once in the static initializer, stored as ri0 wrappers and returned by getters on INSTANCE,
 * while the invoke methods call the private bodies directly. Three bodies take a ge2 receiver and
 * two take lt3. Only the search label takes no receiver, and it alone uses the two-bit mask.
 */
package app.obtetix.android.ui;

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
import unnamed.ui0;
import unnamed.uo4;
import unnamed.vm1;
import unnamed.wm1;
import unnamed.wo4;
import unnamed.yi0;

public final class ComposableSingletons$NutritionScreenKt {
    public static final ComposableSingletons$NutritionScreenKt INSTANCE = new ComposableSingletons$NutritionScreenKt();
    /**
     * Only the search label is a vm1. All five scoped bodies sit in wm1 fields, the same split as
     * in the login singletons.
     */
    private static wm1 loadingIndicator;
    private static wm1 nutritionTableButton;
    private static wm1 emptyStockMessage;
    private static wm1 undoButton;
    private static wm1 referencesNote;
    private static vm1 searchFoodLabel;

    static {
        // Keys map to getters with the minus written as an underscore, so -793640574 is returned
        // by getLambda$_793640574$app.
        yi0 loadingLambda = new yi0((byte)22);
        loadingIndicator = new ri0(-793640574, false, loadingLambda);
        yi0 nutritionTableLambda = new yi0((byte)23);
        nutritionTableButton = new ri0(931790773, false, nutritionTableLambda);
        yi0 emptyStockLambda = new yi0((byte)24);
        emptyStockMessage = new ri0(1047595102, false, emptyStockLambda);
        yi0 undoLambda = new yi0((byte)25);
        undoButton = new ri0(1956050843, false, undoLambda);
        yi0 referencesLambda = new yi0((byte)26);
        referencesNote = new ri0(-1230471355, false, referencesLambda);
        ui0 searchFoodLambda = new ui0((byte)25);
        searchFoodLabel = new ri0(891296182, false, searchFoodLambda);
    }

    // Public entry points for the composable lambda bodies.
    public static dq4 invokeEmptyStockMessage(ge2 scope, kk0 composer, int changed) {
        return emptyStockMessage$lambda$16(scope, composer, changed);
    }

    public static dq4 invokeReferencesNote(ge2 scope, kk0 composer, int changed) {
        return referencesNote$lambda$35(scope, composer, changed);
    }

    public static dq4 invokeSearchFoodLabel(kk0 composer, int changed) {
        return searchFoodLabel$lambda$0(composer, changed);
    }

    public static dq4 invokeLoadingIndicator(ge2 scope, kk0 composer, int changed) {
        return loadingIndicator$lambda$10(scope, composer, changed);
    }

    public static dq4 invokeUndoButton(lt3 scope, kk0 composer, int changed) {
        return undoButton$lambda$28(scope, composer, changed);
    }

    public static dq4 invokeNutritionTableButton(lt3 scope, kk0 composer, int changed) {
        return nutritionTableButton$lambda$18(scope, composer, changed);
    }

    /**
     * Item-scoped body: getClass throws on a null receiver. The $changed & 17 test is false only
     * when it yields 16; for example 48 & 17 = 16 gives false, and 49 & 17 = 17 gives true.
     */
    private static final dq4 loadingIndicator$lambda$10(ge2 $this$item, kk0 $composer, int $changed) {
        $this$item.getClass();
        boolean changed = ($changed & 17) != 16;
        int flags = $changed & 1;
        co1 composer = (co1) $composer;
        // Runs the body only when the composer cannot skip it.
        if (composer.R(flags, changed)) {
            // Unlike the other bodies, this one emits no text. It calls dk3.c with f44.a, zeros
            // for the numeric arguments and flag 6.
            dk3.c(f44.a, 0L, 0L, 0, 0.0F, composer, 6);
        } else {
            composer.U();
        }

        return dq4.a;
    }

    private static final dq4 nutritionTableButton$lambda$18(lt3 $this$OutlinedButton, kk0 $composer, int $changed) {
        $this$OutlinedButton.getClass();
        boolean changed = ($changed & 17) != 16;
        int flags = $changed & 1;
        co1 composer = (co1) $composer;
        if (composer.R(flags, changed)) {
            li4.b("📖 Tabela nutricional de referência", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.U();
        }

        return dq4.a;
    }

    private static final dq4 emptyStockMessage$lambda$16(ge2 $this$item, kk0 $composer, int $changed) {
        $this$item.getClass();
        boolean changed = ($changed & 17) != 16;
        int flags = $changed & 1;
        co1 composer = (co1) $composer;
        if (composer.R(flags, changed)) {
            li4.b("Nenhum alimento ou água em estoque.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.U();
        }

        return dq4.a;
    }

    private static final dq4 undoButton$lambda$28(lt3 $this$OutlinedButton, kk0 $composer, int $changed) {
        $this$OutlinedButton.getClass();
        boolean changed = ($changed & 17) != 16;
        int flags = $changed & 1;
        co1 composer = (co1) $composer;
        if (composer.R(flags, changed)) {
            li4.b("Desfazer", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.U();
        }

        return dq4.a;
    }

    private static final dq4 referencesNote$lambda$35(ge2 $this$item, kk0 $composer, int $changed) {
        $this$item.getClass();
        boolean changed = ($changed & 17) != 16;
        int flags = $changed & 1;
        co1 composer = (co1) $composer;
        if (composer.R(flags, changed)) {
            // Reads a value from the composer keyed by wo4.a, casts it to uo4 and takes its l
            // field as the style. A different runtime type there would throw ClassCastException.
            cj4 textStyle = ((uo4) composer.j(wo4.a)).l;
            // This is the only call in this file with a non-null second argument, qn2.X(os2.b, 0,
            // 12, 0, 0, 13), and an explicit style. Flag 48 replaces 6, and mask 131068 replaces
            // 262142, which clears bits 1 and 17. The guidance figures are fixed inside the
            // literal, so changing them means editing this string.
            li4.b("Referências: calorias das Dietary Guidelines for Americans 2020–2025 (sedentário = mínimo; moderadamente ativo = ideal); água da EFSA (ideal = ingestão total; mínimo ≈ o que se bebe). Reserva de emergência: ~4 L por pessoa/dia (Defesa Civil/FEMA). Gestantes, lactantes, calor intenso e doenças mudam esses valores.", qn2.X(os2.b, 0.0F, 12.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131068);
        } else {
            composer.U();
        }

        return dq4.a;
    }

    private static final dq4 searchFoodLabel$lambda$0(kk0 $composer, int $changed) {
        // Two-argument body, so the test is ($changed & 3) != 2 and there is no receiver to check.
        boolean changed = ($changed & 3) != 2;
        int flags = $changed & 1;
        co1 composer = (co1) $composer;
        if (composer.R(flags, changed)) {
            li4.b("Buscar alimento", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.U();
        }

        return dq4.a;
    }

    /**
     * The underscore marks the negative key -1230471355 of the references note.
     */
    public final wm1 getLambda$_1230471355$app() {
        return referencesNote;
    }

    public final wm1 getLambda$_793640574$app() {
        return loadingIndicator;
    }

    public final wm1 getLambda$1047595102$app() {
        return emptyStockMessage;
    }

    public final wm1 getLambda$1956050843$app() {
        return undoButton;
    }

    public final vm1 getLambda$891296182$app() {
        return searchFoodLabel;
    }

    public final wm1 getLambda$931790773$app() {
        return nutritionTableButton;
    }
}
