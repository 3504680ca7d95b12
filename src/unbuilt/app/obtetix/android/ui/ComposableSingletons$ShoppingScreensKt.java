/*
 * Builds 25 pieces of shopping-screen content once, when the class initializes, and hands each out
 * through a getter on the INSTANCE singleton. The static block pairs each body object (a gj0, hj0
 * or cj0 with its own byte) with an ri0 wrapper, which also gets a distinct int and false, and
 * stores the result in a static field. Each piece has a private body method that, given a composer
 * and change flags, either emits content or calls U on the composer, and returns dq4.a either way.
 * Most bodies emit one fixed Portuguese text through li4.b. One draws a cached vector icon, and
 * one emits a spacer. Public static Content methods forward one to one to those private bodies.
 */
package app.obtetix.android.ui;

import unnamed.b02;
import unnamed.bg0;
import unnamed.c02;
import unnamed.c64;
import unnamed.cj0;
import unnamed.cj4;
import unnamed.co1;
import unnamed.cy1;
import unnamed.dq4;
import unnamed.f44;
import unnamed.ge2;
import unnamed.gg0;
import unnamed.gj0;
import unnamed.gm0;
import unnamed.hj0;
import unnamed.jg0;
import unnamed.jm;
import unnamed.kk0;
import unnamed.li4;
import unnamed.lt3;
import unnamed.os2;
import unnamed.q33;
import unnamed.qn2;
import unnamed.ri0;
import unnamed.uo4;
import unnamed.vm1;
import unnamed.wm1;
import unnamed.wo4;
import unnamed.xt4;

/**
 * The only instance is INSTANCE, and the getters on it just read static fields, so all state here
 * is class-level and is shared by every caller.
 */
public final class ComposableSingletons$ShoppingScreensKt {

    /**
     * Textual order puts this initializer before the static block, so INSTANCE exists before any
     * lambda field is assigned. Nothing in the constructor reads those fields, so the order does
     * no harm.
     */
    public static final ComposableSingletons$ShoppingScreensKt INSTANCE = new ComposableSingletons$ShoppingScreensKt();

    /**
     * Fields typed wm1 hold wrappers whose bodies take a scope argument as well as the composer
     * and flags. Fields typed vm1 hold wrappers whose bodies take only the composer and flags.
     * Every field is assigned once in the static block and is not reassigned anywhere in this
     * class.
     */
    private static wm1 newListButtonLambda;
    private static wm1 stockSuggestionsLabelLambda;
    /**
     * offlineInfoTextLambda and spacerBoxLambda are the only wm1 entries whose bodies take a ge2
     * scope; the other wm1 bodies take an lt3.
     */
    private static wm1 offlineInfoTextLambda;
    private static wm1 createLabelLambda;
    private static wm1 cancelButtonLambda;
    private static vm1 newListTitleLambda;
    private static vm1 nameLabelLambda;
    private static wm1 addButtonLambda;
    private static wm1 finishPurchaseButtonLambda;
    /**
     * The body behind this field is the only one that draws a vector icon rather than text.
     */
    private static vm1 removeFromListButtonLambda;
    private static vm1 quantityLabelLambda;
    private static vm1 noteLabelLambda;
    private static wm1 closeButtonLambda;
    private static vm1 addToListButtonLambda;
    private static vm1 itemPlaceholderLambda;
    private static wm1 addNewItemButtonLambda;
    private static wm1 fetchSuggestionsButtonLambda;
    private static wm1 finishButtonLambda;
    private static wm1 backButtonLabelLambda;
    private static vm1 finishPurchaseLabelLambda;
    private static vm1 orNewStoreLabelLambda;
    private static wm1 spacerBoxLambda;
    private static wm1 saveButtonLambda;
    private static wm1 cancelActionLambda;
    private static vm1 shareListLabelLambda;

