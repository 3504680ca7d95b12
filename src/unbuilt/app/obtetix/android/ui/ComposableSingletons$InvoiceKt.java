/*
 * Holds the fixed pieces of the invoice screens' UI as static singletons. Sixteen
 * ComposableLambdaImpl fields are built once at class load, each from a numeric key and a body
 * object given a byte argument, and are handed out through the getLambda getters. Sixteen public
 * static entry points each forward straight to a private body method. Every body casts its
 * DrawScope parameter to Composer and asks shouldExecute whether to run; it then either emits its
 * content or calls skipToGroupEnd. Most bodies emit one Text with a fixed Portuguese label, while
 * openingPdfContentBody builds a row node holding a progress spinner and a label.
 */
package app.obtetix.android.ui;

import unnamed.Alignment;
import unnamed.Arrangement;
import unnamed.ColumnScope;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposedModifier;
import unnamed.Composer;
import unnamed.CompositionLocalMap;
import unnamed.DrawScope;
import unnamed.EmptyModifier;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.LayoutNodes;
import unnamed.Layouts;
import unnamed.Modifier;
import unnamed.NodeSetters;
import unnamed.NodeUpdater;
import unnamed.ProgressIndicators;
import unnamed.RowMeasurePolicy;
import unnamed.SingletonLambdaBody;
import unnamed.SingletonLambdaScopeBody;
import unnamed.TextKt;
import unnamed.Unit;
import unnamed.VerticalAlignment;

/**
 * INSTANCE is the only object this class creates; the getters are instance methods reached through
 * it, while the entry points and bodies are static.
 */
public final class ComposableSingletons$InvoiceKt {

    public static final ComposableSingletons$InvoiceKt INSTANCE = new ComposableSingletons$InvoiceKt();

    /**
     * Built eagerly during static initialisation and never reassigned in this class, so every
     * getter call returns the same object. The first ComposableLambdaImpl argument repeats the
     * number in the field name, and a leading underscore in the name marks a negative key:
     * -148086282 here.
     */
    private static Function3 _lambda$_148086282 = new ComposableLambdaImpl(-148086282, false, new SingletonLambdaBody((byte) 1));

    private static Function3 _lambda$_828242067 = new ComposableLambdaImpl(-828242067, false, new SingletonLambdaBody((byte) 9));

    private static Function3 lambda$1721540499 = new ComposableLambdaImpl(1721540499, false, new SingletonLambdaBody((byte) 10));

    private static Function3 lambda$1703682506 = new ComposableLambdaImpl(1703682506, false, new SingletonLambdaBody((byte) 11));

    private static Function3 _lambda$_1345420223 = new ComposableLambdaImpl(-1345420223, false, new SingletonLambdaBody((byte) 2));

    private static Function3 lambda$1761664779 = new ComposableLambdaImpl(1761664779, false, new SingletonLambdaBody((byte) 3));

    private static Function3 lambda$610029801 = new ComposableLambdaImpl(610029801, false, new SingletonLambdaBody((byte) 4));

    /**
     * Function2 fields wrap SingletonLambdaScopeBody rather than SingletonLambdaBody. Their byte
     * arguments 14 to 18 do not overlap the 1 to 11 used by the Function3 fields here, or the 12
     * and 13 used in the lock-screen singletons.
     */
    private static Function2 lambda$1040874562 = new ComposableLambdaImpl(1040874562, false, new SingletonLambdaScopeBody((byte) 14));

    private static Function3 lambda$1765300306 = new ComposableLambdaImpl(1765300306, false, new SingletonLambdaBody((byte) 5));

    private static Function2 _lambda$_804712085 = new ComposableLambdaImpl(-804712085, false, new SingletonLambdaScopeBody((byte) 15));

    private static Function2 lambda$1548076746 = new ComposableLambdaImpl(1548076746, false, new SingletonLambdaScopeBody((byte) 16));

    private static Function3 lambda$618759793 = new ComposableLambdaImpl(618759793, false, new SingletonLambdaBody((byte) 6));

    private static Function2 _lambda$_1951252598 = new ComposableLambdaImpl(-1951252598, false, new SingletonLambdaScopeBody((byte) 17));

    private static Function2 lambda$401536233 = new ComposableLambdaImpl(401536233, false, new SingletonLambdaScopeBody((byte) 18));

    private static Function3 lambda$1639746567 = new ComposableLambdaImpl(1639746567, false, new SingletonLambdaBody((byte) 7));

