/*
 * Supplies fixed Portuguese texts for the preparation screens as render bodies, plus 74 prebuilt
 * ri0 objects kept in static fields. Each private body computes a flag from bits of its int
 * argument, casts the composer to co1 and asks R whether to run. On true it emits one fixed string
 * through li4.b or ComponentsKt.SectionTitle_iJQMabo, and on false it calls U. In both cases it
 * returns dq4.a. Public static methods pass their arguments to these bodies untouched, while the
 * static block fills the fields once during class initialization and instance getters on INSTANCE
 * return them.
 */
package app.obtetix.android.ui;

import unnamed.aj0;
import unnamed.bj0;
import unnamed.cj0;
import unnamed.co1;
import unnamed.dq4;
import unnamed.ge2;
import unnamed.gg0;
import unnamed.jg0;
import unnamed.kk0;
import unnamed.li4;
import unnamed.lt3;
import unnamed.ri0;
import unnamed.uo4;
import unnamed.vm1;
import unnamed.wm1;
import unnamed.wo4;
import unnamed.zi0;

/**
 * Shared composable lambdas with the fixed texts, labels and section titles of the preparation screens.
 * Each body renders only when the composer asks for it and otherwise skips to the end of its group.
 */
public final class ComposableSingletons$PrepScreensKt {
    /**
     * Java runs static initializers in text order, so this instance is built before the static
     * block below assigns any lambda field. A constructor that read those fields at that point
     * would see null. The getters are reached through this instance, but they only read static
     * fields, so any other instance would return the same objects.
     */
    public static final ComposableSingletons$PrepScreensKt INSTANCE = new ComposableSingletons$PrepScreensKt();

    /**
     * Each field's name repeats the int key later passed to its ri0 constructor, and a leading
     * underscore marks a negative key. For example, lambda$1365544542 is built with 1365544542 and
     * _lambda$_174794942 with -174794942. Keeping name and key in step lets the field, its getter
     * and its initializer be matched by eye.
     */
    private static wm1 lambda$1365544542;
    private static wm1 _lambda$_174794942;
    private static wm1 lambda$1481440882;
    private static wm1 _lambda$_394412517;
    private static wm1 lambda$1057149345;
    private static wm1 _lambda$_2132946714;
    private static wm1 lambda$1866448533;
    private static wm1 _lambda$_77672196;
    private static wm1 _lambda$_993618749;
    private static wm1 _lambda$_1428124347;
    /**
     * In this class each vm1 field is built with an aj0 or cj0 holder, while each wm1 field gets
     * zi0 or bj0. A new field should keep that pairing between declared type and holder class.
     */
    private static vm1 _lambda$_1843263734;
    private static vm1 _lambda$_1942401573;
    private static vm1 lambda$150842002;
    private static wm1 _lambda$_439221143;
    private static wm1 lambda$1562665127;
    private static vm1 _lambda$_620270910;
    private static vm1 _lambda$_1108319151;
    private static vm1 _lambda$_1319065030;
    private static vm1 lambda$791626329;
    private static wm1 _lambda$_1073005855;
    private static wm1 _lambda$_211172253;
    private static vm1 lambda$118548648;
    private static wm1 lambda$896544014;
    private static wm1 lambda$1097319614;
    private static wm1 _lambda$_241163400;
    private static wm1 lambda$620670202;
    private static vm1 lambda$950391103;
    private static vm1 _lambda$_20240240;
    private static wm1 _lambda$_349257049;
    private static wm1 lambda$2056586684;
    private static wm1 _lambda$_1689117958;
    private static wm1 lambda$1535333839;
    private static wm1 _lambda$_1972392479;
    private static wm1 lambda$1374522851;
    private static vm1 lambda$1857530472;
    private static wm1 _lambda$_200176788;
    private static wm1 lambda$163289710;
    private static vm1 lambda$879432324;
    private static vm1 _lambda$_1676752389;
    private static vm1 _lambda$_1553848452;
    private static vm1 _lambda$_1430944515;
    private static wm1 lambda$340542530;
    private static wm1 _lambda$_1366805233;
    private static wm1 lambda$299907947;
    private static wm1 _lambda$_682145594;
    private static wm1 _lambda$_1532792542;
    private static wm1 _lambda$_500018180;
    private static wm1 _lambda$_1838427071;
    private static wm1 lambda$2011258476;
    private static wm1 lambda$1118310058;
    private static wm1 lambda$432116641;
    private static wm1 _lambda$_2144061600;
    private static wm1 lambda$680921726;
    private static wm1 _lambda$_1779407248;
    private static wm1 _lambda$_380453646;
    private static vm1 lambda$1890886071;
    private static vm1 lambda$637831048;
    private static vm1 lambda$865615167;
    private static vm1 _lambda$_1282785664;
    private static vm1 lambda$863780801;
    private static wm1 _lambda$_1839185466;
    private static wm1 lambda$1426329940;
    private static wm1 _lambda$_971657898;
    private static vm1 lambda$1284748396;
    private static vm1 _lambda$_532352669;
    private static vm1 lambda$1283134820;
    private static wm1 lambda$2087860522;
    private static wm1 _lambda$_1431042486;
    private static wm1 _lambda$_484004600;
    private static vm1 lambda$1147408739;
    private static vm1 lambda$1122608178;
    private static vm1 _lambda$_760325413;
    private static vm1 _lambda$_1194289094;
    private static vm1 _lambda$_386566439;

