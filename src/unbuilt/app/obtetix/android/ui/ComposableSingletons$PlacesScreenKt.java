/*
 * Supplies the fixed Portuguese texts of a places screen as composable content: button captions,
 * form field labels, an empty-list message and a delete warning. A static initializer wraps each
 * piece in a ComposableLambdaImpl kept in a private static field, and instance getters reached
 * through INSTANCE hand those objects out. Separately, private static bodies each emit one Text
 * call guarded by a change check, and public static methods forward to them one to one. No field
 * is written after class initialization, so the getters and wrappers can be called in any order
 * and any number of times.
 */
package app.obtetix.android.ui;

import unnamed.ButtonContentScope;
import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.ListItemScope;
import unnamed.ModifierCompanion;
import unnamed.PaddingModifiers;
import unnamed.ScopedLambdas;
import unnamed.ScopedLambdasContinued;
import unnamed.TextComposables;
import unnamed.ThemeColorLocals;
import unnamed.ThemeColors;
import unnamed.Unit;
import unnamed.UnscopedLambdas;
import unnamed.UnscopedLambdasContinued;

/* Composable lambdas of the places screen that capture nothing and are shared as singletons. */
public final class ComposableSingletons$PlacesScreenKt {
    /**
     * Single instance through which callers reach the getters, since the getters are instance
     * methods although the fields they return are static. Java runs static initializers in textual
     * order, so this object exists before the static block below assigns the fields. The getters
     * read those fields only when called, and the default constructor calls none of them.
     */
    public static final ComposableSingletons$PlacesScreenKt INSTANCE = new ComposableSingletons$PlacesScreenKt();
    /**
     * Each field holds one composable content object built in the static block. The static block
     * pairs every Function3 field with a ScopedLambdas or ScopedLambdasContinued body and every
     * Function2 field with an UnscopedLambdas or UnscopedLambdasContinued body. The digits in each
     * name repeat the key passed when the field is built, and a leading underscore marks a
     * negative key.
     */
    private static Function3 lambda$813971043;
    private static Function3 lambda$443826599;
    private static Function3 lambda$1454816902;
    private static Function3 lambda$765962189;
    private static Function3 _lambda$_653188118;
    private static Function2 lambda$340112330;
    private static Function2 _lambda$_1546239058;
    private static Function2 lambda$547004517;
    private static Function3 lambda$642808573;
    private static Function3 _lambda$_107802636;
    private static Function2 _lambda$_2116409151;
    private static Function2 _lambda$_1414474558;
    private static Function2 _lambda$_712539965;
    private static Function3 _lambda$_143124192;
    private static Function3 lambda$1705584776;
    private static Function3 _lambda$_714757648;
    private static Function3 _lambda$_296868946;
    private static Function2 lambda$1395185545;
    private static Function3 lambda$257279335;
    private static Function3 _lambda$_1878603867;
    private static Function2 lambda$1767666143;

