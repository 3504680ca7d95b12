/*
 * Builds a fixed set of composable pieces for a family screen. There are two settings-style rows,
 * one for family places and one for about and credits, and each lays out a row node containing a
 * leading icon, a spacer, a two-line text column and a trailing arrow icon. The rest are
 * single-text bodies used as button labels, a password label and list section headers. Each body
 * first tests its changed bits and asks the composer whether to run; if not, it skips to the group
 * end. Static fields hold ComposableLambdaImpl objects created at class initialization and handed
 * out by getters on INSTANCE, while the public static methods call the private bodies directly.
 */
package app.obtetix.android.ui;

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.CachedIcons;
import unnamed.ColorScheme;
import unnamed.ColorSchemes;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ColumnScope;
import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.FontWeight;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.IconComposable;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.KeyHashes;
import unnamed.LayoutNodes;
import unnamed.LazyItemScope;
import unnamed.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.Modifiers;
import unnamed.NavigationIcons;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.NodeSetters;
import unnamed.Padding;
import unnamed.Palette;
import unnamed.PathBuilder;
import unnamed.RowLayout;
import unnamed.RowMeasurePolicy;
import unnamed.RowScope;
import unnamed.SectionIcons;
import unnamed.Sizes;
import unnamed.SolidColor;
import unnamed.SpacerComposable;
import unnamed.TextComposable;
import unnamed.TextStyle;
import unnamed.Typographies;
import unnamed.Typography;
import unnamed.Unit;
import unnamed.Updater;
import unnamed.VectorDefaults;
import unnamed.VerticalAlignment;
import unnamed.WeightModifier;
import unnamed.si0;
import unnamed.ui0;
import unnamed.yi0;

/**
 * Has no instance fields; all state lives in static fields, and the about row also reads and fills
 * CachedIcons.info.
 */
public final class ComposableSingletons$FamilyScreenKt {
    /**
     * The one shared instance through which the getter methods at the end are reached, since those
     * getters are not static.
     */
    public static final ComposableSingletons$FamilyScreenKt INSTANCE = new ComposableSingletons$FamilyScreenKt();
    /**
     * Each field is a ComposableLambdaImpl created once at class load from an integer key, the
     * flag false and an si0, ui0 or yi0 object built from a byte. The getter whose name holds the
     * same number returns it, so key -1404677199 comes back from getLambda$_1404677199$app, with
     * "_" standing for the minus sign.
     */
    private static Function3 familyPlacesSectionLambda = new ComposableLambdaImpl(-1404677199, false, new si0((byte)21));
    private static Function3 aboutSectionLambda = new ComposableLambdaImpl(-1232263118, false, new si0((byte)24));
    private static Function3 signInAgainToSyncButtonLambda = new ComposableLambdaImpl(-527084879, false, new si0((byte)25));
    private static Function3 syncNowButtonLambda = new ComposableLambdaImpl(1156172476, false, new si0((byte)26));
    private static Function3 peopleItemLambda = new ComposableLambdaImpl(-271768001, false, new si0((byte)27));
    private static Function3 generateInviteButtonLambda = new ComposableLambdaImpl(1008551863, false, new si0((byte)28));
    private static Function3 sendButtonLambda = new ComposableLambdaImpl(-1198169449, false, new si0((byte)29));
    /**
     * Unlike the si0-based Function3 fields around it, this one is built from yi0 with byte 0.
     */
    private static Function3 registrationsItemLambda = new ComposableLambdaImpl(-99353920, false, new yi0((byte)0));
    private static Function3 signInButtonLambda = new ComposableLambdaImpl(394876630, false, new si0((byte)22));
    private static Function3 cancelButtonLambda = new ComposableLambdaImpl(-1447599084, false, new si0((byte)23));
    /**
     * These last two are Function2 rather than Function3 and are built from ui0 with bytes 12 and
     * 13. Their matching bodies take no scope argument.
     */
    private static Function2 signInToSyncButtonLambda = new ComposableLambdaImpl(209840303, false, new ui0((byte)12));
    private static Function2 passwordLabelLambda = new ComposableLambdaImpl(-131759426, false, new ui0((byte)13));

