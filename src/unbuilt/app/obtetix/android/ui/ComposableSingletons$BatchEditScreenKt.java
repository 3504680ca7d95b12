/*
 * Provides five prebuilt render objects for the batch edit screen's field labels and its OK
 * caption. Each static field is built once at class load as an ri0 around a ui0 (bytes 1 to 4) or
 * an si0 (byte 11), and its getter returns it unchanged. The public entry points forward to
 * private content methods. Each content method tests bits of i, then either passes one fixed
 * Portuguese string on or calls U on the composer.
 */
package app.obtetix.android.ui;

import unnamed.co1;
import unnamed.dq4;
import unnamed.kk0;
import unnamed.li4;
import unnamed.lt3;
import unnamed.ri0;
import unnamed.si0;
import unnamed.ui0;
import unnamed.vm1;
import unnamed.wm1;

public final class ComposableSingletons$BatchEditScreenKt {
    public static final ComposableSingletons$BatchEditScreenKt INSTANCE = new ComposableSingletons$BatchEditScreenKt();
    /**
     * The four ui0-based fields are vm1, and their content methods take no scope. The OK field is
     * wm1, and its method takes an lt3 scope.
     */
    private static vm1 renderBatchLabelLambda = new ri0(-1461752093, false, new ui0((byte) 1));
    private static vm1 renderUnitCostLabelLambda = new ri0(-1745436020, false, new ui0((byte) 2));
    private static vm1 renderInvoiceNumberLabelLambda = new ri0(1687227115, false, new ui0((byte) 3));
    private static vm1 renderNotesLabelLambda = new ri0(824922954, false, new ui0((byte) 4));
    private static wm1 renderOkLabelLambda = new ri0(408201472, false, new si0((byte) 11));

    // Static entry points invoked by the shared lambda classes.
    public static dq4 renderUnitCostLabel(kk0 composer, int i) {
        return unitCostLabelContent(composer, i);
    }

    public static dq4 renderOkLabel(lt3 scope, kk0 composer, int i) {
        return okLabelContent(scope, composer, i);
    }

    public static dq4 renderInvoiceNumberLabel(kk0 composer, int i) {
        return invoiceNumberLabelContent(composer, i);
    }

    public static dq4 renderBatchLabel(kk0 composer, int i) {
        return batchLabelContent(composer, i);
    }

    public static dq4 renderNotesLabel(kk0 composer, int i) {
        return notesLabelContent(composer, i);
    }

    private static final dq4 unitCostLabelContent(kk0 composer, int i) {
        co1 composerImpl = (co1) composer;
        // This uses the mask-3 test: i = 2 gives false, and i = 0, 1 or 3 gives true.
        if (composerImpl.R(i & 1, (i & 3) != 2)) {
            // The label means "Unit cost (R$)".
            li4.b("Custo unitário (R$)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 batchLabelContent(kk0 composer, int i) {
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, (i & 3) != 2)) {
            // The label means "Batch".
            li4.b("Lote", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 invoiceNumberLabelContent(kk0 composer, int i) {
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, (i & 3) != 2)) {
            // The label means "Invoice number".
            li4.b("Nº da nota fiscal", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 okLabelContent(lt3 scope, kk0 composer, int i) {
        // getClass() here serves only to throw on a null scope.
        scope.getClass();
        co1 composerImpl = (co1) composer;
        // Because this method takes a scope, it uses mask 17: i = 16 skips the text, and i = 17 or
        // 0 passes it on.
        if (composerImpl.R(i & 1, (i & 17) != 16)) {
            li4.b("OK", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 notesLabelContent(kk0 composer, int i) {
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, (i & 3) != 2)) {
            // The label means "Notes".
            li4.b("Observações", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Each getter returns the same shared static instance on every call.
     */
    public final vm1 getRenderBatchLabelLambda() {
        return renderBatchLabelLambda;
    }

    public final vm1 getRenderUnitCostLabelLambda() {
        return renderUnitCostLabelLambda;
    }

    public final vm1 getRenderInvoiceNumberLabelLambda() {
        return renderInvoiceNumberLabelLambda;
    }

    public final wm1 getRenderOkLabelLambda() {
        return renderOkLabelLambda;
    }

    public final vm1 getRenderNotesLabelLambda() {
        return renderNotesLabelLambda;
    }
}
