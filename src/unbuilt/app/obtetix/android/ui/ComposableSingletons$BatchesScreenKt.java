/*
 * Builds one composable lambda when the class loads, which shows the text "Carregar mais" (load
 * more) inside a row scope. getLoadMoreButtonLambda returns that same instance on every call. The
 * public loadMoreButton forwards to a private body, which either emits the text or skips its
 * group.
 */
package app.obtetix.android.ui;

import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.ComposerBase;
import unnamed.Function3;
import unnamed.LambdaFunction3;
import unnamed.RowScope;
import unnamed.TextKt;
import unnamed.Unit;

public final class ComposableSingletons$BatchesScreenKt {
    public static final ComposableSingletons$BatchesScreenKt INSTANCE = new ComposableSingletons$BatchesScreenKt();
    private static Function3 loadMoreButtonLambda;

    public final Function3 getLoadMoreButtonLambda() {
        return loadMoreButtonLambda;
    }

    // Composable lambdas keyed by their group ids
    static {
        ComposableLambdaImpl lambda;
        lambda = new ComposableLambdaImpl(-1376843544, false, new LambdaFunction3((byte) 13));
        loadMoreButtonLambda = lambda;
    }

    private static final Unit loadMoreButtonBody(RowScope rowScope, ComposerBase composerBase, int i) {
        Composer composer = (Composer) composerBase;
        // The second argument is false only when i & 17 equals 16. For example, i = 16 gives
        // false, while i = 0 or i = 17 gives true. When shouldExecute returns false, nothing is
        // emitted and skipToGroupEnding moves past the group instead.
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            TextKt.Text("Carregar mais", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnding();
        return Unit.INSTANCE;
    }

    public static Unit loadMoreButton(RowScope rowScope, ComposerBase composerBase, int i) {
        return loadMoreButtonBody(rowScope, composerBase, i);
    }
}
