/*
 * Builds the about screen as composable functions driven by a composer and by change flags.
 * AboutScreen lays out a lazy column with 16 padding and 12 spacing, and AboutLayout fills it with
 * one card built from the container plus two fixed items from ComposableSingletons$AboutScreenKt.
 * AboutContent draws the app column with its name, description, optional author line, version
 * check and caption. CreditCard draws a titled card with two lines per credit. Each restartable
 * function stores a recompose lambda in its scope, and that lambda calls it again with the force
 * bit set. The public invoke methods give the lambda classes access to the private bodies.
 */
package app.obtetix.android.ui;

import app.obtetix.android.data.AppContainer;
import app.obtetix.domain.Credit;

import java.util.List;

import unnamed.AboutContentLambda;
import unnamed.AboutRecomposeLambda;
import unnamed.Alignment;
import unnamed.ColorValues;
import unnamed.ColumnMeasure;
import unnamed.ColumnScope;
import unnamed.ComposableLambda;
import unnamed.ComposableLambdaKt;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeUiNode;
import unnamed.ComposeUiNodeInfo;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.CompositionLocal;
import unnamed.CompositionLocalMap;
import unnamed.ConstructorFunction;
import unnamed.ContainerLambda;
import unnamed.CardKt;
import unnamed.CardStyle;
import unnamed.CreditCardBodyLambda;
import unnamed.CreditCardRecomposeLambda;
import unnamed.DrawScope;
import unnamed.Dimens;
import unnamed.Function1;
import unnamed.Helpers;
import unnamed.HorizontalAlignment;
import unnamed.IntHashUtils;
import unnamed.LazyListScope;
import unnamed.LocalDimens;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierHolder;
import unnamed.ModifierKt;
import unnamed.NodeSetter;
import unnamed.PaddingKt;
import unnamed.PaddingValues;
import unnamed.Preconditions;
import unnamed.RecomposeScope;
import unnamed.ScaffoldKt;
import unnamed.ScaffoldScope;
import unnamed.ScopeFactory;
import unnamed.StringUtils;
import unnamed.TextKt;
import unnamed.TextStyle;
import unnamed.TextUtils;
import unnamed.Typography;
import unnamed.AppTypography;
import unnamed.Unit;
import unnamed.Updater;

public final class AboutScreenKt {