    static {
        // Every initializer passes false as the second argument and the field's own key as the
        // first, so only the holder class and its byte differ. Across the block each holder class
        // uses each byte once: zi0 takes 11 to 29, aj0 takes 5 to 29, bj0 takes 0 to 26 and cj0
        // takes 0 to 2, making 74 entries in all.
        lambda$1365544542 = new ri0(1365544542, false, new zi0((byte) 11));
        _lambda$_174794942 = new ri0(-174794942, false, new zi0((byte) 13));
        lambda$1481440882 = new ri0(1481440882, false, new zi0((byte) 21));
        _lambda$_394412517 = new ri0(-394412517, false, new zi0((byte) 28));
        lambda$1057149345 = new ri0(1057149345, false, new bj0((byte) 8));
        _lambda$_2132946714 = new ri0(-2132946714, false, new bj0((byte) 15));
        lambda$1866448533 = new ri0(1866448533, false, new bj0((byte) 23));
        _lambda$_77672196 = new ri0(-77672196, false, new bj0((byte) 24));
        _lambda$_993618749 = new ri0(-993618749, false, new bj0((byte) 25));
        _lambda$_1428124347 = new ri0(-1428124347, false, new bj0((byte) 26));
        _lambda$_1843263734 = new ri0(-1843263734, false, new aj0((byte) 8));
        _lambda$_1942401573 = new ri0(-1942401573, false, new aj0((byte) 10));
        lambda$150842002 = new ri0(150842002, false, new aj0((byte) 15));
        _lambda$_439221143 = new ri0(-439221143, false, new bj0((byte) 14));
        lambda$1562665127 = new ri0(1562665127, false, new bj0((byte) 19));
        _lambda$_620270910 = new ri0(-620270910, false, new aj0((byte) 28));
        // cj0 appears only in these three initializers, with bytes 0, 1 and 2 in that order, and
        // all three fill vm1 fields.
        _lambda$_1108319151 = new ri0(-1108319151, false, new cj0((byte) 0));
        _lambda$_1319065030 = new ri0(-1319065030, false, new cj0((byte) 1));
        lambda$791626329 = new ri0(791626329, false, new cj0((byte) 2));
        _lambda$_1073005855 = new ri0(-1073005855, false, new zi0((byte) 12));
        _lambda$_211172253 = new ri0(-211172253, false, new zi0((byte) 14));
        lambda$118548648 = new ri0(118548648, false, new aj0((byte) 5));
        lambda$896544014 = new ri0(896544014, false, new zi0((byte) 15));
        lambda$1097319614 = new ri0(1097319614, false, new zi0((byte) 16));
        _lambda$_241163400 = new ri0(-241163400, false, new zi0((byte) 17));
        lambda$620670202 = new ri0(620670202, false, new zi0((byte) 18));
        lambda$950391103 = new ri0(950391103, false, new aj0((byte) 6));
        _lambda$_20240240 = new ri0(-20240240, false, new aj0((byte) 7));
        _lambda$_349257049 = new ri0(-349257049, false, new zi0((byte) 19));
        lambda$2056586684 = new ri0(2056586684, false, new zi0((byte) 20));
        _lambda$_1689117958 = new ri0(-1689117958, false, new zi0((byte) 22));
        lambda$1535333839 = new ri0(1535333839, false, new zi0((byte) 23));
        _lambda$_1972392479 = new ri0(-1972392479, false, new zi0((byte) 24));
        lambda$1374522851 = new ri0(1374522851, false, new zi0((byte) 25));
        lambda$1857530472 = new ri0(1857530472, false, new aj0((byte) 9));
        _lambda$_200176788 = new ri0(-200176788, false, new zi0((byte) 26));
        lambda$163289710 = new ri0(163289710, false, new zi0((byte) 27));
        lambda$879432324 = new ri0(879432324, false, new aj0((byte) 11));
        _lambda$_1676752389 = new ri0(-1676752389, false, new aj0((byte) 12));
        _lambda$_1553848452 = new ri0(-1553848452, false, new aj0((byte) 13));
        _lambda$_1430944515 = new ri0(-1430944515, false, new aj0((byte) 14));
        lambda$340542530 = new ri0(340542530, false, new zi0((byte) 29));
        _lambda$_1366805233 = new ri0(-1366805233, false, new bj0((byte) 0));
        lambda$299907947 = new ri0(299907947, false, new bj0((byte) 1));
        _lambda$_682145594 = new ri0(-682145594, false, new bj0((byte) 2));
        _lambda$_1532792542 = new ri0(-1532792542, false, new bj0((byte) 3));
        _lambda$_500018180 = new ri0(-500018180, false, new bj0((byte) 4));
        _lambda$_1838427071 = new ri0(-1838427071, false, new bj0((byte) 5));
        lambda$2011258476 = new ri0(2011258476, false, new bj0((byte) 6));
        lambda$1118310058 = new ri0(1118310058, false, new bj0((byte) 7));
        lambda$432116641 = new ri0(432116641, false, new bj0((byte) 9));
        _lambda$_2144061600 = new ri0(-2144061600, false, new bj0((byte) 10));
        lambda$680921726 = new ri0(680921726, false, new bj0((byte) 11));
        _lambda$_1779407248 = new ri0(-1779407248, false, new bj0((byte) 12));
        _lambda$_380453646 = new ri0(-380453646, false, new bj0((byte) 13));
        lambda$1890886071 = new ri0(1890886071, false, new aj0((byte) 16));
        lambda$637831048 = new ri0(637831048, false, new aj0((byte) 17));
        lambda$865615167 = new ri0(865615167, false, new aj0((byte) 18));
        _lambda$_1282785664 = new ri0(-1282785664, false, new aj0((byte) 19));
        lambda$863780801 = new ri0(863780801, false, new aj0((byte) 20));
        _lambda$_1839185466 = new ri0(-1839185466, false, new bj0((byte) 16));
        lambda$1426329940 = new ri0(1426329940, false, new bj0((byte) 17));
        _lambda$_971657898 = new ri0(-971657898, false, new bj0((byte) 18));
        lambda$1284748396 = new ri0(1284748396, false, new aj0((byte) 21));
        _lambda$_532352669 = new ri0(-532352669, false, new aj0((byte) 22));
        lambda$1283134820 = new ri0(1283134820, false, new aj0((byte) 23));
        lambda$2087860522 = new ri0(2087860522, false, new bj0((byte) 20));
        _lambda$_1431042486 = new ri0(-1431042486, false, new bj0((byte) 21));
        _lambda$_484004600 = new ri0(-484004600, false, new bj0((byte) 22));
        lambda$1147408739 = new ri0(1147408739, false, new aj0((byte) 24));
        lambda$1122608178 = new ri0(1122608178, false, new aj0((byte) 25));
        _lambda$_760325413 = new ri0(-760325413, false, new aj0((byte) 26));
        _lambda$_1194289094 = new ri0(-1194289094, false, new aj0((byte) 27));
        _lambda$_386566439 = new ri0(-386566439, false, new aj0((byte) 29));
    }

