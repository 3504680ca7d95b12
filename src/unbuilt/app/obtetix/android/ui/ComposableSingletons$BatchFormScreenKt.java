/*
 * Provides four prebuilt render objects for the batch form's labels and its OK caption. They are
 * built once at class load and returned by getters. Each content method tests bits of i before
 * passing a fixed string on or calling U. The label strings match those in
 * ComposableSingletons$BatchEditScreenKt, but each file keeps its own literals, so editing one
 * leaves the other unchanged.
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

public final class ComposableSingletons$BatchFormScreenKt {
    public static final ComposableSingletons$BatchFormScreenKt INSTANCE = new ComposableSingletons$BatchFormScreenKt();
    /**
     * The ui0 bytes 5 to 7 and the si0 byte 12 differ from the bytes used in the batch edit file.
     */
    private static vm1 renderBatchLabelLambda = new ri0(1383892376, false, new ui0((byte) 5));
    private static vm1 renderUnitCostLabelLambda = new ri0(521588215, false, new ui0((byte) 6));
    private static vm1 renderInvoiceNumberLabelLambda = new ri0(-340715946, false, new ui0((byte) 7));
    private static wm1 renderOkLabelLambda = new ri0(-757437428, false, new si0((byte) 12));

    // Static entry points invoked by the shared lambda classes.
    public static dq4 renderOkLabel(lt3 scope, kk0 composer, int i) {
        return okLabelContent(scope, composer, i);
    }

    public static dq4 renderUnitCostLabel(kk0 composer, int i) {
        return unitCostLabelContent(composer, i);
    }

    public static dq4 renderBatchLabel(kk0 composer, int i) {
        return batchLabelContent(composer, i);
    }

    public static dq4 renderInvoiceNumberLabel(kk0 composer, int i) {
        return invoiceNumberLabelContent(composer, i);
    }

    private static final dq4 invoiceNumberLabelContent(kk0 composer, int i) {
        co1 composerImpl = (co1) composer;
        // This uses the mask-3 test: i = 2 gives false, and i = 0, 1 or 3 gives true.
        if (composerImpl.R(i & 1, (i & 3) != 2)) {
            li4.b("Nº da nota fiscal", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 okLabelContent(lt3 scope, kk0 composer, int i) {
        // getClass() here serves only to throw NullPointerException on a null scope.
        scope.getClass();
        co1 composerImpl = (co1) composer;
        // This uses mask 17 because of the scope parameter: i = 16 gives false, and i = 17 gives
        // true.
        if (composerImpl.R(i & 1, (i & 17) != 16)) {
            li4.b("OK", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 batchLabelContent(kk0 composer, int i) {
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, (i & 3) != 2)) {
            li4.b("Lote", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 unitCostLabelContent(kk0 composer, int i) {
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, (i & 3) != 2)) {
            // The label means "Unit cost (R$)".
            li4.b("Custo unitário (R$)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * The getters return the static objects created at class load, the same instance on every
     * call.
     */
    public final vm1 getRenderBatchLabelLambda() {
        return renderBatchLabelLambda;
    }

    public final wm1 getRenderOkLabelLambda() {
        return renderOkLabelLambda;
    }

    public final vm1 getRenderUnitCostLabelLambda() {
        return renderUnitCostLabelLambda;
    }

    public final vm1 getRenderInvoiceNumberLabelLambda() {
        return renderInvoiceNumberLabelLambda;
    }
}
