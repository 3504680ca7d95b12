/*
 * Creates four composable lambdas when the class loads, all used inside a column scope: two
 * section headings and two empty-state messages. The headings are rendered through
 * ComponentsKt.SectionTitle_iJQMabo and the messages through TextKt.Text. The getters return the
 * shared instances. Each public method forwards to a private body that emits its content or skips
 * the group, as the composer decides. This class never chooses between a heading and its message;
 * it only supplies both.
 */
package app.obtetix.android.ui;

import unnamed.ColumnScope;
import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.ComposerBase;
import unnamed.Function3;
import unnamed.LambdaFunction3;
import unnamed.TextKt;
import unnamed.Unit;

public final class ComposableSingletons$DashboardScreenKt {
    public static final ComposableSingletons$DashboardScreenKt INSTANCE = new ComposableSingletons$DashboardScreenKt();
    private static Function3 allAboveMinimumMessageLambda;
    private static Function3 belowMinimumSectionLambda;
    private static Function3 expiredSectionLambda;
    private static Function3 nothingExpiringMessageLambda;

    public final Function3 getNothingExpiringMessageLambda() {
        return nothingExpiringMessageLambda;
    }

    public final Function3 getExpiredSectionLambda() {
        return expiredSectionLambda;
    }

    public final Function3 getBelowMinimumSectionLambda() {
        return belowMinimumSectionLambda;
    }

    public final Function3 getAllAboveMinimumMessageLambda() {
        return allAboveMinimumMessageLambda;
    }

    // Composable lambdas keyed by their group ids
    static {
        ComposableLambdaImpl lambda;
        // Group ids are distinct, and byte tags 16 to 19 do not overlap with those used by the
        // other singleton classes.
        lambda = new ComposableLambdaImpl(-61618647, false, new LambdaFunction3((byte) 16));
        expiredSectionLambda = lambda;
        lambda = new ComposableLambdaImpl(-1718726904, false, new LambdaFunction3((byte) 17));
        nothingExpiringMessageLambda = lambda;
        lambda = new ComposableLambdaImpl(2202561, false, new LambdaFunction3((byte) 18));
        belowMinimumSectionLambda = lambda;
        lambda = new ComposableLambdaImpl(919132135, false, new LambdaFunction3((byte) 19));
        allAboveMinimumMessageLambda = lambda;
    }

    private static final Unit expiredSectionBody(ColumnScope columnScope, ComposerBase composerBase, int i) {
        Composer composer = (Composer) composerBase;
        // Same gate as the other three-argument bodies: the second argument is false only when i &
        // 17 equals 16.
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            // The expired heading ("Vencidos — descartar", expired – discard) passes ThemeKt's
            // danger colour and 0 as the last argument. It is the only heading here that supplies
            // a colour.
            ComponentsKt.SectionTitle_iJQMabo("Vencidos — descartar", ThemeKt.getDanger(), composer, 6, 0);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnding();
        return Unit.INSTANCE;
    }

    private static final Unit nothingExpiringMessageBody(ColumnScope columnScope, ComposerBase composerBase, int i) {
        Composer composer = (Composer) composerBase;
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            // Fixed message with an emoji and no parameters. It is the empty-state counterpart to
            // the expired heading above.
            TextKt.Text("Nada vencendo. 👍", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnding();
        return Unit.INSTANCE;
    }

    private static final Unit belowMinimumSectionBody(ColumnScope columnScope, ComposerBase composerBase, int i) {
        Composer composer = (Composer) composerBase;
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            // Unlike the expired heading, this call passes 0L in the colour position and 2 as the
            // last argument.
            ComponentsKt.SectionTitle_iJQMabo("Abaixo do estoque mínimo", 0L, composer, 6, 2);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnding();
        return Unit.INSTANCE;
    }

    private static final Unit allAboveMinimumMessageBody(ColumnScope columnScope, ComposerBase composerBase, int i) {
        Composer composer = (Composer) composerBase;
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            // Fixed text with no parameters. It is the empty-state counterpart to the
            // below-minimum heading.
            TextKt.Text("Tudo acima do mínimo.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnding();
        return Unit.INSTANCE;
    }

    /**
     * Forwards unchanged. The column scope reaches the body but is never read there.
     */
    public static Unit expiredSection(ColumnScope columnScope, ComposerBase composerBase, int i) {
        return expiredSectionBody(columnScope, composerBase, i);
    }

    public static Unit nothingExpiringMessage(ColumnScope columnScope, ComposerBase composerBase, int i) {
        return nothingExpiringMessageBody(columnScope, composerBase, i);
    }

    public static Unit belowMinimumSection(ColumnScope columnScope, ComposerBase composerBase, int i) {
        return belowMinimumSectionBody(columnScope, composerBase, i);
    }

    public static Unit allAboveMinimumMessage(ColumnScope columnScope, ComposerBase composerBase, int i) {
        return allAboveMinimumMessageBody(columnScope, composerBase, i);
    }
}