    /**
     * Forwards all three arguments unchanged, so the caller always gets dq4.a back from the body.
     * The ge2 scope travels along, but the body's branch depends only on the int and on R.
     */
    public static dq4 renderNoKitYet(ge2 scope, kk0 composer, int i) {
        return renderNoKitYetBody(scope, composer, i);
    }

    public static dq4 renderSaveButton4(lt3 scope, kk0 composer, int i) {
        return renderSaveButton4Body(scope, composer, i);
    }

    public static dq4 renderSaveButton2(lt3 scope, kk0 composer, int i) {
        return renderSaveButton2Body(scope, composer, i);
    }

    /**
     * Unscoped wrappers like this one take only the composer and the int, matching the
     * two-argument bodies that test i against mask 3 rather than 17.
     */
    public static dq4 renderWhoIsLabel(kk0 composer, int i) {
        return renderWhoIsLabelBody(composer, i);
    }

    public static dq4 renderDeleteKitConfirm(kk0 composer, int i) {
        return renderDeleteKitConfirmBody(composer, i);
    }

    public static dq4 renderSaveButton1(lt3 scope, kk0 composer, int i) {
        return renderSaveButton1Body(scope, composer, i);
    }

    public static dq4 renderNewKitLabel(kk0 composer, int i) {
        return renderNewKitLabelBody(composer, i);
    }

    public static dq4 renderAddContinuousMedicationButton(lt3 scope, kk0 composer, int i) {
        return renderAddContinuousMedicationButtonBody(scope, composer, i);
    }

    public static dq4 renderCalculatingText(ge2 scope, kk0 composer, int i) {
        return renderCalculatingTextBody(scope, composer, i);
    }

    public static dq4 renderMarkAsResourceButton(lt3 scope, kk0 composer, int i) {
        return renderMarkAsResourceButtonBody(scope, composer, i);
    }

    public static dq4 renderWhoseLabel2(kk0 composer, int i) {
        return renderWhoseLabel2Body(composer, i);
    }

    public static dq4 renderContactLabel(kk0 composer, int i) {
        return renderContactLabelBody(composer, i);
    }

    /**
     * Public entry for one of the three section titles drawn through
     * ComponentsKt.SectionTitle_iJQMabo rather than li4.b.
     */
    public static dq4 renderDocumentsSectionTitle(ge2 scope, kk0 composer, int i) {
        return renderDocumentsSectionTitleBody(scope, composer, i);
    }

    public static dq4 renderCancelButton9(lt3 scope, kk0 composer, int i) {
        return renderCancelButton9Body(scope, composer, i);
    }

    public static dq4 renderWhoseLabel(kk0 composer, int i) {
        return renderWhoseLabelBody(composer, i);
    }

    public static dq4 renderSearchHelpLabel(kk0 composer, int i) {
        return renderSearchHelpLabelBody(composer, i);
    }

    public static dq4 renderCancelButton4(lt3 scope, kk0 composer, int i) {
        return renderCancelButton4Body(scope, composer, i);
    }

    public static dq4 renderMedicationsSectionTitle(ge2 scope, kk0 composer, int i) {
        return renderMedicationsSectionTitleBody(scope, composer, i);
    }

    public static dq4 renderOpenPlacesMapButton(lt3 scope, kk0 composer, int i) {
        return renderOpenPlacesMapButtonBody(scope, composer, i);
    }

    public static dq4 renderDeleteButton3(lt3 scope, kk0 composer, int i) {
        return renderDeleteButton3Body(scope, composer, i);
    }

    public static dq4 renderUntilDateLabel(kk0 composer, int i) {
        return renderUntilDateLabelBody(composer, i);
    }

    public static dq4 renderCancelButton1(lt3 scope, kk0 composer, int i) {
        return renderCancelButton1Body(scope, composer, i);
    }

    public static dq4 renderSaveButton5(lt3 scope, kk0 composer, int i) {
        return renderSaveButton5Body(scope, composer, i);
    }

    public static dq4 renderNameLabel1(kk0 composer, int i) {
        return renderNameLabel1Body(composer, i);
    }

    public static dq4 renderPhoneLabel(kk0 composer, int i) {
        return renderPhoneLabelBody(composer, i);
    }

    public static dq4 renderSaveButton3(lt3 scope, kk0 composer, int i) {
        return renderSaveButton3Body(scope, composer, i);
    }

    public static dq4 renderCancelButton8(lt3 scope, kk0 composer, int i) {
        return renderCancelButton8Body(scope, composer, i);
    }

    public static dq4 renderContinuousMedicationLabel(kk0 composer, int i) {
        return renderContinuousMedicationLabelBody(composer, i);
    }

    public static dq4 renderQuantityPerDayLabel(kk0 composer, int i) {
        return renderQuantityPerDayLabelBody(composer, i);
    }

    public static dq4 renderCancelButton6(lt3 scope, kk0 composer, int i) {
        return renderCancelButton6Body(scope, composer, i);
    }

    public static dq4 renderDeleteContactButton(lt3 scope, kk0 composer, int i) {
        return renderDeleteContactButtonBody(scope, composer, i);
    }

    public static dq4 renderCancelButton3(lt3 scope, kk0 composer, int i) {
        return renderCancelButton3Body(scope, composer, i);
    }

    public static dq4 renderNoOutsideContactsMessage(ge2 scope, kk0 composer, int i) {
        return renderNoOutsideContactsMessageBody(scope, composer, i);
    }

    public static dq4 renderAddDocumentButton(lt3 scope, kk0 composer, int i) {
        return renderAddDocumentButtonBody(scope, composer, i);
    }

    public static dq4 renderCancelButton5(lt3 scope, kk0 composer, int i) {
        return renderCancelButton5Body(scope, composer, i);
    }

    public static dq4 renderObservationLabel1(kk0 composer, int i) {
        return renderObservationLabel1Body(composer, i);
    }

    public static dq4 renderCancelButton7(lt3 scope, kk0 composer, int i) {
        return renderCancelButton7Body(scope, composer, i);
    }