    static {
        // Runs once when the class is initialized and assigns every field declared above, so after
        // that no getter returns null. Each object pairs a fixed key with a body object chosen by
        // a class and a byte tag, and no class-and-tag pair repeats in this block. The second
        // constructor argument is false for every object here.
        ScopedLambdas newPlaceBody = new ScopedLambdas((byte) 28);
        // The key 813971043 equals the number in the field name. Keep the key and the name in step
        // when adding or renaming an entry, because the getters are named after the same digits.
        lambda$813971043 = new ComposableLambdaImpl(813971043, false, newPlaceBody);
        ScopedLambdasContinued distanceBody = new ScopedLambdasContinued((byte) 0);
        lambda$443826599 = new ComposableLambdaImpl(443826599, false, distanceBody);
        ScopedLambdasContinued emptyListBody = new ScopedLambdasContinued((byte) 1);
        lambda$1454816902 = new ComposableLambdaImpl(1454816902, false, emptyListBody);
        ScopedLambdasContinued directionsBody = new ScopedLambdasContinued((byte) 2);
        lambda$765962189 = new ComposableLambdaImpl(765962189, false, directionsBody);
        ScopedLambdasContinued editBody = new ScopedLambdasContinued((byte) 3);
        // A negative key, -653188118, goes with the underscore-prefixed name _lambda$_653188118.
        // The same pattern holds for every negative key in this block.
        _lambda$_653188118 = new ComposableLambdaImpl(-653188118, false, editBody);
        UnscopedLambdas nameLabelBody = new UnscopedLambdas((byte) 28);
        // First of the label objects: an UnscopedLambdas body for a Function2 field, unlike the
        // Scoped bodies used for the Function3 fields above.
        lambda$340112330 = new ComposableLambdaImpl(340112330, false, nameLabelBody);
        UnscopedLambdas latitudeLabelBody = new UnscopedLambdas((byte) 29);
        _lambda$_1546239058 = new ComposableLambdaImpl(-1546239058, false, latitudeLabelBody);
        UnscopedLambdasContinued longitudeLabelBody = new UnscopedLambdasContinued((byte) 0);
        lambda$547004517 = new ComposableLambdaImpl(547004517, false, longitudeLabelBody);
        ScopedLambdasContinued myLocationBody = new ScopedLambdasContinued((byte) 4);
        lambda$642808573 = new ComposableLambdaImpl(642808573, false, myLocationBody);
        ScopedLambdasContinued chooseOnMapBody = new ScopedLambdasContinued((byte) 5);
        _lambda$_107802636 = new ComposableLambdaImpl(-107802636, false, chooseOnMapBody);
        UnscopedLambdasContinued addressLabelBody = new UnscopedLambdasContinued((byte) 1);
        _lambda$_2116409151 = new ComposableLambdaImpl(-2116409151, false, addressLabelBody);
        UnscopedLambdasContinued notesLabelBody = new UnscopedLambdasContinued((byte) 2);
        _lambda$_1414474558 = new ComposableLambdaImpl(-1414474558, false, notesLabelBody);
        UnscopedLambdasContinued preferenceOrderLabelBody = new UnscopedLambdasContinued((byte) 3);
        _lambda$_712539965 = new ComposableLambdaImpl(-712539965, false, preferenceOrderLabelBody);
        ScopedLambdasContinued saveBody = new ScopedLambdasContinued((byte) 6);
        _lambda$_143124192 = new ComposableLambdaImpl(-143124192, false, saveBody);
        ScopedLambdasContinued deletePlaceBody = new ScopedLambdasContinued((byte) 7);
        lambda$1705584776 = new ComposableLambdaImpl(1705584776, false, deletePlaceBody);
        ScopedLambdasContinued useThisPointBody = new ScopedLambdasContinued((byte) 8);
        _lambda$_714757648 = new ComposableLambdaImpl(-714757648, false, useThisPointBody);
        ScopedLambdasContinued cancelMapPickBody = new ScopedLambdasContinued((byte) 9);
        _lambda$_296868946 = new ComposableLambdaImpl(-296868946, false, cancelMapPickBody);
        UnscopedLambdasContinued tapPlaceBody = new UnscopedLambdasContinued((byte) 4);
        lambda$1395185545 = new ComposableLambdaImpl(1395185545, false, tapPlaceBody);
        ScopedLambdasContinued confirmDeleteBody = new ScopedLambdasContinued((byte) 10);
        lambda$257279335 = new ComposableLambdaImpl(257279335, false, confirmDeleteBody);
        // Tag 29 also appears with UnscopedLambdas for the latitude field above. The classes
        // differ, so the repeated tag does not make the two pairs the same.
        ScopedLambdas cancelDeleteBody = new ScopedLambdas((byte) 29);
        _lambda$_1878603867 = new ComposableLambdaImpl(-1878603867, false, cancelDeleteBody);
        UnscopedLambdas deleteWarningBody = new UnscopedLambdas((byte) 27);
        lambda$1767666143 = new ComposableLambdaImpl(1767666143, false, deleteWarningBody);
    }

    /**
     * Forwards straight to the private body with the same argument order. The public wrappers hold
     * no logic of their own, so a change to a text belongs in its private body.
     */
    public static Unit chooseOnMapText(ButtonContentScope scope, Composer composer, int changedFlags) {
        return lambda__107802636$lambda$0(scope, composer, changedFlags);
    }

