/*
 * Holds the two lock-screen button labels as static singletons: two ComposableLambdaImpl fields
 * built at class load and returned by getters, plus two public static entry points that forward to
 * private bodies. Each body casts its DrawScope argument to Composer, asks shouldExecute, and then
 * either emits one Text or skips to the group end.
 */
package app.obtetix.android.ui;

import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.ColumnScope;
import unnamed.DrawScope;
import unnamed.Function3;
import unnamed.SingletonLambdaBody;
import unnamed.TextKt;
import unnamed.Unit;

public final class ComposableSingletons$LockScreenKt {

    public static final ComposableSingletons$LockScreenKt INSTANCE = new ComposableSingletons$LockScreenKt();

    /**
     * Keys repeat the numbers in the field names, with the underscore marking the negative one
     * (-1267503130). The byte arguments 12 and 13 fall between those used by the invoice
     * singletons.
     */
    private static Function3 lambda$1857516627 = new ComposableLambdaImpl(1857516627, false, new SingletonLambdaBody((byte) 12));

    private static Function3 _lambda$_1267503130 = new ComposableLambdaImpl(-1267503130, false, new SingletonLambdaBody((byte) 13));

    public static Unit switchAccountButton(ColumnScope columnScope, DrawScope drawScope, int changed) {
        return switchAccountButtonContent(columnScope, drawScope, changed);
    }

    public static Unit unlockButton(ColumnScope columnScope, DrawScope drawScope, int changed) {
        return unlockButtonContent(columnScope, drawScope, changed);
    }

    public final Function3 getLambda$_1267503130$app() {
        return _lambda$_1267503130;
    }

    public final Function3 getLambda$1857516627$app() {
        return lambda$1857516627;
    }

    /**
     * Emits "Desbloquear" under the 17/16 test: $changed = 16 skips via (0, false), and 17 runs
     * via (1, true). The DrawScope argument must be a Composer.
     */
    private static final Unit unlockButtonContent(ColumnScope $this$PrimaryButton, DrawScope $this$SecondaryTextButton, int $changed) {
        if (((Composer) $this$SecondaryTextButton).shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TextKt.Text("Desbloquear", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$SecondaryTextButton, 6, 0, 262142);
        } else {
            ((Composer) $this$SecondaryTextButton).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same skip test and structure, with the label "Entrar com outra conta".
     */
    private static final Unit switchAccountButtonContent(ColumnScope $this$SecondaryTextButton, DrawScope $this$SecondaryTextButton2, int $changed) {
        if (((Composer) $this$SecondaryTextButton2).shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TextKt.Text("Entrar com outra conta", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$SecondaryTextButton2, 6, 0, 262142);
        } else {
            ((Composer) $this$SecondaryTextButton2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