    public static dq4 renderDocumentLabel(kk0 composer, int i) {
        return renderDocumentLabelBody(composer, i);
    }

    public static dq4 renderCallButton(lt3 scope, kk0 composer, int i) {
        return renderCallButtonBody(scope, composer, i);
    }

    public static dq4 renderCreateButton(lt3 scope, kk0 composer, int i) {
        return renderCreateButtonBody(scope, composer, i);
    }

    public static dq4 renderAddScenarioButton(lt3 scope, kk0 composer, int i) {
        return renderAddScenarioButtonBody(scope, composer, i);
    }

    public static dq4 renderDeleteButton2(lt3 scope, kk0 composer, int i) {
        return renderDeleteButton2Body(scope, composer, i);
    }

    public static dq4 renderHygieneWaterLabel(kk0 composer, int i) {
        return renderHygieneWaterLabelBody(composer, i);
    }

    public static dq4 renderObservationLabel2(kk0 composer, int i) {
        return renderObservationLabel2Body(composer, i);
    }

    public static dq4 renderItemLabel(kk0 composer, int i) {
        return renderItemLabelBody(composer, i);
    }

    public static dq4 renderRemoveButton(lt3 scope, kk0 composer, int i) {
        return renderRemoveButtonBody(scope, composer, i);
    }

    public static dq4 renderNoMedicationTakersMessage(ge2 scope, kk0 composer, int i) {
        return renderNoMedicationTakersMessageBody(scope, composer, i);
    }

    public static dq4 renderCheckedAllTodayLabel(lt3 scope, kk0 composer, int i) {
        return renderCheckedAllTodayLabelBody(scope, composer, i);
    }

    public static dq4 renderCancelButton2(lt3 scope, kk0 composer, int i) {
        return renderCancelButton2Body(scope, composer, i);
    }

    public static dq4 renderNewKitButton(lt3 scope, kk0 composer, int i) {
        return renderNewKitButtonBody(scope, composer, i);
    }

    /**
     * Shows the plural continuous-medication section title through the shared SectionTitle
     * component. The plain li4.b call is not used here.
     */
    private static final dq4 renderMedicationsSectionTitleBody(ge2 scope, kk0 composer, int i) {
        // The flag is false only when bit 4 of i is set and bit 0 is clear. For i = 16, 16 & 17 =
        // 16, so it is false. For i = 17 the result is 17, and for i = 0 it is 0, so both give
        // true.
        boolean mayRender = (i & 17) != 16;
        // The cast comes before R is asked, so a kk0 that is not a co1 fails with
        // ClassCastException and nothing is emitted.
        co1 composerImpl = (co1) composer;
        // R receives bit 0 of i together with the flag. With i = 17 it gets 1 and true, and with i
        // = 16 it gets 0 and false. Only a true result leads to the title call.
        if (composerImpl.R(i & 1, mayRender)) {
            // Passes 0L and a trailing 2, the same values used by the "Documentos" and "Contatos
            // de emergência" titles, so all three section titles are drawn with identical extra
            // arguments.
            ComponentsKt.SectionTitle_iJQMabo("Remédios de uso contínuo", 0L, composerImpl, 6, 2);
        } else {
            // U runs in place of the title whenever R returns false. The method therefore never
            // returns without either emitting the title or calling U.
            composerImpl.U();
        }
        // dq4.a is returned on both branches, so callers get no signal about which branch ran.
        return dq4.a;
    }