    private static Function3 _lambda$_1383331970 = new ComposableLambdaImpl(-1383331970, false, new SingletonLambdaBody((byte) 8));

    /**
     * The entry points add no logic: each passes its arguments unchanged to the matching private
     * body, so behaviour changes belong in the bodies below.
     */
    public static Unit invoiceNoteLabel(DrawScope drawScope, int changed) {
        return invoiceNoteLabelContent(drawScope, changed);
    }

    public static Unit invoiceNoteTitle(DrawScope drawScope, int changed) {
        return invoiceNoteTitleContent(drawScope, changed);
    }

    public static Unit previousIconButton(ColumnScope columnScope, DrawScope drawScope, int changed) {
        return previousIconButtonContent(columnScope, drawScope, changed);
    }

    public static Unit undoButton(ColumnScope columnScope, DrawScope drawScope, int changed) {
        return undoButtonContent(columnScope, drawScope, changed);
    }

    public static Unit closeButton(ColumnScope columnScope, DrawScope drawScope, int changed) {
        return closeButtonContent(columnScope, drawScope, changed);
    }

    public static Unit closeDialogButton(ColumnScope columnScope, DrawScope drawScope, int changed) {
        return closeDialogButtonContent(columnScope, drawScope, changed);
    }

    public static Unit cancelButton(ColumnScope columnScope, DrawScope drawScope, int changed) {
        return cancelButtonContent(columnScope, drawScope, changed);
    }

    public static Unit keepInvoiceButton(ColumnScope columnScope, DrawScope drawScope, int changed) {
        return keepInvoiceButtonContent(columnScope, drawScope, changed);
    }

    public static Unit nextIconButton(ColumnScope columnScope, DrawScope drawScope, int changed) {
        return nextIconButtonContent(columnScope, drawScope, changed);
    }

    public static Unit removeButton(ColumnScope columnScope, DrawScope drawScope, int changed) {
        return removeButtonContent(columnScope, drawScope, changed);
    }

    public static Unit photographButton(ColumnScope columnScope, DrawScope drawScope, int changed) {
        return photographButtonContent(columnScope, drawScope, changed);
    }

    public static Unit emptyPdfMessage(DrawScope drawScope, int changed) {
        return emptyPdfMessageContent(drawScope, changed);
    }

    public static Unit attachFileButton(ColumnScope columnScope, DrawScope drawScope, int changed) {
        return attachFileButtonContent(columnScope, drawScope, changed);
    }

    public static Unit viewInvoiceButton(ColumnScope columnScope, DrawScope drawScope, int changed) {
        return viewInvoiceButtonContent(columnScope, drawScope, changed);
    }

    public static Unit invoiceNoteHeading(DrawScope drawScope, int changed) {
        return invoiceNoteHeadingContent(drawScope, changed);
    }

    public static Unit openingPdf(DrawScope drawScope, int changed) {
        return openingPdfContentBody(drawScope, changed);
    }

    /**
     * Getters return the static field objects themselves rather than building new lambdas, so
     * repeated calls give the identical instance.
     */
    public final Function3 getLambda$_1345420223$app() {
        return _lambda$_1345420223;
    }

    public final Function3 getLambda$_1383331970$app() {
        return _lambda$_1383331970;
    }

    public final Function3 getLambda$_148086282$app() {
        return _lambda$_148086282;
    }

    public final Function2 getLambda$_1951252598$app() {
        return _lambda$_1951252598;
    }

    public final Function2 getLambda$_804712085$app() {
        return _lambda$_804712085;
    }

    public final Function3 getLambda$_828242067$app() {
        return _lambda$_828242067;
    }

    public final Function2 getLambda$1040874562$app() {
        return lambda$1040874562;
    }

    public final Function2 getLambda$1548076746$app() {
        return lambda$1548076746;
    }

    public final Function3 getLambda$1639746567$app() {
        return lambda$1639746567;
    }

    public final Function3 getLambda$1703682506$app() {
        return lambda$1703682506;
    }

    public final Function3 getLambda$1721540499$app() {
        return lambda$1721540499;
    }

    public final Function3 getLambda$1761664779$app() {
        return lambda$1761664779;
    }

    public final Function3 getLambda$1765300306$app() {
        return lambda$1765300306;
    }

    public final Function2 getLambda$401536233$app() {
        return lambda$401536233;
    }

    public final Function3 getLambda$610029801$app() {
        return lambda$610029801;
    }