    static {
        // Each entry is built in two steps: first a body object chosen by its class and byte, then
        // an ri0 wrapper holding a distinct int, false and that body. Changing the class or byte
        // changes which body the stored wrapper holds.
        gj0 newListButtonBody = new gj0((byte) 0);
        // No two of the 25 ri0 calls share an int, and several of the ints are negative, for
        // example -172320387 for offlineInfoTextLambda.
        newListButtonLambda = new ri0(829774800, false, newListButtonBody);
        gj0 stockSuggestionsLabelBody = new gj0((byte) 1);
        stockSuggestionsLabelLambda = new ri0(981056183, false, stockSuggestionsLabelBody);
        // The bytes are not in field order. Across the fifteen gj0 entries, 0 to 14 each appear
        // once; the hj0 entries use 0 to 5 and the cj0 entries use 26 to 29, with no repeats
        // within a class.
        gj0 offlineInfoTextBody = new gj0((byte) 5);
        offlineInfoTextLambda = new ri0(-172320387, false, offlineInfoTextBody);
        gj0 createLabelBody = new gj0((byte) 6);
        createLabelLambda = new ri0(631954343, false, createLabelBody);
        gj0 cancelButtonBody = new gj0((byte) 7);
        cancelButtonLambda = new ri0(-691224603, false, cancelButtonBody);
        hj0 newListTitleBody = new hj0((byte) 0);
        newListTitleLambda = new ri0(-1144480256, false, newListTitleBody);
        hj0 nameLabelBody = new hj0((byte) 1);
        nameLabelLambda = new ri0(537893775, false, nameLabelBody);
        gj0 addButtonBody = new gj0((byte) 8);
        addButtonLambda = new ri0(1864974191, false, addButtonBody);
        gj0 finishPurchaseButtonBody = new gj0((byte) 9);
        finishPurchaseButtonLambda = new ri0(1123301745, false, finishPurchaseButtonBody);
        hj0 removeFromListButtonBody = new hj0((byte) 2);
        removeFromListButtonLambda = new ri0(1353147359, false, removeFromListButtonBody);
        // quantityLabel, finishPurchaseLabel, orNewStoreLabel and shareListLabel are the four
        // entries backed by cj0; all four are vm1 fields.
        cj0 quantityLabelBody = new cj0((byte) 29);
        quantityLabelLambda = new ri0(915188763, false, quantityLabelBody);
        hj0 noteLabelBody = new hj0((byte) 3);
        noteLabelLambda = new ri0(-89305262, false, noteLabelBody);
        gj0 closeButtonBody = new gj0((byte) 10);
        closeButtonLambda = new ri0(1187892045, false, closeButtonBody);
        hj0 addToListButtonBody = new hj0((byte) 4);
        addToListButtonLambda = new ri0(1659177748, false, addToListButtonBody);
        hj0 itemPlaceholderBody = new hj0((byte) 5);
        itemPlaceholderLambda = new ri0(2134614117, false, itemPlaceholderBody);
        gj0 addNewItemButtonBody = new gj0((byte) 11);
        addNewItemButtonLambda = new ri0(194357328, false, addNewItemButtonBody);
        gj0 fetchSuggestionsButtonBody = new gj0((byte) 12);
        fetchSuggestionsButtonLambda = new ri0(-1339742244, false, fetchSuggestionsButtonBody);
        gj0 finishButtonBody = new gj0((byte) 13);
        finishButtonLambda = new ri0(-1657272628, false, finishButtonBody);
        gj0 backButtonLabelBody = new gj0((byte) 14);
        backButtonLabelLambda = new ri0(1314515722, false, backButtonLabelBody);
        cj0 finishPurchaseLabelBody = new cj0((byte) 26);
        finishPurchaseLabelLambda = new ri0(861260069, false, finishPurchaseLabelBody);
        cj0 orNewStoreLabelBody = new cj0((byte) 27);
        orNewStoreLabelLambda = new ri0(-1751333196, false, orNewStoreLabelBody);
        // spacerBoxBody takes gj0 byte 2, between the bytes of newListButton (0) and
        // stockSuggestionsLabel (1) and those of saveButton (3) and cancelAction (4), even though
        // it is assigned near the end.
        gj0 spacerBoxBody = new gj0((byte) 2);
        spacerBoxLambda = new ri0(367400803, false, spacerBoxBody);
        gj0 saveButtonBody = new gj0((byte) 3);
        saveButtonLambda = new ri0(2073663842, false, saveButtonBody);
        gj0 cancelActionBody = new gj0((byte) 4);
        cancelActionLambda = new ri0(2143311716, false, cancelActionBody);
        cj0 shareListLabelBody = new cj0((byte) 28);
        shareListLabelLambda = new ri0(-1237573911, false, shareListLabelBody);
    }