    /**
     * The changed argument packs, for each parameter, whether the caller already knows that it
     * changed, plus bit 1 to force execution.
     */
    public static final void AboutScreen(AppContainer container, DrawScope drawScope, int changed) {
        container.getClass();
        Composer composer = (Composer) drawScope;
        composer.startRestartGroup(-1021308400);
        int dirty;
        // A zero in bits 1–2 (mask 6) means the caller left the check to this function. The
        // composer then compares container by instance when bit 8 is set and by equality
        // otherwise, and records 4 for different or 2 for same. For example, changed=0 with an
        // equal container gives dirty=2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(container) : composer.changedInstance(container)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skipping is allowed only when (dirty & 3) == 2, meaning not forced and container
        // unchanged. dirty=4 gives 0 and dirty=3 gives 3, so both run the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            PaddingValues padding = new PaddingValues(16.0f, 16.0f, 16.0f, 16.0f);
            CardStyle spacing = new CardStyle(12.0f, true, new Preconditions((byte) 1));
            // The content lambda must be rebuilt when container differs, either as recorded in
            // dirty or as found by an instance comparison.
            int dirtyCheck = (dirty & 14) == 4 || ((dirty & 8) != 0 && composer.changedInstance(container)) ? 1 : 0;
            Object o = composer.rememberedValue();
            // ComposerEmpty.empty marks that nothing has been remembered yet, which is what
            // happens on the first composition.
            if (dirtyCheck != 0 || o == ComposerEmpty.empty) {
                o = new AboutContentLambda(container, (byte) 0);
                composer.updateRememberedValue(o);
            }
            CardKt.LazyColumn(null, null, padding, spacing, null, null, false, null, (Function1) o, composer, 24960, 491);
        } else {
            // Skipping keeps what the previous composition emitted for this group.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The block replays the
        // call with the same container and the original changed flags.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AboutRecomposeLambda(container, changed, (byte) 0);
        }
    }

    /**
     * Adds three items in a fixed order with no keys: first a card whose content comes from the
     * container, then the two prebuilt singleton lambdas.
     */
    private static final Unit AboutLayout(AppContainer container, LazyListScope scope) {
        scope.getClass();
        ContainerLambda cardContent = new ContainerLambda(container, (byte) 1);
        LazyListScope.item(scope, null, new ComposableLambda(604730341, true, cardContent), 3);
        ComposableSingletons$AboutScreenKt singletons = ComposableSingletons$AboutScreenKt.INSTANCE;
        LazyListScope.item(scope, null, singletons.getLambda$449466652$app(), 3);
        LazyListScope.item(scope, null, singletons.getLambda$1397956381$app(), 3);
        return Unit.INSTANCE;
    }

    /**
     * The card body runs unless (changed & 17) == 16 and shouldExecute declines. In that case
     * skipToGroupEnd leaves the earlier output in place.
     */
    private static final Unit AboutScaffold(AppContainer container, ScaffoldScope itemScope, DrawScope drawScope, int changed) {
        itemScope.getClass();
        boolean notSkipping = (changed & 17) != 16;
        int flags = changed & 1;
        Composer composer = (Composer) drawScope;
        if (composer.shouldExecute(flags, notSkipping)) {
            // rememberComposableLambda keeps one lambda instance under its key across
            // recompositions, so the card is not handed a new object each time.
            ScaffoldKt.Card(ModifierHolder.defaultModifier, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-68499241, new ContainerLambda(container, (byte) 0), composer), composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits one column node with 16 padding and 6 spacing, holding the app name, description,
     * optional author line, version check and update hint.
     */
    private static final Unit AboutContent(AppContainer container, ColumnScope columnScope, DrawScope drawScope, int changed) {
        columnScope.getClass();
        boolean notSkipping = (changed & 17) != 16;
        int flags = changed & 1;
        Composer composer = (Composer) drawScope;
        if (composer.shouldExecute(flags, notSkipping)) {
            Modifier modifier = PaddingKt.padding(ModifierCompanion.INSTANCE, 16.0f);
            CardStyle spacing = new CardStyle(6.0f, true, new Preconditions((byte) 1));
            MeasurePolicy measurePolicy = ColumnMeasure.columnMeasurePolicy(spacing, Alignment.start, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierKt.materializeModifier(composer, modifier);
            ComposeNodeFactory.INSTANCE.getClass();
            composer.startReusableNode();
            // While the composer is inserting, a new layout node is created. Otherwise the
            // existing node at this position is reused and only updated by the setters below.
            if (composer.inserting) {
                composer.createNode(ComposeUiNodeInfo.nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.setMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.setCompositionLocalMap, localMap);
            Integer num = hashCode;
            Updater.set(composer, ComposeUiNode.setCompositeKeyHash, num);
            // The reconcile step sits between the key hash and the modifier, so the node's
            // identity and locals are in place before the materialized modifier is applied.
            Updater.reconcile(composer);
            Updater.set(composer, ComposeUiNode.setModifier, materialized);
            CompositionLocal typography = AppTypography.local;
            Typography typographyValues = (Typography) composer.consume(typography);
            TextStyle headlineStyle = typographyValues.headline;

            int i = 0;
            int i2 = 0;
            int i3 = 0;
            TextKt.Text("Obtetix", null, 0L, 0L, null, null, 0L, null, null, 0L, i, false, i2, i3, headlineStyle, composer, 6, 0, 131070);

            ColorValues colorValue = ColorValues.strong;
            TextKt.Text("Controle do estoque da casa e preparação da família para emergências. Tudo é cifrado de ponta a ponta: só quem é da família consegue ler os dados, nem o servidor consegue.", null, 0L, 0L, null, null, 0L, null, null, 0L, i, false, i2, i3, ((Typography) composer.consume(typography)).body, composer, 6, 0, 131070);

            // The author line is shown only when the name literal is not blank. The two branches
            // open replace groups with different keys, so the composer treats them as different
            // content.
            if (!TextUtils.isBlank("Rita Moura Campos")) {
                composer.startReplaceGroup(253412083);
                TextKt.Text("Criado por Rita Moura Campos", null, 0L, 0L, colorValue, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
            } else {
                composer.startReplaceGroup(-734092747);
            }
            // Closes whichever replace group the branch above opened. Both branches open exactly
            // one, so this single end matches either case.
            composer.end(false);
            UpdateUiKt.AppVersionCheck(container, composer, AppContainer.$stable);
            TextStyle captionStyle = ((Typography) composer.consume(typography)).caption;
            TextKt.Text("Toque na versão para procurar atualização.", null, ((Dimens) composer.consume(LocalDimens.local)).mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 6, 0, 131066);
            // end(true) closes the column node begun by startReusableNode above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit AboutScreenRecompose(AppContainer container, int changed, DrawScope drawScope, int flags) {
        // OR-ing in 1 sets the force bit, so the replayed call runs its body instead of skipping.
        AboutScreen(container, drawScope, ScopeFactory.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lists one titled group of credits inside a card and recomposes only when the title or the
     * list changes.
     */
    static final void CreditCard(String title, List<Credit> credits, DrawScope drawScope, int changed) {
        Composer composer = (Composer) drawScope;
        composer.startRestartGroup(689237637);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // credits uses bits 4–5 (mask 48): 32 means different and 16 means same, with bit 64
        // selecting an instance comparison.
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(credits) : composer.changedInstance(credits)) ? 32 : 16;
        }
        // Mask 19 covers the force bit and the "same" bit of each parameter. Only (dirty & 19) ==
        // 18, with both parameters the same and no force, lets the call skip.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            ScaffoldKt.Card(ModifierHolder.defaultModifier, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(719404919, new CreditCardBodyLambda(title, credits), composer), composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Replays with the original flags, title and list whenever this scope is invalidated.
            scope.block = new CreditCardRecomposeLambda((byte) 0, changed, title, credits);
        }
    }

    private static final Unit CreditCardContent(String title, List<Credit> credits, ColumnScope columnScope, DrawScope drawScope, int changed) {
        // The node setters and the alignment are read once because the outer column and every
        // per-credit column use them.
        NodeSetter setModifier = ComposeUiNode.setModifier;

        NodeSetter setLocals = ComposeUiNode.setCompositionLocalMap;

        NodeSetter setId = ComposeUiNode.setCompositeKeyHash;

        NodeSetter setMeasurePolicy = ComposeUiNode.setMeasurePolicy;

        HorizontalAlignment alignment = Alignment.start;


        columnScope.getClass();
        boolean notSkipping = (changed & 17) != 16;
        int flags = changed & 1;
        Composer composer = (Composer) drawScope;
        if (composer.shouldExecute(flags, notSkipping)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier modifier = PaddingKt.padding(companion, 16.0f);
            CardStyle spacing = new CardStyle(8.0f, true, new Preconditions((byte) 1));
            // The outer column stacks the title and the credit entries with 8 spacing.
            MeasurePolicy measurePolicy = ColumnMeasure.columnMeasurePolicy(spacing, alignment, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierKt.materializeModifier(composer, modifier);
            ComposeNodeFactory.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ConstructorFunction func = ComposeUiNodeInfo.nodeConstructor;
            if (inserting) {
                composer.createNode(func);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, measurePolicy);
            Updater.set(composer, setLocals, localMap);
            IntHashUtils.setKeyHash(hashCode, composer, setId, composer);
            Updater.set(composer, setModifier, materialized);

            int i = 0;
            int i2 = 0;
            int i3 = 0;
            // The title is emitted before the replace group, so its position stays fixed however
            // many credits follow.
            TextKt.Text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, i, false, i2, i3, ((Typography) composer.consume(AppTypography.local)).title, composer, 0, 0, 131070);
            // Wrapping the loop in a replace group lets the number of child nodes change between
            // compositions without disturbing the slots that come after it.
            composer.startReplaceGroup(-1400720022);

            // Each credit gets its own inner column node holding two text lines. An empty list
            // emits only the title.
            for (Credit credit : credits) {
                // Helpers.topArrangement stacks the two lines from the top with no added spacing
                // argument, unlike the outer column.
                MeasurePolicy innerPolicy = ColumnMeasure.columnMeasurePolicy(Helpers.topArrangement, alignment, composer, 0);
                int innerHashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap innerLocalMap = composer.currentCompositionLocalMap();
                Modifier innerModifier = ModifierKt.materializeModifier(composer, companion);
                ComposeNodeFactory.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(func);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, innerPolicy);
                Updater.set(composer, setLocals, innerLocalMap);
                IntHashUtils.setKeyHash(innerHashCode, composer, setId, composer);
                Updater.set(composer, setModifier, innerModifier);
                String name = credit.getName();
                ColorValues colorValue = ColorValues.strong;
                CompositionLocal typography = AppTypography.local;
                TextStyle nameStyle = ((Typography) composer.consume(typography)).body;

                int i4 = 0;
                int i5 = 0;
                int i6 = 0;
                TextKt.Text(name, null, 0L, 0L, colorValue, null, 0L, null, null, 0L, i4, false, i5, i6, nameStyle, composer, 1572864, 0, 131006);
                String use = credit.getUse();
                String license = credit.getLicense();
                // A blank license is treated as absent, so no license suffix appears.
                if (TextUtils.isBlank(license)) {
                    license = null;
                }
                // For example, use "ícones" with license "MIT" gives "ícones · licença: MIT". A
                // blank license leaves just "ícones".
                String subtitle = StringUtils.concat(use, license != null ? " · licença: ".concat(license) : "");
                TextStyle detailStyle = ((Typography) composer.consume(typography)).detail;
                int i7 = 0;
                int i8 = 0;
                int i9 = 0;
                TextKt.Text(subtitle, null, ((Dimens) composer.consume(LocalDimens.local)).mutedColor, 0L, null, null, 0L, null, null, 0L, i7, false, i8, i9, detailStyle, composer, 0, 0, 131066);
                // Closes this credit's inner column node before the next iteration opens another
                // one.
                composer.end(true);
            }
            // end(false) closes the replace group around the loop, and the end(true) that follows
            // closes the outer column node.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit CreditCardRecompose(String title, List<Credit> credits, int changed, DrawScope drawScope, int flags) {
        // Sets the force bit, as the screen's recompose does, so the card body runs on replay.
        CreditCard(title, credits, drawScope, ScopeFactory.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Entry points used by the lambda classes of this screen.
    public static Unit invokeAboutContent(AppContainer container, ColumnScope columnScope, DrawScope drawScope, int changed) {
        return AboutContent(container, columnScope, drawScope, changed);
    }

    public static Unit invokeAboutScaffold(AppContainer container, ScaffoldScope itemScope, DrawScope drawScope, int changed) {
        return AboutScaffold(container, itemScope, drawScope, changed);
    }

    public static Unit invokeAboutScreenRecompose(AppContainer container, int changed, DrawScope drawScope, int flags) {
        return AboutScreenRecompose(container, changed, drawScope, flags);
    }

    public static Unit invokeCreditCardContent(String title, List<Credit> credits, ColumnScope columnScope, DrawScope drawScope, int changed) {
        return CreditCardContent(title, credits, columnScope, drawScope, changed);
    }

    public static Unit invokeAboutLayout(AppContainer container, LazyListScope scope) {
        return AboutLayout(container, scope);
    }

    public static Unit invokeCreditCardRecompose(String title, List<Credit> credits, int changed, DrawScope drawScope, int flags) {
        return CreditCardRecompose(title, credits, changed, drawScope, flags);
    }
}
