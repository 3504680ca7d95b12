/*
 * Creates six composable lambdas when the class loads, and each one renders a single fixed
 * Portuguese label. Two are button texts, confirm and cancel, which take a row scope. Four are
 * field labels, quantity, usage, discard and optional reason, which take only a composer. The
 * getters return these shared instances, so each label has exactly one object. Each public static
 * method forwards to its private body, which emits the label through TextKt.Text when the composer
 * says to execute and otherwise skips the group. No body reads the scope argument.
 */
package app.obtetix.android.ui;

import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.ComposerBase;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.LambdaFunction2;
import unnamed.LambdaFunction3;
import unnamed.RowScope;
import unnamed.TextKt;
import unnamed.Unit;

public final class ComposableSingletons$ComponentsKt {
    public static final ComposableSingletons$ComponentsKt INSTANCE = new ComposableSingletons$ComponentsKt();
    /**
     * The Function3 fields match the bodies that take a row scope, a composer and an int. The
     * Function2 fields match the bodies that take only a composer and an int.
     */
    private static Function3 cancelButtonLambda;
    private static Function3 confirmButtonLambda;
    private static Function2 discardLabelLambda;
    private static Function2 quantityLabelLambda;
    private static Function2 reasonLabelLambda;
    private static Function2 usageLabelLambda;

    public final Function3 getConfirmButtonLambda() {
        return confirmButtonLambda;
    }

    public final Function3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final Function2 getQuantityLabelLambda() {
        return quantityLabelLambda;
    }

    public final Function2 getUsageLabelLambda() {
        return usageLabelLambda;
    }

    public final Function2 getDiscardLabelLambda() {
        return discardLabelLambda;
    }

    public final Function2 getReasonLabelLambda() {
        return reasonLabelLambda;
    }

    // Composable lambdas keyed by their group ids
    static {
        ComposableLambdaImpl lambda;
        // Each label gets its own group id and its own byte tag. No id or tag repeats across these
        // six entries, or across the tags 13 and 16 to 19 used by the batches and dashboard
        // singletons.
        lambda = new ComposableLambdaImpl(-321129411, false, new LambdaFunction3((byte) 14));
        confirmButtonLambda = lambda;
        lambda = new ComposableLambdaImpl(-905901061, false, new LambdaFunction3((byte) 15));
        cancelButtonLambda = lambda;
        lambda = new ComposableLambdaImpl(331374117, false, new LambdaFunction2((byte) 8));
        quantityLabelLambda = lambda;
        lambda = new ComposableLambdaImpl(348650317, false, new LambdaFunction2((byte) 9));
        usageLabelLambda = lambda;
        lambda = new ComposableLambdaImpl(521453750, false, new LambdaFunction2((byte) 10));
        discardLabelLambda = lambda;
        lambda = new ComposableLambdaImpl(797415502, false, new LambdaFunction2((byte) 11));
        reasonLabelLambda = lambda;
    }

    private static final Unit quantityLabelBody(ComposerBase composerBase, int i) {
        Composer composer = (Composer) composerBase;
        // Two-argument bodies mask with 3 instead of 17. The second argument is false only when i
        // & 3 equals 2, so i = 2 gives false and i = 3 gives true.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            // Only the string changes between the Text calls in these files. Every other argument,
            // including 6, 0 and 262142, is identical in each call.
            TextKt.Text("Quantidade", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnding();
        return Unit.INSTANCE;
    }

    private static final Unit usageLabelBody(ComposerBase composerBase, int i) {
        Composer composer = (Composer) composerBase;
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            TextKt.Text("Uso", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnding();
        return Unit.INSTANCE;
    }

    private static final Unit discardLabelBody(ComposerBase composerBase, int i) {
        Composer composer = (Composer) composerBase;
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            TextKt.Text("Descarte", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnding();
        return Unit.INSTANCE;
    }

    private static final Unit reasonLabelBody(ComposerBase composerBase, int i) {
        Composer composer = (Composer) composerBase;
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            // The optional status lives only in the label text. This body does nothing with any
            // reason value.
            TextKt.Text("Motivo (opcional)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnding();
        return Unit.INSTANCE;
    }

    private static final Unit confirmButtonBody(RowScope rowScope, ComposerBase composerBase, int i) {
        Composer composer = (Composer) composerBase;
        // Button bodies use the three-argument check. i = 16 gives false, and i = 17 gives true.
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            TextKt.Text("Confirmar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnding();
        return Unit.INSTANCE;
    }

    private static final Unit cancelButtonBody(RowScope rowScope, ComposerBase composerBase, int i) {
        Composer composer = (Composer) composerBase;
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            TextKt.Text("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnding();
        return Unit.INSTANCE;
    }

    /**
     * Each public entry point passes its arguments unchanged to the matching private body. It
     * returns Unit.INSTANCE on both the execute path and the skip path.
     */
    public static Unit quantityLabel(ComposerBase composerBase, int i) {
        return quantityLabelBody(composerBase, i);
    }

    public static Unit usageLabel(ComposerBase composerBase, int i) {
        return usageLabelBody(composerBase, i);
    }

    public static Unit discardLabel(ComposerBase composerBase, int i) {
        return discardLabelBody(composerBase, i);
    }

    public static Unit reasonLabel(ComposerBase composerBase, int i) {
        return reasonLabelBody(composerBase, i);
    }

    public static Unit confirmButton(RowScope rowScope, ComposerBase composerBase, int i) {
        return confirmButtonBody(rowScope, composerBase, i);
    }

    public static Unit cancelButton(RowScope rowScope, ComposerBase composerBase, int i) {
        return cancelButtonBody(rowScope, composerBase, i);
    }
}