    /**
     * The public static methods pass their arguments unchanged to the private body of the same
     * name and return its Unit. They do not go through the static fields.
     */
    public static Unit syncNowButton(RowScope scope, Composer composer, int changed) {
        return syncNowButtonLambda$lambda$0(scope, composer, changed);
    }

    public static Unit sendButton(RowScope scope, Composer composer, int changed) {
        return sendButtonLambda$lambda$0(scope, composer, changed);
    }

    public static Unit familyPlacesSection(ColumnScope scope, Composer composer, int changed) {
        return familyPlacesSectionLambda$lambda$0(scope, composer, changed);
    }

    /**
     * Takes a LazyItemScope, like peopleItem. The scope is not read by the body, which only draws
     * a header.
     */
    public static Unit registrationsItem(LazyItemScope scope, Composer composer, int changed) {
        return registrationsItemLambda$lambda$0(scope, composer, changed);
    }

    public static Unit aboutSection(ColumnScope scope, Composer composer, int changed) {
        return aboutSectionLambda$lambda$0(scope, composer, changed);
    }

    /**
     * Takes no scope. Its body uses the two-bit check on changed shown in the passwordLabel body,
     * not the 0x11 mask.
     */
    public static Unit passwordLabel(Composer composer, int changed) {
        return passwordLabelLambda$lambda$0(composer, changed);
    }

    public static Unit peopleItem(LazyItemScope scope, Composer composer, int changed) {
        return peopleItemLambda$lambda$0(scope, composer, changed);
    }

    public static Unit signInToSyncButton(Composer composer, int changed) {
        return signInToSyncButtonLambda$lambda$0(composer, changed);
    }

    public static Unit signInButton(RowScope scope, Composer composer, int changed) {
        return signInButtonLambda$lambda$0(scope, composer, changed);
    }

    public static Unit signInAgainToSyncButton(RowScope scope, Composer composer, int changed) {
        return signInAgainToSyncButtonLambda$lambda$0(scope, composer, changed);
    }

    public static Unit generateInviteButton(RowScope scope, Composer composer, int changed) {
        return generateInviteButtonLambda$lambda$0(scope, composer, changed);
    }

    public static Unit cancelButton(RowScope scope, Composer composer, int changed) {
        return cancelButtonLambda$lambda$0(scope, composer, changed);
    }