    /**
     * Each getter returns its static field as set in the static block, so repeated calls hand back
     * the same wrapper object rather than a new one.
     */
    public final vm1 getNewListTitleLambda() {
        return newListTitleLambda;
    }

    public final vm1 getShareListLabelLambda() {
        return shareListLabelLambda;
    }

    public final wm1 getFetchSuggestionsButtonLambda() {
        return fetchSuggestionsButtonLambda;
    }

    public final wm1 getFinishButtonLambda() {
        return finishButtonLambda;
    }

    public final wm1 getOfflineInfoTextLambda() {
        return offlineInfoTextLambda;
    }

    public final vm1 getOrNewStoreLabelLambda() {
        return orNewStoreLabelLambda;
    }

    public final wm1 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final vm1 getNoteLabelLambda() {
        return noteLabelLambda;
    }

    /**
     * This wm1 entry and the vm1 entry finishPurchaseLabelLambda both show "Concluir compra", but
     * through separate bodies, so a text change must be made in both places.
     */
    public final wm1 getFinishPurchaseButtonLambda() {
        return finishPurchaseButtonLambda;
    }

    public final wm1 getCloseButtonLambda() {
        return closeButtonLambda;
    }

    public final wm1 getBackButtonLabelLambda() {
        return backButtonLabelLambda;
    }

    public final vm1 getRemoveFromListButtonLambda() {
        return removeFromListButtonLambda;
    }

    public final vm1 getAddToListButtonLambda() {
        return addToListButtonLambda;
    }

    public final wm1 getAddButtonLambda() {
        return addButtonLambda;
    }

    public final wm1 getAddNewItemButtonLambda() {
        return addNewItemButtonLambda;
    }

    public final wm1 getSaveButtonLambda() {
        return saveButtonLambda;
    }

    public final vm1 getItemPlaceholderLambda() {
        return itemPlaceholderLambda;
    }

    public final wm1 getCancelActionLambda() {
        return cancelActionLambda;
    }

    public final wm1 getSpacerBoxLambda() {
        return spacerBoxLambda;
    }

    public final vm1 getNameLabelLambda() {
        return nameLabelLambda;
    }

    public final wm1 getCreateLabelLambda() {
        return createLabelLambda;
    }

    public final wm1 getNewListButtonLambda() {
        return newListButtonLambda;
    }

    public final vm1 getFinishPurchaseLabelLambda() {
        return finishPurchaseLabelLambda;
    }

    public final vm1 getQuantityLabelLambda() {
        return quantityLabelLambda;
    }

    public final wm1 getStockSuggestionsLabelLambda() {
        return stockSuggestionsLabelLambda;
    }

    // Static entry points invoked by the composable lambda classes.
    public static dq4 addNewItemButtonContent(lt3 rowScope, kk0 composerIn, int changed) {
        // Each public Content method forwards its arguments unchanged to the private body whose
        // name begins with the same field name. The numeric suffix after $lambda$ is not unique
        // (127, 129 and 131 each appear twice), so match a wrapper to its body by that prefix.
        return addNewItemButtonLambda$lambda$155(rowScope, composerIn, changed);
    }

    public static dq4 offlineInfoTextContent(ge2 columnScope, kk0 composerIn, int changed) {
        return offlineInfoTextLambda$lambda$147(columnScope, composerIn, changed);
    }

    public static dq4 noteLabelContent(kk0 composerIn, int changed) {
        return noteLabelLambda$lambda$127(composerIn, changed);
    }

    public static dq4 backButtonLabelContent(lt3 rowScope, kk0 composerIn, int changed) {
        return backButtonLabelLambda$lambda$161(rowScope, composerIn, changed);
    }

    public static dq4 finishPurchaseLabelContent(kk0 composerIn, int changed) {
        return finishPurchaseLabelLambda$lambda$131(composerIn, changed);
    }

    public static dq4 newListButtonContent(lt3 rowScope, kk0 composerIn, int changed) {
        return newListButtonLambda$lambda$127(rowScope, composerIn, changed);
    }

