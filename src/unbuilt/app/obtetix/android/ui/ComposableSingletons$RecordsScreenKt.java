/*
 * Supplies fixed UI fragments: the labels Excluir (delete), Salvar (save), Novo (new) and Cancelar
 * (cancel, in two bodies), a warning text, a divider and two icon calls. Each comes from a public
 * static method that forwards to a private body, and nine ri0 values built at class load are
 * returned by instance getters on INSTANCE. Every body derives skippable and force from the
 * changed mask and calls R on the co1-cast composer. It emits its content on true, calls U on
 * false and then returns dq4.a. The delete icon body also keeps a lazily built value in the static
 * field ms0.E, which later calls reuse.
 */
package app.obtetix.android.ui;

import unnamed.ComposableContentLambda;
import unnamed.ScopedComposableContentLambda;
import unnamed.b02;
import unnamed.bg0;
import unnamed.c02;
import unnamed.c64;
import unnamed.co1;
import unnamed.cy1;
import unnamed.dk3;
import unnamed.dq4;
import unnamed.f44;
import unnamed.ge2;
import unnamed.jm;
import unnamed.k52;
import unnamed.kk0;
import unnamed.li4;
import unnamed.lt3;
import unnamed.ms0;
import unnamed.ri0;
import unnamed.vm1;
import unnamed.wm1;
import unnamed.xt4;

public final class ComposableSingletons$RecordsScreenKt {
    /**
     * Shared instance through which callers reach the getters for the static fields below.
     */
    public static final ComposableSingletons$RecordsScreenKt INSTANCE = new ComposableSingletons$RecordsScreenKt();

    /**
     * Four vm1 fields wrap ComposableContentLambda with bytes 21 to 24, and five wm1 fields wrap
     * ScopedComposableContentLambda with bytes 23 to 27. A leading underscore in a name marks a
     * negative first argument, for example -24273355 here.
     */
    private static vm1 _lambda$_24273355 = new ri0(-24273355, false, new ComposableContentLambda((byte) 22));

    private static vm1 _lambda$_698340140 = new ri0(-698340140, false, new ComposableContentLambda((byte) 23));

    private static wm1 _lambda$_1063457038 = new ri0(-1063457038, false, new ScopedComposableContentLambda((byte) 24));

    private static wm1 _lambda$_457682256 = new ri0(-457682256, false, new ScopedComposableContentLambda((byte) 25));

    private static wm1 _lambda$_145435303 = new ri0(-145435303, false, new ScopedComposableContentLambda((byte) 27));

    private static vm1 lambda$1350712723 = new ri0(1350712723, false, new ComposableContentLambda((byte) 24));

    private static wm1 lambda$1820551451 = new ri0(1820551451, false, new ScopedComposableContentLambda((byte) 26));

    private static wm1 lambda$1859457049 = new ri0(1859457049, false, new ScopedComposableContentLambda((byte) 23));

    private static vm1 lambda$2143279442 = new ri0(2143279442, false, new ComposableContentLambda((byte) 21));

    /**
     * Each public method forwards its arguments unchanged to the matching private body, and every
     * body returns dq4.a.
     */
    public static dq4 defaultIcon(kk0 composer, int changed) {
        return defaultIconBody(composer, changed);
    }

    public static dq4 deleteIcon(kk0 composer, int changed) {
        return deleteIconBody(composer, changed);
    }

    public static dq4 newButton(kk0 composer, int changed) {
        return newButtonBody(composer, changed);
    }

    public static dq4 deleteButton(lt3 rowScope, kk0 composer, int changed) {
        return deleteButtonBody(rowScope, composer, changed);
    }

    public static dq4 cancelButton(lt3 rowScope, kk0 composer, int changed) {
        return cancelButtonBody(rowScope, composer, changed);
    }

    public static dq4 divider(ge2 columnScope, kk0 composer, int changed) {
        return dividerBody(columnScope, composer, changed);
    }

    public static dq4 cancelFormButton(lt3 rowScope, kk0 composer, int changed) {
        return cancelFormButtonBody(rowScope, composer, changed);
    }

    public static dq4 saveButton(lt3 rowScope, kk0 composer, int changed) {
        return saveButtonBody(rowScope, composer, changed);
    }

    public static dq4 inUseWarningText(kk0 composer, int changed) {
        return inUseWarningTextBody(composer, changed);
    }