    // Row with a leading icon, a title/subtitle column and a trailing arrow icon
    private static final Unit familyPlacesSectionLambda$lambda$0(ColumnScope scope, Composer composer, int changed) {
        // shouldRun is false only when bit 4 is set and bit 0 is clear. For example, changed=16
        // gives 16&0x11=16, so it is false; changed=17 gives 17, so it is true; changed=0 gives 0,
        // so it is true.
        boolean shouldRun = (changed & 0x11) != 16;
        // The low bit is passed together with shouldRun to shouldExecute. The whole body runs only
        // when that call returns true.
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            // The row gets 16 of padding on every side, starting from the empty modifier.
            Modifier rowModifier = Padding.padding(Modifiers.empty, 16.0F);
            VerticalAlignment verticalAlignment = Alignments.centerVertically;
            // The row measure policy uses start arrangement and vertical centering; 48 is passed
            // through to the layout call as the composer flags.
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalAlignment, composerImpl, 48);
            // Long.hashCode folds the 64-bit compound key into an int by XOR-ing its two halves.
            // For example, 0x1_00000002 becomes 0x1^0x2 = 3. The result is stored on the node
            // below.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentLocalMap();
            // The local map and the materialized modifier are both read before startReusableNode
            // opens the node, then applied through the setters that follow.
            Modifier materializedRowModifier = ModifierMaterializer.materialize(composerImpl, rowModifier);
            // Opens the row node. This is balanced by the second end(true) at the end of this
            // branch, and the nested column node opened later is closed by the first one.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory factory = LayoutNodes.factory;
            // On the inserting pass a new node comes from LayoutNodes.factory; otherwise the
            // existing node is reused and the setters below update it.
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // The four setter objects are kept in locals so the nested column node gets the same
            // properties, in the same order, a few lines later.
            NodeSetter setMeasurePolicy = NodeSetters.measurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.localMap;
            Updater.set(composerImpl, setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = NodeSetters.compositeKeyHash;
            Updater.set(composerImpl, setKeyHash, boxedKeyHash);
            // Updater.update runs between the key-hash setter and the modifier setter. The column
            // node instead sets its key hash through KeyHashes.setCompositeKeyHash.
            Updater.update(composerImpl);
            NodeSetter setModifier = NodeSetters.modifier;
            // The modifier is set last, after measure policy, local map and key hash.
            Updater.set(composerImpl, setModifier, materializedRowModifier);
            // The leading icon is tinted with the primary color of the color scheme read from the
            // composition local. The flags 48 and 4 are passed unchanged.
            IconComposable.icon(SectionIcons.familyPlaces(), null, null, ((ColorScheme) composerImpl.consume(ColorSchemes.localColorScheme)).primary, composerImpl, 48, 4);
            // A 16-wide spacer between icon and text, the same size as the row padding.
            SpacerComposable.spacer(composerImpl, Sizes.width(16.0F));
            // The column's modifier is WeightModifier(1.0, true), materialized below, and not
            // padding.
            WeightModifier weightModifier = new WeightModifier(1.0F, true);
            // The column stacks the title and subtitle from the top, aligned to the start, with
            // flag 0.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            // The key hash is read again after the row node has started, so it is taken for the
            // column node in its own position.
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composerImpl.currentLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composerImpl, weightModifier);
            composerImpl.startReusableNode();
            // The same create-or-reuse choice as for the row, reading the inserting field directly
            // this time.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Updater.set(composerImpl, setLocalMap, columnLocalMap);
            KeyHashes.setCompositeKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            Updater.set(composerImpl, setModifier, columnModifier);
            // The title line uses semi-bold weight and no style argument.
            TextComposable.text(
                "Lugares da família",
                null,
                0L,
                0L,
                FontWeight.semiBold,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                0x180006,
                0,
                0x3FFBE
            );
            // The subtitle line takes the caption style from the typography composition local
            // instead of a font weight.
            TextComposable.text(
                "Pontos de encontro, abrigos, saúde: para onde ir",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                ((Typography) composerImpl.consume(Typographies.localTypography)).caption,
                composerImpl,
                6,
                0,
                0x1FFFE
            );
            // Closes the column node before the trailing icon is emitted, so the arrow becomes a
            // sibling of the column inside the row rather than a third child of the column.
            composerImpl.end(true);
            // The trailing arrow passes 0L as its tint, unlike the leading icon's primary color.
            IconComposable.icon(NavigationIcons.openSection(), null, null, 0L, composerImpl, 48, 0xC);
            // Closes the row node opened at the start of this branch.
            composerImpl.end(true);
        } else {
            // Reached when shouldExecute returns false: nothing is emitted and the composer skips
            // to the end of the current group.
            composerImpl.skipToGroupEnd();
        }

        // Both branches return the shared Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    /**
     * Has the same row, spacer, weighted column and trailing arrow as the family places row. It
     * differs in its inline-built leading icon, its texts, and in passing 0 instead of 6 for the
     * subtitle flags.
     */
    private static final Unit aboutSectionLambda$lambda$0(ColumnScope scope, Composer composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            Modifier rowModifier = Padding.padding(Modifiers.empty, 16.0F);
            VerticalAlignment verticalAlignment = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentLocalMap();
            Modifier materializedRowModifier = ModifierMaterializer.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory factory = LayoutNodes.factory;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.measurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.localMap;
            Updater.set(composerImpl, setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = NodeSetters.compositeKeyHash;
            Updater.set(composerImpl, setKeyHash, boxedKeyHash);
            Updater.update(composerImpl);
            NodeSetter setModifier = NodeSetters.modifier;
            Updater.set(composerImpl, setModifier, materializedRowModifier);
            // "Outlined.Info" icon, built once and cached
            ImageVector infoIcon = CachedIcons.info;
            // The icon is built only while CachedIcons.info is null. After the first build it is
            // stored there, and later compositions reuse it without rebuilding the path.
            if (infoIcon == null) {
                // The icon is named "Outlined.Info" and uses a 24 by 24 size and viewport, which
                // the coordinates below fit.
                ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.fillType;
                SolidColor fill = new SolidColor(Palette.black);
                PathBuilder path = new PathBuilder((byte)2);
                // The first subpath is a 2 by 2 square from (11,7) to (13,9).
                path.moveTo(11.0F, 7.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(-2.0F);
                path.close();
                // The second subpath is a bar 2 wide and 6 tall from (11,11) to (13,17), just
                // below the square.
                path.moveTo(11.0F, 11.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(6.0F);
                path.horizontalLineToRelative(-2.0F);
                path.close();
                // The outer contour starts at the top point (12,2) and passes through (2,12),
                // (12,22) and (22,12) before returning. These are four quarter-curves of radius 10
                // around (12,12).
                path.moveTo(12.0F, 2.0F);
                path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                path.close();
                // The inner contour starts at (12,20). Its relative curves reach (4,12), (12,4),
                // (20,12) and back, giving radius 8, so the two contours leave a ring 2 units
                // thick.
                path.moveTo(12.0F, 20.0F);
                path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                path.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F);
                path.reflectiveCurveToRelative(8.0F, 3.59F, 8.0F, 8.0F);
                path.reflectiveCurveToRelative(-3.59F, 8.0F, -8.0F, 8.0F);
                path.close();
                // All four subpaths go into one path filled with solid black.
                ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                infoIcon = builder.build();
                // The built vector is stored in the cache before it is drawn, so the null check
                // above is skipped from then on.
                CachedIcons.info = infoIcon;
            }

            // Drawn with the primary tint and the same flags as the family places leading icon.
            IconComposable.icon(infoIcon, null, null, ((ColorScheme) composerImpl.consume(ColorSchemes.localColorScheme)).primary, composerImpl, 48, 4);
            SpacerComposable.spacer(composerImpl, Sizes.width(16.0F));
            WeightModifier weightModifier = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composerImpl.currentLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composerImpl, weightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Updater.set(composerImpl, setLocalMap, columnLocalMap);
            KeyHashes.setCompositeKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            Updater.set(composerImpl, setModifier, columnModifier);
            TextComposable.text(
                "Sobre e créditos",
                null,
                0L,
                0L,
                FontWeight.semiBold,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                0x180006,
                0,
                0x3FFBE
            );
            // The subtitle uses caption style like the family row, but passes 0 rather than 6 in
            // the first flag position.
            TextComposable.text(
                "Versão 2026.11.18-d40384a, fontes e software livre",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                ((Typography) composerImpl.consume(Typographies.localTypography)).caption,
                composerImpl,
                0,
                0,
                0x1FFFE
            );
            // Closes the column before the trailing arrow, as in the family places row.
            composerImpl.end(true);
            IconComposable.icon(NavigationIcons.openSection(), null, null, 0L, composerImpl, 48, 0xC);
            // Closes the row node; the two end(true) calls must match the two startReusableNode
            // calls.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * The button-label bodies each emit one text with default style and flag 6. The RowScope
     * argument is not read.
     */
    private static final Unit signInButtonLambda$lambda$0(RowScope scope, Composer composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            // The whole label is the word "Entrar"; all other text arguments are left at their
            // zero or null values.
            TextComposable.text(
                "Entrar",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                6,
                0,
                0x3FFFE
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    private static final Unit cancelButtonLambda$lambda$0(RowScope scope, Composer composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            TextComposable.text(
                "Cancelar",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                6,
                0,
                0x3FFFE
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * The people section header: one text in the sectionTitle style with padding applied only in
     * the second position, 8.0, and zero elsewhere.
     */
    private static final Unit peopleItemLambda$lambda$0(LazyItemScope scope, Composer composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            // The style is read through the composer before the text call so it can be passed as
            // the style argument.
            TextStyle headerStyle = ((Typography) composerImpl.consume(Typographies.localTypography)).sectionTitle;
            // Passes 0x36 as its flags, not the 6 used by the button labels, together with a
            // modifier and a style.
            TextComposable.text(
                "Pessoas",
                Padding.paddingWithDefaults(Modifiers.empty, 0.0F, 8.0F, 0.0F, 0.0F, 13),
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                headerStyle,
                composerImpl,
                0x36,
                0,
                0x1FFFC
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    private static final Unit generateInviteButtonLambda$lambda$0(RowScope scope, Composer composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            TextComposable.text(
                "Gerar convite",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                6,
                0,
                0x3FFFE
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    private static final Unit sendButtonLambda$lambda$0(RowScope scope, Composer composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            TextComposable.text(
                "Enviar…",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                6,
                0,
                0x3FFFE
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    private static final Unit registrationsItemLambda$lambda$0(LazyItemScope scope, Composer composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            // Built the same way as the people header, with the sectionTitle style and 8.0 padding
            // in the second position; only the text differs.
            TextStyle headerStyle = ((Typography) composerImpl.consume(Typographies.localTypography)).sectionTitle;
            TextComposable.text(
                "Cadastros",
                Padding.paddingWithDefaults(Modifiers.empty, 0.0F, 8.0F, 0.0F, 0.0F, 13),
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                headerStyle,
                composerImpl,
                0x36,
                0,
                0x1FFFC
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    private static final Unit signInAgainToSyncButtonLambda$lambda$0(RowScope scope, Composer composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            // The longest label here; it wraps or clips according to the caller's row, since no
            // limits are passed.
            TextComposable.text(
                "Entrar de novo para sincronizar",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                6,
                0,
                0x3FFFE
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    private static final Unit signInToSyncButtonLambda$lambda$0(Composer composer, int changed) {
        // A two-bit check: shouldRun is false only when changed&3 equals 2. For example, changed=2
        // gives false, changed=3 gives 3 and is true, and changed=0 gives 0 and is true.
        boolean shouldRun = (changed & 3) != 2;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            // Like the RowScope labels, it emits one text with flag 6 and default style.
            TextComposable.text(
                "Entrar para sincronizar",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                6,
                0,
                0x3FFFE
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    private static final Unit syncNowButtonLambda$lambda$0(RowScope scope, Composer composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            // The same single-text pattern as the other button labels.
            TextComposable.text(
                "Sincronizar agora",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                6,
                0,
                0x3FFFE
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    private static final Unit passwordLabelLambda$lambda$0(Composer composer, int changed) {
        // The same two-bit test as signInToSyncButton, since this body also has no scope argument.
        boolean shouldRun = (changed & 3) != 2;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            // The label text is "Senha" with default style and flag 6.
            TextComposable.text(
                "Senha",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                6,
                0,
                0x3FFFE
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the same static object on every call. The number in its name matches the
     * field's key, with "_" for a minus sign, so _131759426 gives back the field keyed -131759426.
     */
    public final Function2 getLambda$_131759426$app() {
        return passwordLabelLambda;
    }

    /**
     * The key is positive here, 209840303, so the name carries no "_".
     */
    public final Function2 getLambda$209840303$app() {
        return signInToSyncButtonLambda;
    }

    public final Function3 getLambda$_1232263118$app() {
        return aboutSectionLambda;
    }

    public final Function3 getLambda$_1447599084$app() {
        return cancelButtonLambda;
    }

    public final Function3 getLambda$_1404677199$app() {
        return familyPlacesSectionLambda;
    }

    /**
     * Returns the Function3 keyed 1008551863, which belongs to generateInviteButton.
     */
    public final Function3 getLambda$1008551863$app() {
        return generateInviteButtonLambda;
    }

    public final Function3 getLambda$_271768001$app() {
        return peopleItemLambda;
    }

    public final Function3 getLambda$_99353920$app() {
        return registrationsItemLambda;
    }

    public final Function3 getLambda$_1198169449$app() {
        return sendButtonLambda;
    }

    public final Function3 getLambda$_527084879$app() {
        return signInAgainToSyncButtonLambda;
    }

    public final Function3 getLambda$394876630$app() {
        return signInButtonLambda;
    }

    /**
     * The last getter returns the field keyed 1156172476, the sync-now label wrapper.
     */
    public final Function3 getLambda$1156172476$app() {
        return syncNowButtonLambda;
    }
}