    public static Unit distanceToMeText(ButtonContentScope scope, Composer composer, int changedFlags) {
        return lambda_443826599$lambda$0(scope, composer, changedFlags);
    }

    /**
     * Two-argument form: label bodies like the one it reaches take no scope and test the change
     * flags with mask 3 instead of 0x11.
     */
    public static Unit preferenceOrderLabel(Composer composer, int changedFlags) {
        return lambda__712539965$lambda$0(composer, changedFlags);
    }

    public static Unit notesLabel(Composer composer, int changedFlags) {
        return lambda__1414474558$lambda$0(composer, changedFlags);
    }

    public static Unit cancelDeleteText(ButtonContentScope scope, Composer composer, int changedFlags) {
        return lambda__1878603867$lambda$0(scope, composer, changedFlags);
    }

    public static Unit tapPlaceText(Composer composer, int changedFlags) {
        return lambda_1395185545$lambda$0(composer, changedFlags);
    }

    public static Unit deletePlaceText(ButtonContentScope scope, Composer composer, int changedFlags) {
        return lambda_1705584776$lambda$0(scope, composer, changedFlags);
    }

    public static Unit deleteWarningText(Composer composer, int changedFlags) {
        return lambda_1767666143$lambda$0(composer, changedFlags);
    }

    public static Unit myLocationText(ButtonContentScope scope, Composer composer, int changedFlags) {
        return lambda_642808573$lambda$0(scope, composer, changedFlags);
    }

    public static Unit editText(ButtonContentScope scope, Composer composer, int changedFlags) {
        return lambda__653188118$lambda$0(scope, composer, changedFlags);
    }

    public static Unit latitudeLabel(Composer composer, int changedFlags) {
        return lambda__1546239058$lambda$0(composer, changedFlags);
    }

    public static Unit addressLabel(Composer composer, int changedFlags) {
        return lambda__2116409151$lambda$0(composer, changedFlags);
    }