    private static final dq4 inUseWarningTextBody(kk0 composer, int changed) {
        // Content is skipped when the composer reports no relevant change
        boolean skippable = (changed & 3) != 2;
        // Worked mask: changed = 2 gives 2 & 3 = 2, so skippable is false. Changed = 3 gives true
        // with force 1, and R receives both values.
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            // The literal says that if the item is in use by a product or batch, the system does
            // not allow deleting it. It is passed with the same trailing 6, 0, 262142 as the
            // button labels.
            li4.b("Se estiver em uso por algum produto ou lote, o sistema não deixa excluir.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 deleteButtonBody(lt3 rowScope, kk0 composer, int changed) {
        // Row-scoped bodies test bits 0 and 4: only a mask with bit 4 set and bit 0 clear, such as
        // 16, makes skippable false.
        boolean skippable = (changed & 17) != 16;
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            li4.b("Excluir", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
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
            // Same call as the divider body in the recipes singletons, with f44.a passed
            // unwrapped.
            dk3.c(f44.a, 0L, 0L, 0, 0.0f, composerImpl, 6);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 deleteIconBody(kk0 composer, int changed) {
        boolean skippable = (changed & 3) != 2;
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            // The outlined delete icon is built once and cached
            c02 icon = ms0.E;
            // The null check runs on every call that passes R, but construction happens only while
            // ms0.E is still null. Because ms0.E is static, the stored value outlives this call
            // and every later call shares it.
            if (icon == null) {
                // The builder gets the literal "Outlined.Delete", four 24.0f values and 96 as its
                // last argument.
                b02 builder = new b02("Outlined.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = xt4.a;
                c64 fill = new c64(bg0.b);
                jm path = new jm((byte) 2);
                // Two call sequences are recorded on path: the first starts with j(16, 9) and the
                // second with j(18, 7), and each ends with c(). path.a is read only after both
                // finish, so every recorded call reaches b02.a in this order.
                path.j(16.0f, 9.0f);
                path.p(10.0f);
                path.f(8.0f);
                path.o(9.0f);
                path.g(8.0f);
                path.k(-1.5f, -6.0f);
                path.g(-5.0f);
                path.i(-1.0f, 1.0f);
                path.f(5.0f);
                path.p(2.0f);
                path.g(14.0f);
                path.o(4.0f);
                path.g(-3.5f);
                path.i(-1.0f, -1.0f);
                path.c();
                path.j(18.0f, 7.0f);
                path.f(6.0f);
                path.p(12.0f);
                path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.g(8.0f);
                path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.o(7.0f);
                path.c();
                // Path data and the fill built from bg0.b are added before b() is called. The
                // result is stored in ms0.E, so later calls skip this block.
                b02.a(builder, path.a, 0, fill);
                icon = builder.b();
                ms0.E = icon;
            }
            // Passes the cached value with the description literal "Excluir" (delete) and the same
            // 48 and 12 that defaultIconBody uses.
            cy1.a(icon, "Excluir", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 saveButtonBody(lt3 rowScope, kk0 composer, int changed) {
        boolean skippable = (changed & 17) != 16;
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            li4.b("Salvar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 cancelButtonBody(lt3 rowScope, kk0 composer, int changed) {
        boolean skippable = (changed & 17) != 16;
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            // cancelButtonBody and cancelFormButtonBody make identical calls with "Cancelar"; only
            // their public entry names differ.
            li4.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 newButtonBody(kk0 composer, int changed) {
        boolean skippable = (changed & 3) != 2;
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            // Scope-less, so this body uses the 3/2 mask; changed = 2 is the only low-bit pattern
            // that makes skippable false.
            li4.b("Novo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 cancelFormButtonBody(lt3 rowScope, kk0 composer, int changed) {
        boolean skippable = (changed & 17) != 16;
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            li4.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 defaultIconBody(kk0 composer, int changed) {
        boolean skippable = (changed & 3) != 2;
        int force = changed & 1;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(force, skippable)) {
            // Unlike deleteIconBody, the value comes from k52.m() on each call and is not checked
            // for null or stored here. The description argument is null.
            cy1.a(k52.m(), null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Getters return the static fields unchanged, and no code in this class reassigns them after
     * class load.
     */
    public final vm1 getLambda$_24273355$app() {
        return _lambda$_24273355;
    }

    public final vm1 getLambda$_698340140$app() {
        return _lambda$_698340140;
    }

    public final wm1 getLambda$_1063457038$app() {
        return _lambda$_1063457038;
    }

    public final wm1 getLambda$_457682256$app() {
        return _lambda$_457682256;
    }

    public final wm1 getLambda$_145435303$app() {
        return _lambda$_145435303;
    }

    public final vm1 getLambda$1350712723$app() {
        return lambda$1350712723;
    }

    public final wm1 getLambda$1820551451$app() {
        return lambda$1820551451;
    }

    public final wm1 getLambda$1859457049$app() {
        return lambda$1859457049;
    }

    public final vm1 getLambda$2143279442$app() {
        return lambda$2143279442;
    }
}