    public final Function3 getLambda$618759793$app() {
        return lambda$618759793;
    }

    /**
     * Shows the single label "Nota fiscal". The DrawScope argument must really be a Composer,
     * because it is cast before use. shouldExecute receives bit 0 of $changed and whether the low
     * two bits differ from 2: $changed = 2 gives (0, false), and $changed = 3 gives (1, true).
     */
    private static final Unit invoiceNoteHeadingContent(DrawScope $this$Button, int $changed) {
        if (((Composer) $this$Button).shouldExecute($changed & 1, ($changed & 3) != 2)) {
            TextKt.Text("Nota fiscal", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$Button, 6, 0, 262142);
        } else {
            ((Composer) $this$Button).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same text and skip test as the heading body. invoiceNoteTitle, invoiceNoteLabel and
     * invoiceNoteHeading reach identical output through separate methods, so editing one label
     * leaves the other two as they are.
     */
    private static final Unit invoiceNoteTitleContent(DrawScope $this$AlertDialog, int $changed) {
        if (((Composer) $this$AlertDialog).shouldExecute($changed & 1, ($changed & 3) != 2)) {
            TextKt.Text("Nota fiscal", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$AlertDialog, 6, 0, 262142);
        } else {
            ((Composer) $this$AlertDialog).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Third copy of the "Nota fiscal" body, with the same low-two-bits test against 2.
     */
    private static final Unit invoiceNoteLabelContent(DrawScope $this$Button, int $changed) {
        if (((Composer) $this$Button).shouldExecute($changed & 1, ($changed & 3) != 2)) {
            TextKt.Text("Nota fiscal", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$Button, 6, 0, 262142);
        } else {
            ((Composer) $this$Button).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixed message for a PDF with no pages, using the same single-scope skip test as the note
     * bodies above.
     */
    private static final Unit emptyPdfMessageContent(DrawScope $this$Button, int $changed) {
        if (((Composer) $this$Button).shouldExecute($changed & 1, ($changed & 3) != 2)) {
            TextKt.Text("PDF sem páginas.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$Button, 6, 0, 262142);
        } else {
            ((Composer) $this$Button).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // A row with a progress spinner followed by the loading label.
    private static final Unit openingPdfContentBody(DrawScope $this$TextButton, int $changed) {
        // One Composer local replaces the repeated casts the other bodies use; the argument still
        // has to be a Composer.
        Composer composer = (Composer) $this$TextButton;
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            VerticalAlignment verticalAlignment = Alignment.CenterVertically;
            // The row policy places children from the start edge and centres them vertically, so
            // the spinner and the text share one vertical centre line.
            RowMeasurePolicy measurePolicy = Layouts.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48);
            // compoundKeyHash is a long, and Long.hashCode folds it to an int by XOR of its high
            // and low 32 bits. For example, 5 stays 5, while 4294967296 (1 shifted left by 32)
            // becomes 1.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // The row's modifier is derived from EmptyModifier.INSTANCE, the only modifier input
            // in this body.
            Modifier modifier = ComposedModifier.materializeModifier(composer, EmptyModifier.INSTANCE);
            // A node has to be open before the setters below run. On first composition (inserting)
            // a new layout node is created from LayoutNodes.Constructor; otherwise the existing
            // node is reused, so recomposition keeps the same node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.Constructor);
            } else {
                composer.useNode();
            }
            // All node setters run after the node is opened and before any child is emitted.
            // commitKeyHash comes right after the key hash is set and before the modifier is set.
            NodeUpdater.set(composer, NodeSetters.SetMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, NodeSetters.SetResolvedCompositionLocals, localMap);
            // Boxed to an Integer so it can be passed as the setter's value.
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(composer, NodeSetters.SetCompositeKeyHash, boxedKeyHash);
            NodeUpdater.commitKeyHash(composer);
            NodeUpdater.set(composer, NodeSetters.SetModifier, modifier);
            // The spinner is emitted first, so it sits at the start of the row; all its parameters
            // are passed as null, zero or 0L.
            ProgressIndicators.circularProgressIndicator(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
            // The two leading spaces put a gap between the spinner and the label text.
            TextKt.Text("  Abrindo PDF…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            // end(true) closes the node opened by startReusableNode. Both children are emitted
            // between the two calls, which makes them the row's children.
            composer.end(true);
        } else {
            // When shouldExecute returns false, no node is started, so no end call is needed here.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Bodies with two scope parameters use a wider mask: shouldExecute gets bit 0 and whether bits
     * 0 and 4 together differ from 16. For example, $changed = 16 gives (0, false), 17 gives (1,
     * true), and 0 gives (0, true).
     */
    private static final Unit cancelButtonContent(ColumnScope $this$Row, DrawScope $this$IconButton, int $changed) {
        if (((Composer) $this$IconButton).shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TextKt.Text("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$IconButton, 6, 0, 262142);
        } else {
            ((Composer) $this$IconButton).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * First of three filled-tonal button bodies that differ only in their string. Each pairs an
     * emoji with a word and uses the 17/16 skip test.
     */
    private static final Unit photographButtonContent(ColumnScope $this$Row, DrawScope $this$FilledTonalButton, int $changed) {
        if (((Composer) $this$FilledTonalButton).shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TextKt.Text("📷 Fotografar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$FilledTonalButton, 6, 0, 262142);
        } else {
            ((Composer) $this$FilledTonalButton).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label for opening the invoice, with the same mask and cast as the other two-scope bodies.
     */
    private static final Unit viewInvoiceButtonContent(ColumnScope $this$Row, DrawScope $this$FilledTonalButton, int $changed) {
        if (((Composer) $this$FilledTonalButton).shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TextKt.Text("🧾 Ver nota", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$FilledTonalButton, 6, 0, 262142);
        } else {
            ((Composer) $this$FilledTonalButton).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label for picking a file; the emoji is part of the single Text string.
     */
    private static final Unit attachFileButtonContent(ColumnScope $this$Row, DrawScope $this$FilledTonalButton, int $changed) {
        if (((Composer) $this$FilledTonalButton).shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TextKt.Text("📎 Arquivo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$FilledTonalButton, 6, 0, 262142);
        } else {
            ((Composer) $this$FilledTonalButton).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * "Desfazer" label under the 17/16 skip test.
     */
    private static final Unit undoButtonContent(ColumnScope $this$Row, DrawScope $this$TextButton, int $changed) {
        if (((Composer) $this$TextButton).shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TextKt.Text("Desfazer", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$TextButton, 6, 0, 262142);
        } else {
            ((Composer) $this$TextButton).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * "Remover" label; the body matches the other two-scope bodies except for its string.
     */
    private static final Unit removeButtonContent(ColumnScope $this$Row, DrawScope $this$ErrorButton, int $changed) {
        if (((Composer) $this$ErrorButton).shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TextKt.Text("Remover", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$ErrorButton, 6, 0, 262142);
        } else {
            ((Composer) $this$ErrorButton).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * "Manter a nota" label with the same skip logic.
     */
    private static final Unit keepInvoiceButtonContent(ColumnScope $this$Row, DrawScope $this$TextButton, int $changed) {
        if (((Composer) $this$TextButton).shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TextKt.Text("Manter a nota", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$TextButton, 6, 0, 262142);
        } else {
            ((Composer) $this$TextButton).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits "Fechar", the same text as closeButtonContent, so the two close labels must be edited
     * separately.
     */
    private static final Unit closeDialogButtonContent(ColumnScope $this$Row, DrawScope $this$TextButton, int $changed) {
        if (((Composer) $this$TextButton).shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TextKt.Text("Fechar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$TextButton, 6, 0, 262142);
        } else {
            ((Composer) $this$TextButton).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits only the left-pointing triangle character as the button content.
     */
    private static final Unit previousIconButtonContent(ColumnScope $this$Row, DrawScope $this$IconButton, int $changed) {
        if (((Composer) $this$IconButton).shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TextKt.Text("◀", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$IconButton, 6, 0, 262142);
        } else {
            ((Composer) $this$IconButton).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirror of the previous-page body, emitting the right-pointing triangle under the same skip
     * test.
     */
    private static final Unit nextIconButtonContent(ColumnScope $this$Row, DrawScope $this$IconButton, int $changed) {
        if (((Composer) $this$IconButton).shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TextKt.Text("▶", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$IconButton, 6, 0, 262142);
        } else {
            ((Composer) $this$IconButton).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Second "Fechar" body, identical in output and skip test to closeDialogButtonContent.
     */
    private static final Unit closeButtonContent(ColumnScope $this$Row, DrawScope $this$IconButton, int $changed) {
        if (((Composer) $this$IconButton).shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TextKt.Text("Fechar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) $this$IconButton, 6, 0, 262142);
        } else {
            ((Composer) $this$IconButton).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