    /**
     * Plain li4.b text for the empty-kit case, taking a ge2 scope. Only the string and the shared
     * constant arguments reach li4.b; the scope is not passed on.
     */
    private static final dq4 renderNoKitYetBody(ge2 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Nenhum kit ainda.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Button text "Ver", using the 17 mask like every lt3-scoped body. For i = 48, 48 & 17 = 16,
     * so the flag is false. For i = 49 the result is 17, so it is true.
     */
    private static final dq4 renderViewButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Ver", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Field label for an identity document, with examples in parentheses. Unscoped bodies use mask
     * 3 instead of 17. For i = 2, 2 & 3 = 2, so the flag is false; i = 3 gives 3 and i = 0 gives
     * 0, both true.
     */
    private static final dq4 renderDocumentIdLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Documento (RG, CNH, plano de saúde…)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label "Documento", separate from the longer document label with examples, so the two texts
     * must be edited separately. For i = 6, 6 & 3 = 2, so the flag is false.
     */
    private static final dq4 renderDocumentLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Documento", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label "Marcar produto como recurso", distinct from the shorter "Marcar recurso" button text;
     * each is emitted by its own body. For i = 7, 7 & 3 = 3, so the flag is true and R gets bit 0
     * = 1.
     */
    private static final dq4 renderMarkProductAsResourceLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Marcar produto como recurso", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label "Quem faz o quê". For i = 10, 10 & 3 = 2, so the flag is false and R is given bit 0 =
     * 0.
     */
    private static final dq4 renderWhoDoesWhatLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Quem faz o quê", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Second body emitting "Nome"; the first is renderNameLabel1Body. Because they are separate
     * methods, editing one string leaves the other unchanged.
     */
    private static final dq4 renderNameLabel2Body(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Nome", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Progress text "Calculando…", taking a ge2 scope like the loading text. For i = 1, 1 & 17 =
     * 1, so the flag is true and R receives bit 0 = 1.
     */
    private static final dq4 renderCalculatingTextBody(ge2 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Calculando…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * One of nine bodies emitting "Cancelar", numbered 1 to 9. Each is reached through its own
     * public wrapper, so changing this string affects only callers of renderCancelButton5.
     */
    private static final dq4 renderCancelButton5Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * One of six "Salvar" bodies, renderSaveButton1Body to renderSaveButton6Body. For i = 20, 20 &
     * 17 = 16, so the flag is false and R receives bit 0 = 0.
     */
    private static final dq4 renderSaveButton5Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Salvar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Emits "Meta e consumo" with an lt3 scope. The unscoped renderMealAndUsagePerDayTitleBody
     * shows the longer "Meta e consumo por dia", so the two titles are kept in separate bodies.
     */
    private static final dq4 renderMealAndUsageTitleBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Meta e consumo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label for hygiene water per person per day in litres. For i = 14, 14 & 3 = 2, so the flag is
     * false; i = 15 gives 3, so it is true.
     */
    private static final dq4 renderHygieneWaterLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Água de higiene por pessoa/dia (L)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * First of three "Apagar" bodies; renderDeleteButton2Body and renderDeleteButton3Body repeat
     * the same text and arguments.
     */
    private static final dq4 renderDeleteButton1Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Apagar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Second Cancelar body, identical to the others apart from its name. For i = 33, 33 & 17 = 1,
     * so the flag is true.
     */
    private static final dq4 renderCancelButton2Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Sixth Cancelar body. Bit 0 of i alone sets the first argument to R: i = 16 passes 0 and i =
     * 17 passes 1.
     */
    private static final dq4 renderCancelButton6Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Unscoped confirmation question "Apagar este kit?". Among values below 4, only i = 2 makes
     * the flag false, while 0, 1 and 3 all give true.
     */
    private static final dq4 renderDeleteKitConfirmBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Apagar este kit?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Button text beginning with "+ ", like "+ Novo kit" and "+ Contato"; the plus sign is part of
     * the literal string.
     */
    private static final dq4 renderAddContinuousMedicationButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("+ Remédio de uso contínuo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label "Contato". For i = 11, 11 & 3 = 3, so the flag is true and R gets bit 0 = 1.
     */
    private static final dq4 renderContactLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Contato", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Documents section title, drawn through ComponentsKt.SectionTitle_iJQMabo with 0L and a
     * trailing 2 like the other two section titles. For i = 18, 18 & 17 = 16, so the flag is
     * false.
     */
    private static final dq4 renderDocumentsSectionTitleBody(ge2 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            ComponentsKt.SectionTitle_iJQMabo("Documentos", 0L, composerImpl, 6, 2);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Text "Conferi tudo hoje" with an lt3 scope. For i = 19, 19 & 17 = 17, so the flag is true.
     */
    private static final dq4 renderCheckedAllTodayLabelBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Conferi tudo hoje", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Text "Tirar do plano". Instead of the 0L third argument the plain bodies pass, it uses a
     * long value read from the composer.
     */
    private static final dq4 renderRemoveFromPlanButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            // Reads composerImpl.j(jg0.a), casts it to gg0 and passes its long field w as the
            // third argument; a value that is not a gg0 would throw ClassCastException. The
            // trailing mask is 262138, which is 262142 with the 4 bit cleared, and it is paired
            // here with this non-zero third argument.
            li4.b("Tirar do plano", null, ((gg0) composerImpl.j(jg0.a)).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Empty-list hint for contacts outside the city, one of two bodies that take a value from
     * wo4.a.
     */
    private static final dq4 renderNoOutsideContactsMessageBody(ge2 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            // composerImpl.j(wo4.a) is cast to uo4, and its field l is passed as the fifteenth
            // argument in place of null. The trailing mask becomes 131070, which is 262142 minus
            // 131072, and is paired with that argument.
            li4.b("Nenhum ainda. Inclua pelo menos um contato fora da cidade.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((uo4) composerImpl.j(wo4.a)).l, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Text "Tirar do kit", built the same way as "Tirar do plano" and "Apagar contato": each of
     * the three reads gg0.w from the composer and passes mask 262138.
     */
    private static final dq4 renderRemoveFromKitButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            // The jg0.a lookup happens only inside the true branch, so when R returns false the
            // composer is not read for it.
            li4.b("Tirar do kit", null, ((gg0) composerImpl.j(jg0.a)).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Third "Apagar" body. For i = 22, 22 & 17 = 16, so the flag is false; i = 23 gives 17, so it
     * is true.
     */
    private static final dq4 renderDeleteButton3Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Apagar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Fourth Cancelar body. Apart from its name it matches the other eight, including the 17 mask
     * and the 262142 trailing mask.
     */
    private static final dq4 renderCancelButton4Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * First of two "Nome" labels. For i = 4, 4 & 3 = 0, so the flag is true even though bit 0 is
     * 0.
     */
    private static final dq4 renderNameLabel1Body(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Nome", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Button text "Editar". For i = 32, 32 & 17 = 0, so the flag is true and R gets bit 0 = 0;
     * bits other than 0 and 4 never affect the flag.
     */
    private static final dq4 renderEditButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Editar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label asking for an optional end date in dd/mm/aaaa form. The format appears only in this
     * text, and nothing here checks input against it.
     */
    private static final dq4 renderUntilDateLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Até (dd/mm/aaaa, opcional)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Second "Observação" body, with the same text as renderObservationLabel1Body; both must be
     * edited for the two labels to stay the same.
     */
    private static final dq4 renderObservationLabel2Body(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Observação", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label "Telefone". For i = 5, 5 & 3 = 1, so the flag is true.
     */
    private static final dq4 renderPhoneLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Telefone", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label "Item". For i = 8, 8 & 3 = 0, true; i = 9 gives 1, also true. Only values with bit 1
     * set and bit 0 clear, such as 2, 6 or 10, make the flag false.
     */
    private static final dq4 renderItemLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Item", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Button text "+ Novo kit" with an lt3 scope, kept separate from the unscoped "Novo kit"
     * label.
     */
    private static final dq4 renderNewKitButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("+ Novo kit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Unscoped label "Novo kit" without the plus sign. For i = 2, 2 & 3 = 2, so the flag is false.
     */
    private static final dq4 renderNewKitLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Novo kit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Second "Salvar" body. For i = 48, 48 & 17 = 16, so the flag is false; i = 64 gives 0, so it
     * is true.
     */
    private static final dq4 renderSaveButton2Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Salvar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label "Quem toma". For i = 18, 18 & 3 = 2, so the flag is false; R still receives bit 0 = 0.
     */
    private static final dq4 renderWhoTakesLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Quem toma", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label "Número". For i = 19, 19 & 3 = 3, so the flag is true and R gets bit 0 = 1.
     */
    private static final dq4 renderNumberLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Número", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label asking who the person is, with examples in parentheses that end in a single ellipsis
     * character.
     */
    private static final dq4 renderWhoIsLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Quem é (tia, vizinho, médico…)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label for the daily quantity in the product's own unit. For i = 30, 30 & 3 = 2, so the flag
     * is false.
     */
    private static final dq4 renderQuantityPerDayLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Quanto por dia (na unidade do produto)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Emergency-contacts section title, the third body that uses
     * ComponentsKt.SectionTitle_iJQMabo; all three of these take a ge2 scope.
     */
    private static final dq4 renderContactsSectionTitleBody(ge2 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            ComponentsKt.SectionTitle_iJQMabo("Contatos de emergência", 0L, composerImpl, 6, 2);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * First Cancelar body. For i = 80, 80 & 17 = 16, so the flag is false.
     */
    private static final dq4 renderCancelButton1Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * First "Observação" body. For i = 1, 1 & 3 = 1, so the flag is true and R gets 1.
     */
    private static final dq4 renderObservationLabel1Body(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Observação", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Sixth "Salvar" body, reached through renderSaveButton6, with the same arguments as the other
     * five.
     */
    private static final dq4 renderSaveButton6Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Salvar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Button text "+ Contato". For i = 21, 21 & 17 = 17, so the flag is true.
     */
    private static final dq4 renderAddContactButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("+ Contato", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label asking for an expiry date in dd/mm/aaaa form; unlike the end-date label, it does not
     * say the date is optional.
     */
    private static final dq4 renderExpiryLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Validade (dd/mm/aaaa)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label "Quantidade", distinct from the per-day quantity label. For i = 3, 3 & 3 = 3, so the
     * flag is true.
     */
    private static final dq4 renderQuantityLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Quantidade", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Button text "+ Item". For i = 24, 24 & 17 = 16, so the flag is false.
     */
    private static final dq4 renderAddItemButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("+ Item", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Hint asking how many people live in the home, taking an lt3 scope. For i = 25, 25 & 17 = 17,
     * so the flag is true.
     */
    private static final dq4 renderHouseholdSizeHintBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Informar quantas pessoas moram na casa", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Fourth "Salvar" body, with the same arguments as the other five.
     */
    private static final dq4 renderSaveButton4Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Salvar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Button text "+ Cenário". For i = 112, 112 & 17 = 16, so the flag is false.
     */
    private static final dq4 renderAddScenarioButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("+ Cenário", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Text "Apagar contato", the third body that reads gg0.w from the composer.
     */
    private static final dq4 renderDeleteContactButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            // Mask 262138 goes with the non-zero third argument here, exactly as in "Tirar do
            // plano" and "Tirar do kit". Argument and mask should stay paired as they are in these
            // three calls.
            li4.b("Apagar contato", null, ((gg0) composerImpl.j(jg0.a)).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Unscoped title "Meta e consumo por dia". For i = 34, 34 & 3 = 2, so the flag is false.
     */
    private static final dq4 renderMealAndUsagePerDayTitleBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Meta e consumo por dia", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label "Meta (dias)". For i = 35, 35 & 3 = 3, so the flag is true.
     */
    private static final dq4 renderDurationDaysLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Meta (dias)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Second "Apagar" body. For i = 26, 26 & 17 = 16, so the flag is false.
     */
    private static final dq4 renderDeleteButton2Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Apagar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Third "Salvar" body. For i = 27, 27 & 17 = 17, so the flag is true.
     */
    private static final dq4 renderSaveButton3Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Salvar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label "De quem é (opcional)", the longer of the two owner labels; renderWhoseLabel2Body
     * shows only "De quem".
     */
    private static final dq4 renderWhoseLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("De quem é (opcional)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Third Cancelar body. For i = 144, 144 & 17 = 16, so the flag is false.
     */
    private static final dq4 renderCancelButton3Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Empty-list hint about people who take daily medication, built the same way as the
     * outside-contacts hint.
     */
    private static final dq4 renderNoMedicationTakersMessageBody(ge2 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            // Takes uo4.l from composerImpl.j(wo4.a) as the fifteenth argument and uses mask
            // 131070, the same pairing as the outside-contacts hint. A value that is not a uo4
            // would throw ClassCastException.
            li4.b("Nenhum. Cadastre quem toma remédio todo dia para saber por quantos dias o estoque dá.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((uo4) composerImpl.j(wo4.a)).l, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Button text "+ Documento". For i = 28, 28 & 17 = 16, so the flag is false.
     */
    private static final dq4 renderAddDocumentButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("+ Documento", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Button text "Criar". For i = 29, 29 & 17 = 17, so the flag is true.
     */
    private static final dq4 renderCreateButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Criar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Progress text "Carregando…" with a ge2 scope, the counterpart of "Calculando…". For i = 16,
     * 16 & 17 = 16, so the flag is false.
     */
    private static final dq4 renderLoadingTextBody(ge2 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Carregando…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Seventh Cancelar body. For i = 31, 31 & 17 = 17, so the flag is true.
     */
    private static final dq4 renderCancelButton7Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Unscoped search hint listing example terms. For i = 38, 38 & 3 = 2, so the flag is false.
     */
    private static final dq4 renderSearchHelpLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Buscar: água, queimadura, apagão…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Button text "Marcar recurso", the short form of the mark-as-resource label.
     */
    private static final dq4 renderMarkAsResourceButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Marcar recurso", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Button text "Adicionar". For i = 40, 40 & 17 = 0, so the flag is true.
     */
    private static final dq4 renderAddButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Adicionar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Ninth Cancelar body. For i = 50, 50 & 17 = 16, so the flag is false.
     */
    private static final dq4 renderCancelButton9Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Button text for opening the places map. For i = 51, 51 & 17 = 17, so the flag is true.
     */
    private static final dq4 renderOpenPlacesMapButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Abrir Lugares (mapa)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Label asking for one action per line; that rule is stated only in this text, and nothing
     * here splits or checks lines.
     */
    private static final dq4 renderWhatToDoLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("O que fazer (uma ação por linha)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Unscoped singular label "Remédio de uso contínuo", unlike the plural section title drawn by
     * renderMedicationsSectionTitleBody.
     */
    private static final dq4 renderContinuousMedicationLabelBody(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Remédio de uso contínuo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Button text "Ligar". For i = 52, 52 & 17 = 16, so the flag is false.
     */
    private static final dq4 renderCallButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Ligar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Short owner label "De quem". For i = 42, 42 & 3 = 2, so the flag is false.
     */
    private static final dq4 renderWhoseLabel2Body(kk0 composer, int i) {
        boolean mayRender = (i & 3) != 2;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("De quem", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Button text "Remover". For i = 53, 53 & 17 = 17, so the flag is true.
     */
    private static final dq4 renderRemoveButtonBody(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Remover", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Eighth Cancelar body. For i = 0 the masked value is 0, so the flag is true and R gets bit 0
     * = 0.
     */
    private static final dq4 renderCancelButton8Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * First "Salvar" body. For i = 65, 65 & 17 = 1, so the flag is true.
     */
    private static final dq4 renderSaveButton1Body(lt3 scope, kk0 composer, int i) {
        boolean mayRender = (i & 17) != 16;
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, mayRender)) {
            li4.b("Salvar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Public entry for the loading text; the ge2 scope passes through untouched and the result is
     * dq4.a.
     */
    public static dq4 renderLoadingText(ge2 scope, kk0 composer, int i) {
        return renderLoadingTextBody(scope, composer, i);
    }

    public static dq4 renderDurationDaysLabel(kk0 composer, int i) {
        return renderDurationDaysLabelBody(composer, i);
    }

    public static dq4 renderExpiryLabel(kk0 composer, int i) {
        return renderExpiryLabelBody(composer, i);
    }

    public static dq4 renderRemoveFromKitButton(lt3 scope, kk0 composer, int i) {
        return renderRemoveFromKitButtonBody(scope, composer, i);
    }

    public static dq4 renderContactsSectionTitle(ge2 scope, kk0 composer, int i) {
        return renderContactsSectionTitleBody(scope, composer, i);
    }

    public static dq4 renderAddContactButton(lt3 scope, kk0 composer, int i) {
        return renderAddContactButtonBody(scope, composer, i);
    }

    public static dq4 renderQuantityLabel(kk0 composer, int i) {
        return renderQuantityLabelBody(composer, i);
    }

    public static dq4 renderNameLabel2(kk0 composer, int i) {
        return renderNameLabel2Body(composer, i);
    }

    public static dq4 renderWhoTakesLabel(kk0 composer, int i) {
        return renderWhoTakesLabelBody(composer, i);
    }

    public static dq4 renderMealAndUsagePerDayTitle(kk0 composer, int i) {
        return renderMealAndUsagePerDayTitleBody(composer, i);
    }

    public static dq4 renderAddItemButton(lt3 scope, kk0 composer, int i) {
        return renderAddItemButtonBody(scope, composer, i);
    }

    /**
     * Public entry for "Tirar do plano"; the composer it receives is the one read for jg0.a inside
     * the body.
     */
    public static dq4 renderRemoveFromPlanButton(lt3 scope, kk0 composer, int i) {
        return renderRemoveFromPlanButtonBody(scope, composer, i);
    }

    public static dq4 renderEditButton(lt3 scope, kk0 composer, int i) {
        return renderEditButtonBody(scope, composer, i);
    }

    public static dq4 renderDeleteButton1(lt3 scope, kk0 composer, int i) {
        return renderDeleteButton1Body(scope, composer, i);
    }

    public static dq4 renderMarkProductAsResourceLabel(kk0 composer, int i) {
        return renderMarkProductAsResourceLabelBody(composer, i);
    }

    public static dq4 renderAddButton(lt3 scope, kk0 composer, int i) {
        return renderAddButtonBody(scope, composer, i);
    }

    public static dq4 renderHouseholdSizeHint(lt3 scope, kk0 composer, int i) {
        return renderHouseholdSizeHintBody(scope, composer, i);
    }

    public static dq4 renderDocumentIdLabel(kk0 composer, int i) {
        return renderDocumentIdLabelBody(composer, i);
    }

    public static dq4 renderSaveButton6(lt3 scope, kk0 composer, int i) {
        return renderSaveButton6Body(scope, composer, i);
    }

    public static dq4 renderWhoDoesWhatLabel(kk0 composer, int i) {
        return renderWhoDoesWhatLabelBody(composer, i);
    }

    public static dq4 renderMealAndUsageTitle(lt3 scope, kk0 composer, int i) {
        return renderMealAndUsageTitleBody(scope, composer, i);
    }

    public static dq4 renderViewButton(lt3 scope, kk0 composer, int i) {
        return renderViewButtonBody(scope, composer, i);
    }

    public static dq4 renderWhatToDoLabel(kk0 composer, int i) {
        return renderWhatToDoLabelBody(composer, i);
    }

    /**
     * Last public wrapper; like the other unscoped wrappers it passes only the composer and the
     * int.
     */
    public static dq4 renderNumberLabel(kk0 composer, int i) {
        return renderNumberLabelBody(composer, i);
    }

    /**
     * Returns the static field unchanged. The field is assigned only in the static block, so
     * repeated calls return the same ri0 object.
     */
    public final wm1 getLambda$_1073005855$app() {
        return _lambda$_1073005855;
    }

    /**
     * The getter's return type follows the field's declared type: vm1 here, and wm1 for the
     * previous getter.
     */
    public final vm1 getLambda$_1108319151$app() {
        return _lambda$_1108319151;
    }

    public final vm1 getLambda$_1194289094$app() {
        return _lambda$_1194289094;
    }

    public final vm1 getLambda$_1282785664$app() {
        return _lambda$_1282785664;
    }

    public final vm1 getLambda$_1319065030$app() {
        return _lambda$_1319065030;
    }

    public final wm1 getLambda$_1366805233$app() {
        return _lambda$_1366805233;
    }

    public final wm1 getLambda$_1428124347$app() {
        return _lambda$_1428124347;
    }

    public final vm1 getLambda$_1430944515$app() {
        return _lambda$_1430944515;
    }

    public final wm1 getLambda$_1431042486$app() {
        return _lambda$_1431042486;
    }

    public final wm1 getLambda$_1532792542$app() {
        return _lambda$_1532792542;
    }

    public final vm1 getLambda$_1553848452$app() {
        return _lambda$_1553848452;
    }

    public final vm1 getLambda$_1676752389$app() {
        return _lambda$_1676752389;
    }

    public final wm1 getLambda$_1689117958$app() {
        return _lambda$_1689117958;
    }

    public final wm1 getLambda$_174794942$app() {
        return _lambda$_174794942;
    }

    public final wm1 getLambda$_1779407248$app() {
        return _lambda$_1779407248;
    }

    public final wm1 getLambda$_1838427071$app() {
        return _lambda$_1838427071;
    }

    public final wm1 getLambda$_1839185466$app() {
        return _lambda$_1839185466;
    }

    public final vm1 getLambda$_1843263734$app() {
        return _lambda$_1843263734;
    }

    public final vm1 getLambda$_1942401573$app() {
        return _lambda$_1942401573;
    }

    public final wm1 getLambda$_1972392479$app() {
        return _lambda$_1972392479;
    }

    public final wm1 getLambda$_200176788$app() {
        return _lambda$_200176788;
    }

    public final vm1 getLambda$_20240240$app() {
        return _lambda$_20240240;
    }

    public final wm1 getLambda$_211172253$app() {
        return _lambda$_211172253;
    }

    public final wm1 getLambda$_2132946714$app() {
        return _lambda$_2132946714;
    }

    public final wm1 getLambda$_2144061600$app() {
        return _lambda$_2144061600;
    }

    public final wm1 getLambda$_241163400$app() {
        return _lambda$_241163400;
    }

    public final wm1 getLambda$_349257049$app() {
        return _lambda$_349257049;
    }

    public final wm1 getLambda$_380453646$app() {
        return _lambda$_380453646;
    }

    public final vm1 getLambda$_386566439$app() {
        return _lambda$_386566439;
    }

    public final wm1 getLambda$_394412517$app() {
        return _lambda$_394412517;
    }

    public final wm1 getLambda$_439221143$app() {
        return _lambda$_439221143;
    }

    public final wm1 getLambda$_484004600$app() {
        return _lambda$_484004600;
    }

    public final wm1 getLambda$_500018180$app() {
        return _lambda$_500018180;
    }

    public final vm1 getLambda$_532352669$app() {
        return _lambda$_532352669;
    }

    public final vm1 getLambda$_620270910$app() {
        return _lambda$_620270910;
    }

    public final wm1 getLambda$_682145594$app() {
        return _lambda$_682145594;
    }

    public final vm1 getLambda$_760325413$app() {
        return _lambda$_760325413;
    }

    public final wm1 getLambda$_77672196$app() {
        return _lambda$_77672196;
    }

    public final wm1 getLambda$_971657898$app() {
        return _lambda$_971657898;
    }

    public final wm1 getLambda$_993618749$app() {
        return _lambda$_993618749;
    }

    public final wm1 getLambda$1057149345$app() {
        return lambda$1057149345;
    }

    public final wm1 getLambda$1097319614$app() {
        return lambda$1097319614;
    }

    public final wm1 getLambda$1118310058$app() {
        return lambda$1118310058;
    }

    public final vm1 getLambda$1122608178$app() {
        return lambda$1122608178;
    }

    public final vm1 getLambda$1147408739$app() {
        return lambda$1147408739;
    }

    public final vm1 getLambda$118548648$app() {
        return lambda$118548648;
    }

    public final vm1 getLambda$1283134820$app() {
        return lambda$1283134820;
    }

    public final vm1 getLambda$1284748396$app() {
        return lambda$1284748396;
    }

    /**
     * The getter name spells the key as the field name does, so getLambda$1365544542$app returns
     * the field built with key 1365544542.
     */
    public final wm1 getLambda$1365544542$app() {
        return lambda$1365544542;
    }

    public final wm1 getLambda$1374522851$app() {
        return lambda$1374522851;
    }

    public final wm1 getLambda$1426329940$app() {
        return lambda$1426329940;
    }

    public final wm1 getLambda$1481440882$app() {
        return lambda$1481440882;
    }

    public final vm1 getLambda$150842002$app() {
        return lambda$150842002;
    }

    public final wm1 getLambda$1535333839$app() {
        return lambda$1535333839;
    }

    public final wm1 getLambda$1562665127$app() {
        return lambda$1562665127;
    }

    public final wm1 getLambda$163289710$app() {
        return lambda$163289710;
    }

    public final vm1 getLambda$1857530472$app() {
        return lambda$1857530472;
    }

    public final wm1 getLambda$1866448533$app() {
        return lambda$1866448533;
    }

    public final vm1 getLambda$1890886071$app() {
        return lambda$1890886071;
    }

    public final wm1 getLambda$2011258476$app() {
        return lambda$2011258476;
    }

    public final wm1 getLambda$2056586684$app() {
        return lambda$2056586684;
    }

    public final wm1 getLambda$2087860522$app() {
        return lambda$2087860522;
    }

    public final wm1 getLambda$299907947$app() {
        return lambda$299907947;
    }

    public final wm1 getLambda$340542530$app() {
        return lambda$340542530;
    }

    public final wm1 getLambda$432116641$app() {
        return lambda$432116641;
    }

    public final wm1 getLambda$620670202$app() {
        return lambda$620670202;
    }

    public final vm1 getLambda$637831048$app() {
        return lambda$637831048;
    }

    public final wm1 getLambda$680921726$app() {
        return lambda$680921726;
    }

    public final vm1 getLambda$791626329$app() {
        return lambda$791626329;
    }

    public final vm1 getLambda$863780801$app() {
        return lambda$863780801;
    }

    public final vm1 getLambda$865615167$app() {
        return lambda$865615167;
    }

    public final vm1 getLambda$879432324$app() {
        return lambda$879432324;
    }

    public final wm1 getLambda$896544014$app() {
        return lambda$896544014;
    }

    /**
     * Returns the vm1 field built from aj0 with byte 6, the last of the 74 fields exposed through
     * getters.
     */
    public final vm1 getLambda$950391103$app() {
        return lambda$950391103;
    }
}