    /**
     * Draws the tap-a-place prompt. Like every two-argument body here, it reads only bits 0 and 1
     * of changedFlags.
     */
    private static final Unit lambda_1395185545$lambda$0(Composer composer, int changedFlags) {
        // Skip the text when nothing changed and the composer may skip.
        boolean changed = (changedFlags & 3) != 2;
        // Bit 0 is passed on separately as forceFlag. Example: changedFlags = 2 gives 2 & 3 = 2,
        // so changed is false and forceFlag is 0. changedFlags = 3 gives changed true and
        // forceFlag 1.
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Exactly one branch runs: Text when shouldExecute returns true, skipToGroupEnd otherwise.
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            // Only the string and the composer are given. The trailing 6, 0 and 262142 are the
            // values shared by most Text calls in this class.
            TextComposables.Text("Toque no lugar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Returns the shared Unit.INSTANCE on both paths, as every body here does.
        return Unit.INSTANCE;
    }

    /**
     * Draws the message shown when there are no places yet. It is the only body here that takes a
     * ListItemScope instead of a ButtonContentScope, and the scope itself is never read.
     */
    private static final Unit lambda_1454816902$lambda$0(ListItemScope scope, Composer composer, int changedFlags) {
        // Mask 0x11 tests bits 0 and 4 and leaves bits 1 to 3 untested, matching that the scope is
        // unused. Example: changedFlags = 16 gives 16 & 0x11 = 16, so changed is false. 17 gives
        // 17, so changed is true. 18 gives 16 again and also counts as unchanged.
        boolean changed = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            // The only Text call here with a modifier: padding on ModifierCompanion.INSTANCE, with
            // only the second float set to 16. In step with that, the call passes 54 rather than 6
            // and ends with 262140 rather than 262142.
            TextComposables.Text("Nenhum lugar ainda. Cadastre o ponto de encontro da fam\u00edlia.",
                    PaddingModifiers.padding(ModifierCompanion.INSTANCE, 0.0F, 16.0F, 0.0F, 0.0F, 13), 0L, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 54, 0, 262140);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the delete-place caption in the theme's error colour.
     */
    private static final Unit lambda_1705584776$lambda$0(ButtonContentScope scope, Composer composer,
            int changedFlags) {
        boolean changed = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            // consume reads LocalThemeColors from the composer and takes its error field as the
            // colour argument. This is the only body here that sets a colour, and its call ends
            // with 262138 instead of 262142.
            TextComposables.Text("Apagar lugar", null,
                    ((ThemeColors) composerImpl.consume(ThemeColorLocals.LocalThemeColors)).error, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the sentence saying the removal applies to everyone in the family.
     */
    private static final Unit lambda_1767666143$lambda$0(Composer composer, int changedFlags) {
        boolean changed = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Some para todos da fam\u00edlia.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the plain confirm text "Apagar" in the default colour, unlike the delete-place body,
     * which colours its text.
     */
    private static final Unit lambda_257279335$lambda$0(ButtonContentScope scope, Composer composer,
            int changedFlags) {
        boolean changed = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Apagar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the name field label. The asterisk is part of the string itself, not added by the
     * call.
     */
    private static final Unit lambda_340112330$lambda$0(Composer composer, int changedFlags) {
        boolean changed = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Nome *", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the distance-to-me caption, with the same flag check and Text arguments as the other
     * caption bodies.
     */
    private static final Unit lambda_443826599$lambda$0(ButtonContentScope scope, Composer composer,
            int changedFlags) {
        boolean changed = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Dist\u00e2ncia at\u00e9 mim", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the longitude label. This body and the latitude body differ only in their string.
     */
    private static final Unit lambda_547004517$lambda$0(Composer composer, int changedFlags) {
        boolean changed = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Longitude", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the my-location caption. The string starts with one character outside the Basic
     * Multilingual Plane, written as a UTF-16 surrogate pair, so it counts as two chars in the
     * String.
     */
    private static final Unit lambda_642808573$lambda$0(ButtonContentScope scope, Composer composer,
            int changedFlags) {
        boolean changed = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("\ud83d\udce1 Minha localiza\u00e7\u00e3o", null, 0L, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the directions caption.
     */
    private static final Unit lambda_765962189$lambda$0(ButtonContentScope scope, Composer composer,
            int changedFlags) {
        boolean changed = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Como chegar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the new-place caption. The leading plus sign is part of the text.
     */
    private static final Unit lambda_813971043$lambda$0(ButtonContentScope scope, Composer composer,
            int changedFlags) {
        boolean changed = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("+ Novo lugar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__107802636$lambda$0(ButtonContentScope scope, Composer composer,
            int changedFlags) {
        boolean changed = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("\ud83d\uddfa\ufe0f Escolher no mapa", null, 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1414474558$lambda$0(Composer composer, int changedFlags) {
        boolean changed = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Observa\u00e7\u00f5es (como entrar, quem procurar\u2026)", null, 0L, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the save caption.
     */
    private static final Unit lambda__143124192$lambda$0(ButtonContentScope scope, Composer composer,
            int changedFlags) {
        boolean changed = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Salvar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the latitude label.
     */
    private static final Unit lambda__1546239058$lambda$0(Composer composer, int changedFlags) {
        boolean changed = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Latitude", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a "Cancelar" caption identical to the map-pick cancel body below. The two are still
     * separate bodies with their own fields and keys.
     */
    private static final Unit lambda__1878603867$lambda$0(ButtonContentScope scope, Composer composer,
            int changedFlags) {
        boolean changed = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__2116409151$lambda$0(Composer composer, int changedFlags) {
        boolean changed = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Endere\u00e7o ou refer\u00eancia", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Second body with the text "Cancelar". Editing either cancel text leaves the other unchanged.
     */
    private static final Unit lambda__296868946$lambda$0(ButtonContentScope scope, Composer composer,
            int changedFlags) {
        boolean changed = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the edit caption.
     */
    private static final Unit lambda__653188118$lambda$0(ButtonContentScope scope, Composer composer,
            int changedFlags) {
        boolean changed = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Editar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the preference-order label, whose text tells the user that 1 means first.
     */
    private static final Unit lambda__712539965$lambda$0(Composer composer, int changedFlags) {
        boolean changed = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Ordem de prefer\u00eancia (1 = primeiro)", null, 0L, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the use-this-point caption.
     */
    private static final Unit lambda__714757648$lambda$0(ButtonContentScope scope, Composer composer,
            int changedFlags) {
        boolean changed = (changedFlags & 0x11) != 16;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, changed)) {
            TextComposables.Text("Usar este ponto", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The wrappers from here on forward the same way as those above. Two-argument ones reach label
     * bodies, and three-argument ones pass their scope through unchanged.
     */
    public static Unit nameLabel(Composer composer, int changedFlags) {
        return lambda_340112330$lambda$0(composer, changedFlags);
    }

    public static Unit saveText(ButtonContentScope scope, Composer composer, int changedFlags) {
        return lambda__143124192$lambda$0(scope, composer, changedFlags);
    }

    public static Unit cancelMapPickText(ButtonContentScope scope, Composer composer, int changedFlags) {
        return lambda__296868946$lambda$0(scope, composer, changedFlags);
    }

    public static Unit confirmDeleteText(ButtonContentScope scope, Composer composer, int changedFlags) {
        return lambda_257279335$lambda$0(scope, composer, changedFlags);
    }

    public static Unit newPlaceText(ButtonContentScope scope, Composer composer, int changedFlags) {
        return lambda_813971043$lambda$0(scope, composer, changedFlags);
    }

    public static Unit longitudeLabel(Composer composer, int changedFlags) {
        return lambda_547004517$lambda$0(composer, changedFlags);
    }

    public static Unit useThisPointText(ButtonContentScope scope, Composer composer, int changedFlags) {
        return lambda__714757648$lambda$0(scope, composer, changedFlags);
    }

    public static Unit directionsText(ButtonContentScope scope, Composer composer, int changedFlags) {
        return lambda_765962189$lambda$0(scope, composer, changedFlags);
    }

    /**
     * The only public wrapper whose scope parameter is a ListItemScope, matching its body.
     */
    public static Unit emptyListText(ListItemScope scope, Composer composer, int changedFlags) {
        return lambda_1454816902$lambda$0(scope, composer, changedFlags);
    }

    /**
     * Each getter returns the field whose digits it shares, typed Function3 or Function2 like the
     * field. It builds nothing new, so repeated calls return the same object.
     */
    public final Function3 getLambda$_107802636$app() {
        return _lambda$_107802636;
    }

    public final Function2 getLambda$_1414474558$app() {
        return _lambda$_1414474558;
    }

    public final Function3 getLambda$_143124192$app() {
        return _lambda$_143124192;
    }

    public final Function2 getLambda$_1546239058$app() {
        return _lambda$_1546239058;
    }

    public final Function3 getLambda$_1878603867$app() {
        return _lambda$_1878603867;
    }

    public final Function2 getLambda$_2116409151$app() {
        return _lambda$_2116409151;
    }

    public final Function3 getLambda$_296868946$app() {
        return _lambda$_296868946;
    }

    public final Function3 getLambda$_653188118$app() {
        return _lambda$_653188118;
    }

    public final Function2 getLambda$_712539965$app() {
        return _lambda$_712539965;
    }

    public final Function3 getLambda$_714757648$app() {
        return _lambda$_714757648;
    }

    /**
     * Getters without an underscore in their digits return the fields built with positive keys.
     */
    public final Function2 getLambda$1395185545$app() {
        return lambda$1395185545;
    }

    public final Function3 getLambda$1454816902$app() {
        return lambda$1454816902;
    }

    public final Function3 getLambda$1705584776$app() {
        return lambda$1705584776;
    }

    public final Function2 getLambda$1767666143$app() {
        return lambda$1767666143;
    }

    public final Function3 getLambda$257279335$app() {
        return lambda$257279335;
    }

    public final Function2 getLambda$340112330$app() {
        return lambda$340112330;
    }

    public final Function3 getLambda$443826599$app() {
        return lambda$443826599;
    }

    public final Function2 getLambda$547004517$app() {
        return lambda$547004517;
    }

    public final Function3 getLambda$642808573$app() {
        return lambda$642808573;
    }

    public final Function3 getLambda$765962189$app() {
        return lambda$765962189;
    }

    /**
     * Last getter. Like the rest, it returns its field as it is and needs no ordering with other
     * calls once class initialization has finished.
     */
    public final Function3 getLambda$813971043$app() {
        return lambda$813971043;
    }
}