    public static dq4 shareListLabelContent(kk0 composerIn, int changed) {
        return shareListLabelLambda$lambda$141(composerIn, changed);
    }

    public static dq4 itemPlaceholderContent(kk0 composerIn, int changed) {
        return itemPlaceholderLambda$lambda$131(composerIn, changed);
    }

    public static dq4 createLabelContent(lt3 rowScope, kk0 composerIn, int changed) {
        return createLabelLambda$lambda$129(rowScope, composerIn, changed);
    }

    public static dq4 addButtonContent(lt3 rowScope, kk0 composerIn, int changed) {
        return addButtonLambda$lambda$151(rowScope, composerIn, changed);
    }

    public static dq4 quantityLabelContent(kk0 composerIn, int changed) {
        return quantityLabelLambda$lambda$125(composerIn, changed);
    }

    public static dq4 finishPurchaseButtonContent(lt3 rowScope, kk0 composerIn, int changed) {
        return finishPurchaseButtonLambda$lambda$157(rowScope, composerIn, changed);
    }

    private static final dq4 newListTitleLambda$lambda$119(
        kk0 composerIn,
        int changed
    ) {
        // The composer arrives as kk0 and is cast to co1. A kk0 that is not a co1 throws
        // ClassCastException here, before anything is emitted.
        co1 composer = (co1) composerIn;
        // The first argument is bit 0 of changed. The second is false only when the low two bits
        // are binary 10. For example, changed = 2 gives 2 & 3 = 2, so false; changed = 3 gives 3
        // and changed = 0 gives 0, so true in both cases.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            // Only the text and the composer vary among the plain labels in this class. The other
            // arguments are nulls and zeros, and the trailing ints are always 6, 0 and 262142.
            li4.b(
                "Nova lista",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            // When R returns false, this branch calls U on the composer and the body emits no text
            // on that run.
            composer.U();
        }
        // Both branches return dq4.a, so a caller gets the same value whether or not the text was
        // emitted.
        return dq4.a;
    }

    private static final dq4 nameLabelLambda$lambda$121(
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        // Uses the same two-bit test as the other bodies that take no scope argument. For example,
        // changed = 6 gives 6 & 3 = 2, so false is passed.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            li4.b(
                "Nome",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 removeFromListButtonLambda$lambda$123(
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        // In the emitting branch, the icon is fetched or built first and the tint is read second;
        // both feed a single cy1.a call.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            // Builds the "Outlined.Close" vector once and caches it.
            c02 closeIcon = gm0.G;
            // gm0.G is static state shared outside this method. The first run that finds it null
            // builds the vector and stores it, and later runs reuse that same object.
            if (closeIcon == null) {
                // The builder gets the name, four 24.0F values, 0L, 0, false and 96. Every path
                // coordinate below lies between 5 and 19, inside those 24 units.
                b02 builder = new b02("Outlined.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int tint = xt4.a;
                // solidColor wraps bg0.b and goes to b02.a together with the finished path.
                c64 solidColor = new c64(bg0.b);
                // The thirteen points below start and end at (19, 6.41) and are mirror-symmetric
                // about (12, 12). The four inner points sit 1.41 from the centre: (12, 10.59),
                // (10.59, 12), (12, 13.41) and (13.41, 12).
                jm path = new jm((byte) 2);
                path.j(19.0F, 6.41F);
                path.h(17.59F, 5.0F);
                path.h(12.0F, 10.59F);
                path.h(6.41F, 5.0F);
                path.h(5.0F, 6.41F);
                path.h(10.59F, 12.0F);
                path.h(5.0F, 17.59F);
                path.h(6.41F, 19.0F);
                path.h(12.0F, 13.41F);
                path.h(17.59F, 19.0F);
                path.h(19.0F, 17.59F);
                path.h(13.41F, 12.0F);
                path.h(19.0F, 6.41F);
                // c is called once after the last point, before the path's a field is handed to
                // b02.a.
                path.c();
                b02.a(builder, path.a, 0, solidColor);
                // gm0.G is assigned only after builder.b() returns. If building throws, the cache
                // stays null and the next run tries again.
                closeIcon = builder.b();
                gm0.G = closeIcon;
            }
            // The tint is read from the composer on every run through jg0.a and field s of the gg0
            // result. It is not cached with the vector, so the same icon can get a different
            // colour on different runs.
            long contentColor = ((gg0) composer.j(jg0.a)).s;
            // "Tirar da lista" is passed beside the icon. The third argument comes from f44.l with
            // os2.b and 18.0F, and the trailing ints are 432 and 0.
            cy1.a(
                closeIcon,
                "Tirar da lista",
                f44.l(os2.b, 18.0F),
                contentColor,
                composer,
                432,
                0
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 quantityLabelLambda$lambda$125(
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        // The same two-bit test applies here. For example, changed = 1 gives 1 & 3 = 1, so true is
        // passed.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            li4.b(
                "Qtd",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 noteLabelLambda$lambda$127(
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            li4.b(
                "Anotação",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 addToListButtonLambda$lambda$129(
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            // The label text includes an accented character, "à", which is passed to li4.b exactly
            // as written.
            li4.b(
                "Adicionar à lista",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 itemPlaceholderLambda$lambda$131(
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            // The example words in parentheses are part of one literal string, so the whole
            // sentence is emitted as a single text.
            li4.b(
                "Item (ex.: arroz, detergente)",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 newListButtonLambda$lambda$127(
        lt3 rowScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        // Bodies with a scope parameter test bits 0 and 4 instead: changed & 17 != 16 is false
        // only when bit 4 is set and bit 0 is clear. For example, changed = 16 gives 16, so false;
        // changed = 17 gives 17, so true; changed = 48 gives 16, so false.
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            li4.b(
                "+ Nova lista",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 createLabelLambda$lambda$129(
        lt3 rowScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        // rowScope is passed in by the wrapper, but the text emitted here is the same whatever
        // scope is given.
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            li4.b(
                "Criar",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 finishPurchaseLabelLambda$lambda$131(
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            li4.b(
                "Concluir compra",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 orNewStoreLabelLambda$lambda$133(
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            li4.b(
                "ou nova loja",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 spacerBoxLambda$lambda$135(
        ge2 columnScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        // Uses the bit-4 test like the lt3 bodies, although its scope is a ge2. Unlike the label
        // bodies, this one emits no text: q33.b gets the composer first and then os2.b with 8.0F,
        // passed through qn2.T.
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            q33.b(
                composer,
                qn2.T(os2.b, 8.0F)
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 saveButtonLambda$lambda$137(
        lt3 rowScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            li4.b(
                "Salvar",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 cancelActionLambda$lambda$139(
        lt3 rowScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            // "Cancelar" also appears in cancelButtonLambda$lambda$149. The two are separate
            // entries with their own fields, bodies and wrappers, so editing one leaves the other
            // unchanged.
            li4.b(
                "Cancelar",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 shareListLabelLambda$lambda$141(
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            li4.b(
                "Compartilhar lista",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 fetchSuggestionsButtonLambda$lambda$143(
        lt3 rowScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            // The leading "+ " is part of the literal string, as it is in the newListButton and
            // addButton bodies.
            li4.b(
                "+ Trazer sugestões do estoque",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 finishButtonLambda$lambda$145(
        lt3 rowScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            li4.b(
                "Concluir",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 offlineInfoTextLambda$lambda$147(
        ge2 columnScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            // The style is read from the composer on each run through wo4.a, taking field l of the
            // uo4 result. It fills the slot that every plain label leaves null.
            cj4 textStyle = ((uo4) composer.j(wo4.a)).l;
            // This is the only li4.b call here with a non-null second argument, built by qn2.X
            // from os2.b with 12.0F in the second position and 13 last. It also uses 54, 0 and
            // 131068 as trailing ints, where the plain labels use 6, 0 and 262142.
            li4.b(
                "📡 As listas abertas ficam guardadas no aparelho: dá para usar no mercado sem internet, e as marcações são enviadas quando a conexão voltar.",
                qn2.X(os2.b, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                textStyle, composer,
                54, 0, 131068
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 cancelButtonLambda$lambda$149(
        lt3 rowScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            // This is the second "Cancelar" body. It pairs with cancelButtonLambda, whose gj0 byte
            // is 7, while cancelActionLambda uses byte 4.
            li4.b(
                "Cancelar",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 addButtonLambda$lambda$151(
        lt3 rowScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            li4.b(
                "+ Adicionar",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 stockSuggestionsLabelLambda$lambda$153(
        lt3 rowScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            li4.b(
                "Sugestões do estoque",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 addNewItemButtonLambda$lambda$155(
        lt3 rowScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            li4.b(
                "Adicionar novo item",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 finishPurchaseButtonLambda$lambda$157(
        lt3 rowScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            // Same text as finishPurchaseLabelLambda$lambda$131, but this body takes an lt3 scope
            // and uses the bit-4 test.
            li4.b(
                "Concluir compra",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 closeButtonLambda$lambda$159(
        lt3 rowScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            // Like every text-only body with a scope parameter, it emits only when the bit-4 test
            // passes true.
            li4.b(
                "Fechar",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    private static final dq4 backButtonLabelLambda$lambda$161(
        lt3 rowScope,
        kk0 composerIn,
        int changed
    ) {
        co1 composer = (co1) composerIn;
        if (composer.R(changed & 1, (changed & 17) != 16)) {
            // The last private body. Every body in this class returns dq4.a, whichever branch
            // runs.
            li4.b(
                "Voltar",
                null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0,
                null, composer,
                6, 0, 262142
            );
        } else {
            composer.U();
        }
        return dq4.a;
    }

    /**
     * A second group of forwarding methods. Together with the group above, each of the 25 private
     * bodies has exactly one public Content method.
     */
    public static dq4 stockSuggestionsLabelContent(lt3 rowScope, kk0 composerIn, int changed) {
        return stockSuggestionsLabelLambda$lambda$153(rowScope, composerIn, changed);
    }

    public static dq4 cancelButtonContent(lt3 rowScope, kk0 composerIn, int changed) {
        return cancelButtonLambda$lambda$149(rowScope, composerIn, changed);
    }

    /**
     * Takes no scope argument, matching removeFromListButtonLambda being a vm1 field; calling it
     * builds the cached close icon on first use.
     */
    public static dq4 removeFromListButtonContent(kk0 composerIn, int changed) {
        return removeFromListButtonLambda$lambda$123(composerIn, changed);
    }

    public static dq4 fetchSuggestionsButtonContent(lt3 rowScope, kk0 composerIn, int changed) {
        return fetchSuggestionsButtonLambda$lambda$143(rowScope, composerIn, changed);
    }

    public static dq4 cancelActionContent(lt3 rowScope, kk0 composerIn, int changed) {
        return cancelActionLambda$lambda$139(rowScope, composerIn, changed);
    }

    public static dq4 saveButtonContent(lt3 rowScope, kk0 composerIn, int changed) {
        return saveButtonLambda$lambda$137(rowScope, composerIn, changed);
    }

    public static dq4 newListTitleContent(kk0 composerIn, int changed) {
        return newListTitleLambda$lambda$119(composerIn, changed);
    }

    public static dq4 orNewStoreLabelContent(kk0 composerIn, int changed) {
        return orNewStoreLabelLambda$lambda$133(composerIn, changed);
    }

    /**
     * Forwards a ge2 scope, as offlineInfoTextContent does; every other three-argument wrapper in
     * this class forwards an lt3.
     */
    public static dq4 spacerBoxContent(ge2 columnScope, kk0 composerIn, int changed) {
        return spacerBoxLambda$lambda$135(columnScope, composerIn, changed);
    }

    public static dq4 nameLabelContent(kk0 composerIn, int changed) {
        return nameLabelLambda$lambda$121(composerIn, changed);
    }

    public static dq4 finishButtonContent(lt3 rowScope, kk0 composerIn, int changed) {
        return finishButtonLambda$lambda$145(rowScope, composerIn, changed);
    }

    public static dq4 addToListButtonContent(kk0 composerIn, int changed) {
        return addToListButtonLambda$lambda$129(composerIn, changed);
    }

    /**
     * The last forwarder. Its body emits "Fechar" and pairs with closeButtonLambda, whose gj0 byte
     * is 10.
     */
    public static dq4 closeButtonContent(lt3 rowScope, kk0 composerIn, int changed) {
        return closeButtonLambda$lambda$159(rowScope, composerIn, changed);
    }
}
