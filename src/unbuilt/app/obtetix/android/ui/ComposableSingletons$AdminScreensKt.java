/*
 * Holds the fixed pieces of the admin screens as ComposableLambda objects: Portuguese labels,
 * button texts, section titles, empty-state messages, an admin icon and a loading indicator. The
 * objects are built once in the static initializer and handed out by the instance getters on
 * INSTANCE. Each private body follows one path: it derives a change flag and a force bit from its
 * changed argument, asks ComposerImpl.shouldExecute whether to draw, and then either emits its
 * content or calls skipToGroupEnd. Bodies that take a ButtonScope or CardScope sit in Function3
 * fields and never read the scope, while bodies without a scope sit in Function2 fields. Public
 * static forwarders expose the same bodies for direct calls, and the only shared state is the
 * static fields, which are set once during class initialization.
 */
package app.obtetix.android.ui;

import unnamed.ButtonScope;
import unnamed.CardScope;
import unnamed.CircularProgressIndicator;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.Icon;
import unnamed.Icons;
import unnamed.Modifier;
import unnamed.Padding;
import unnamed.PlainContentLambda;
import unnamed.ProgressModifier;
import unnamed.ScopedContentLambda;
import unnamed.ScopedContentLambdaAlt;
import unnamed.Text;
import unnamed.TextStyle;
import unnamed.Typography;
import unnamed.TypographyLocals;
import unnamed.Unit;

// Composable lambdas of the admin screens, created once and shared.
public final class ComposableSingletons$AdminScreensKt {
    /**
     * Single shared instance. The getters at the end are instance methods, so callers reach the
     * wrappers through it, while the forwarders are static and need no instance.
     */
    public static final ComposableSingletons$AdminScreensKt INSTANCE = new ComposableSingletons$AdminScreensKt();
    /**
     * Each field holds a ComposableLambda whose key equals the number in the field name, with a
     * leading underscore standing for a minus sign: lambda$400625314 is built with 400625314 and
     * _lambda$_1100422168 with -1100422168. Function3 fields wrap ScopedContentLambda or
     * ScopedContentLambdaAlt, and Function2 fields wrap PlainContentLambda.
     */
    private static Function3 lambda$400625314;
    private static Function3 lambda$82962794;
    private static Function3 _lambda$_1100422168;
    private static Function2 lambda$633477452;
    private static Function2 lambda$1212243597;
    private static Function3 lambda$781897704;
    private static Function3 lambda$1457057830;
    private static Function2 _lambda$_749575103;
    private static Function2 lambda$772562896;
    private static Function2 lambda$1961735097;
    private static Function2 lambda$924724696;
    private static Function2 _lambda$_112285705;
    private static Function3 _lambda$_712015808;
    private static Function3 lambda$504453047;
    private static Function3 _lambda$_726839496;
    private static Function3 _lambda$_1553490855;
    private static Function3 lambda$929895193;
    private static Function3 lambda$606527023;
    private static Function3 lambda$2129495729;
    private static Function3 lambda$45159386;
    private static Function3 _lambda$_278208784;
    private static Function3 _lambda$_839576421;
    private static Function3 _lambda$_1162944591;
    private static Function3 lambda$1743641560;
    private static Function3 _lambda$_179608870;
    /**
     * This is the last of 26 fields. All of them are assigned only in the static block below, so
     * none is null once the class has loaded.
     */
    private static Function2 _lambda$_2039979809;

    static {
        // Builds every content object and its ComposableLambda wrapper in one pass at class
        // initialization, so each getter returns the same instance on every call. The byte passed
        // to each content constructor is not interpreted in this file, so keep each value paired
        // with its own field when adding or moving entries.
        ScopedContentLambda adminNoticeContent = new ScopedContentLambda((byte) 16);
        // The second constructor argument is false for every wrapper in this block, and the first
        // always repeats the field's number.
        lambda$400625314 = new ComposableLambda(400625314, false, adminNoticeContent);
        ScopedContentLambda doneButtonContent = new ScopedContentLambda((byte) 18);
        lambda$82962794 = new ComposableLambda(82962794, false, doneButtonContent);
        ScopedContentLambda loadingContent = new ScopedContentLambda((byte) 24);
        _lambda$_1100422168 = new ComposableLambda(-1100422168, false, loadingContent);
        // PlainContentLambda instances go only into Function2 fields, matching the two-argument
        // bodies below that take no scope.
        PlainContentLambda newUserButtonContent = new PlainContentLambda((byte) 17);
        lambda$633477452 = new ComposableLambda(633477452, false, newUserButtonContent);
        PlainContentLambda adminIconContent = new PlainContentLambda((byte) 19);
        lambda$1212243597 = new ComposableLambda(1212243597, false, adminIconContent);
        ScopedContentLambda createButtonContent = new ScopedContentLambda((byte) 25);
        lambda$781897704 = new ComposableLambda(781897704, false, createButtonContent);
        ScopedContentLambda cancelCreateButtonContent = new ScopedContentLambda((byte) 26);
        lambda$1457057830 = new ComposableLambda(1457057830, false, cancelCreateButtonContent);
        PlainContentLambda newUserDialogTitleContent = new PlainContentLambda((byte) 20);
        _lambda$_749575103 = new ComposableLambda(-749575103, false, newUserDialogTitleContent);
        PlainContentLambda usernameLabelContent = new PlainContentLambda((byte) 21);
        lambda$772562896 = new ComposableLambda(772562896, false, usernameLabelContent);
        PlainContentLambda firstNameLabelContent = new PlainContentLambda((byte) 22);
        lambda$1961735097 = new ComposableLambda(1961735097, false, firstNameLabelContent);
        // (byte) 18 is also used for doneButtonContent, but there it goes to ScopedContentLambda.
        // Every PlainContentLambda byte from 16 to 23 also appears with ScopedContentLambda, so
        // values repeat across content classes but never within one.
        PlainContentLambda lastNameLabelContent = new PlainContentLambda((byte) 18);
        lambda$924724696 = new ComposableLambda(924724696, false, lastNameLabelContent);
        PlainContentLambda emailLabelContent = new PlainContentLambda((byte) 23);
        _lambda$_112285705 = new ComposableLambda(-112285705, false, emailLabelContent);
        ScopedContentLambda resetPasswordButtonContent = new ScopedContentLambda((byte) 27);
        _lambda$_712015808 = new ComposableLambda(-712015808, false, resetPasswordButtonContent);
        ScopedContentLambda resetMfaButtonContent = new ScopedContentLambda((byte) 28);
        lambda$504453047 = new ComposableLambda(504453047, false, resetMfaButtonContent);
        ScopedContentLambda dropSessionsButtonContent = new ScopedContentLambda((byte) 29);
        _lambda$_726839496 = new ComposableLambda(-726839496, false, dropSessionsButtonContent);
        // ScopedContentLambdaAlt gets its own run of bytes, 0 to 3, for the four entries that use
        // it.
        ScopedContentLambdaAlt unlockButtonContent = new ScopedContentLambdaAlt((byte) 0);
        _lambda$_1553490855 = new ComposableLambda(-1553490855, false, unlockButtonContent);
        ScopedContentLambdaAlt appAccessHeaderContent = new ScopedContentLambdaAlt((byte) 1);
        lambda$929895193 = new ComposableLambda(929895193, false, appAccessHeaderContent);
        ScopedContentLambdaAlt noAppAccessContent = new ScopedContentLambdaAlt((byte) 2);
        lambda$606527023 = new ComposableLambda(606527023, false, noAppAccessContent);
        ScopedContentLambdaAlt revokeButtonContent = new ScopedContentLambdaAlt((byte) 3);
        lambda$2129495729 = new ComposableLambda(2129495729, false, revokeButtonContent);
        ScopedContentLambda openSessionsTitleContent = new ScopedContentLambda((byte) 17);
        lambda$45159386 = new ComposableLambda(45159386, false, openSessionsTitleContent);
        ScopedContentLambda noOpenSessionsContent = new ScopedContentLambda((byte) 19);
        _lambda$_278208784 = new ComposableLambda(-278208784, false, noOpenSessionsContent);
        ScopedContentLambda recentLoginsTitleContent = new ScopedContentLambda((byte) 20);
        _lambda$_839576421 = new ComposableLambda(-839576421, false, recentLoginsTitleContent);
        ScopedContentLambda noRecentLoginsContent = new ScopedContentLambda((byte) 21);
        _lambda$_1162944591 = new ComposableLambda(-1162944591, false, noRecentLoginsContent);
        ScopedContentLambda confirmButtonContent = new ScopedContentLambda((byte) 22);
        lambda$1743641560 = new ComposableLambda(1743641560, false, confirmButtonContent);
        ScopedContentLambda cancelConfirmButtonContent = new ScopedContentLambda((byte) 23);
        _lambda$_179608870 = new ComposableLambda(-179608870, false, cancelConfirmButtonContent);
        PlainContentLambda confirmTitleContent = new PlainContentLambda((byte) 16);
        // This is the last assignment of the block, and after it every getter below has a non-null
        // value to return.
        _lambda$_2039979809 = new ComposableLambda(-2039979809, false, confirmTitleContent);
    }

    /**
     * Each public static forwarder passes its arguments unchanged to one private body and returns
     * that body's result, which is always Unit.INSTANCE. This gives the bodies a direct call path
     * apart from the ComposableLambda wrappers.
     */
    public static Unit confirmTitle(Composer composer, int changed) {
        return lambda__2039979809$lambda$0(composer, changed);
    }

    public static Unit firstNameLabel(Composer composer, int changed) {
        return lambda_1961735097$lambda$0(composer, changed);
    }

    /**
     * Scope-taking forwarders pass the scope through even though no body ever reads it.
     */
    public static Unit loadingIndicator(CardScope scope, Composer composer, int changed) {
        return lambda__1100422168$lambda$0(scope, composer, changed);
    }

    public static Unit adminNotice(CardScope scope, Composer composer, int changed) {
        return lambda_400625314$lambda$0(scope, composer, changed);
    }

    public static Unit noAppAccessText(CardScope scope, Composer composer, int changed) {
        return lambda_606527023$lambda$0(scope, composer, changed);
    }

    public static Unit createButtonLabel(ButtonScope scope, Composer composer, int changed) {
        return lambda_781897704$lambda$0(scope, composer, changed);
    }

    public static Unit cancelConfirmButtonLabel(ButtonScope scope, Composer composer, int changed) {
        return lambda__179608870$lambda$0(scope, composer, changed);
    }

    public static Unit lastNameLabel(Composer composer, int changed) {
        return lambda_924724696$lambda$0(composer, changed);
    }

    public static Unit dropSessionsButtonLabel(ButtonScope scope, Composer composer, int changed) {
        return lambda__726839496$lambda$0(scope, composer, changed);
    }

    public static Unit unlockButtonLabel(ButtonScope scope, Composer composer, int changed) {
        return lambda__1553490855$lambda$0(scope, composer, changed);
    }

    public static Unit resetPasswordButtonLabel(ButtonScope scope, Composer composer, int changed) {
        return lambda__712015808$lambda$0(scope, composer, changed);
    }

    public static Unit resetMfaButtonLabel(ButtonScope scope, Composer composer, int changed) {
        return lambda_504453047$lambda$0(scope, composer, changed);
    }

    /**
     * Draws the admin icon, and it is the only body in the file that emits an Icon.
     */
    private static final Unit lambda_1212243597$lambda$0(Composer composer, int changed) {
        // Two-argument bodies test (changed & 3) != 2. For changed = 2 the masked value is 2, so
        // hasChanges is false. For changed = 3 it is 3 and for changed = 0 it is 0, so both make
        // hasChanges true.
        boolean hasChanges = (changed & 3) != 2;
        // forceBit is 1 when the lowest bit of changed is set and 0 otherwise. It goes to
        // shouldExecute together with hasChanges, and that call alone chooses between drawing and
        // skipping.
        int forceBit = changed & 1;
        // The cast requires the runtime Composer to be a ComposerImpl; any other implementation
        // makes it throw ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Icon.show(Icons.admin(), null, null, 0L, composerImpl, 48, 12);
        } else {
            // When shouldExecute returns false, nothing is drawn and the method still returns
            // Unit.INSTANCE.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "Cancelar" as a button label. lambda__179608870 shows the same text separately, so a
     * wording change has to be made in both.
     */
    private static final Unit lambda_1457057830$lambda$0(ButtonScope scope, Composer composer, int changed) {
        // Scope-taking bodies test (changed & 0x11) != 16 instead. changed = 16 gives 16, so
        // hasChanges is false. changed = 17 gives 17 and changed = 0 gives 0, so both make
        // hasChanges true.
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            // Text-only calls in this file pass null or zero for every optional argument and end
            // with 6, 0, 262142. Calls that add a style end with 131070, and the one that also
            // adds a modifier passes 54 and 131068. When adding an argument, copy the trailing
            // integers from a call that passes the same set of arguments.
            Text.show("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "Confirmar" as a button label. lambda__2039979809 shows the same word through the
     * two-argument Function2 path, so the two are separate copies.
     */
    private static final Unit lambda_1743641560$lambda$0(ButtonScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Confirmar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Field label "Nome", drawn by a two-argument body with no scope.
     */
    private static final Unit lambda_1961735097$lambda$0(Composer composer, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Nome", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button label "Revogar", reached through revokeButtonLabel and stored in lambda$2129495729.
     */
    private static final Unit lambda_2129495729$lambda$0(ButtonScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Revogar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Content for the admin notice: a secondary-styled paragraph saying only administrators see
     * this area and everything done in it is recorded in the audit.
     */
    private static final Unit lambda_400625314$lambda$0(CardScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            // The typography is read from the composer only on the drawing path, so a skipped call
            // never consumes it.
            TextStyle secondaryStyle = ((Typography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).secondary;
            // This is the only Text call here that also passes a padded modifier. Its trailing
            // integers (54 and 131068) differ from the text-only 6 and 262142.
            Text.show("S\u00f3 administradores veem esta \u00e1rea. Tudo o que for feito aqui fica registrado na auditoria.",
                    Padding.padding(Modifier.INSTANCE, 0.0F, 0.0F, 0.0F, 8.0F, 7), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, secondaryStyle,
                    composerImpl, 54, 0, 131068);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Section title "Sessões abertas (web)". It is drawn through ComponentsKt.SectionTitle_iJQMabo
     * with 0L and the fixed integers 6 and 2, the same call shape used by the other two section
     * titles.
     */
    private static final Unit lambda_45159386$lambda$0(CardScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            ComponentsKt.SectionTitle_iJQMabo("Sess\u00f5es abertas (web)", 0L, composerImpl, 6, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button label "Redefinir MFA".
     */
    private static final Unit lambda_504453047$lambda$0(ButtonScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Redefinir MFA", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Empty-state text for app access, drawn in the secondary style, which is read inline and only
     * on the drawing path.
     */
    private static final Unit lambda_606527023$lambda$0(CardScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Nenhum acesso ativo pelo app.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((Typography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).secondary, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Plain Function2 text "Novo usuário". lambda__749575103 draws the identical string as a
     * separate copy.
     */
    private static final Unit lambda_633477452$lambda$0(Composer composer, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Novo usu\u00e1rio", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                    262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Username label. The trailing asterisk is part of the literal text, and nothing else in this
     * body marks the field.
     */
    private static final Unit lambda_772562896$lambda$0(Composer composer, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Usu\u00e1rio (para entrar) *", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button label "Criar".
     */
    private static final Unit lambda_781897704$lambda$0(ButtonScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Criar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button label "Pronto".
     */
    private static final Unit lambda_82962794$lambda$0(ButtonScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Pronto", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Field label "Sobrenome".
     */
    private static final Unit lambda_924724696$lambda$0(Composer composer, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Sobrenome", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Header for app access. It draws a section title and then a secondary-styled explanation, in
     * that order inside one group. The fourteen-day period in the text is only wording, since no
     * value in this file holds or checks it, so it has to be edited by hand if that period
     * changes.
     */
    private static final Unit lambda_929895193$lambda$0(CardScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            ComponentsKt.SectionTitle_iJQMabo("Acesso pelo app (celulares)", 0L, composerImpl, 6, 2);
            Text.show("Cada login no app vale at\u00e9 14 dias e se renova sozinho. Revogue para obrigar aquele celular a entrar de novo.",
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).secondary, composerImpl, 6, 0,
                    131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Loading content: a CircularProgressIndicator given ProgressModifier.INSTANCE, zero arguments
     * and a fixed 6. The card scope passed in is ignored.
     */
    private static final Unit lambda__1100422168$lambda$0(CardScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            CircularProgressIndicator.show(ProgressModifier.INSTANCE, 0L, 0L, 0, 0.0F, composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Field label "E-mail".
     */
    private static final Unit lambda__112285705$lambda$0(Composer composer, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("E-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Empty state "Nenhum." The open-sessions empty state uses "Nenhuma.", a different string, so
     * the two bodies are not interchangeable.
     */
    private static final Unit lambda__1162944591$lambda$0(CardScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Nenhum.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).secondary, composerImpl, 6,
                    0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button label "Desbloquear", reached through unlockButtonLabel.
     */
    private static final Unit lambda__1553490855$lambda$0(ButtonScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Desbloquear", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Second "Cancelar" label, reached through cancelConfirmButtonLabel and kept apart from the
     * copy in lambda_1457057830.
     */
    private static final Unit lambda__179608870$lambda$0(ButtonScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Cancelar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Two-argument "Confirmar" text, reached through confirmTitle. Unlike the button copy in
     * lambda_1743641560, it takes no scope and uses the & 3 test.
     */
    private static final Unit lambda__2039979809$lambda$0(Composer composer, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Confirmar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Empty state "Nenhuma.", reached through noOpenSessionsText.
     */
    private static final Unit lambda__278208784$lambda$0(CardScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Nenhuma.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).secondary, composerImpl,
                    6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button label "Redefinir senha".
     */
    private static final Unit lambda__712015808$lambda$0(ButtonScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Redefinir senha", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                    262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button label "Derrubar sessões".
     */
    private static final Unit lambda__726839496$lambda$0(ButtonScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Derrubar sess\u00f5es", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                    262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Second copy of "Novo usuário", reached through newUserDialogTitle.
     */
    private static final Unit lambda__749575103$lambda$0(Composer composer, int changed) {
        boolean hasChanges = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            Text.show("Novo usu\u00e1rio", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0,
                    262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Section title "Últimos logins", drawn with the same SectionTitle_iJQMabo call shape as the
     * other titles.
     */
    private static final Unit lambda__839576421$lambda$0(CardScope scope, Composer composer, int changed) {
        boolean hasChanges = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceBit, hasChanges)) {
            ComponentsKt.SectionTitle_iJQMabo("\u00daltimos logins", 0L, composerImpl, 6, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * More forwarders. Across the file there are 26 forwarders for the 26 private bodies, each
     * leading to a different body, so renaming one affects exactly one body.
     */
    public static Unit emailLabel(Composer composer, int changed) {
        return lambda__112285705$lambda$0(composer, changed);
    }

    public static Unit noRecentLoginsText(CardScope scope, Composer composer, int changed) {
        return lambda__1162944591$lambda$0(scope, composer, changed);
    }

    /**
     * The only forwarder whose body emits an Icon rather than text.
     */
    public static Unit adminIcon(Composer composer, int changed) {
        return lambda_1212243597$lambda$0(composer, changed);
    }

    public static Unit recentLoginsTitle(CardScope scope, Composer composer, int changed) {
        return lambda__839576421$lambda$0(scope, composer, changed);
    }

    public static Unit revokeButtonLabel(ButtonScope scope, Composer composer, int changed) {
        return lambda_2129495729$lambda$0(scope, composer, changed);
    }

    public static Unit appAccessHeader(CardScope scope, Composer composer, int changed) {
        return lambda_929895193$lambda$0(scope, composer, changed);
    }

    public static Unit newUserDialogTitle(Composer composer, int changed) {
        return lambda__749575103$lambda$0(composer, changed);
    }

    public static Unit cancelCreateButtonLabel(ButtonScope scope, Composer composer, int changed) {
        return lambda_1457057830$lambda$0(scope, composer, changed);
    }

    public static Unit doneButtonLabel(ButtonScope scope, Composer composer, int changed) {
        return lambda_82962794$lambda$0(scope, composer, changed);
    }

    public static Unit usernameLabel(Composer composer, int changed) {
        return lambda_772562896$lambda$0(composer, changed);
    }

    public static Unit openSessionsTitle(CardScope scope, Composer composer, int changed) {
        return lambda_45159386$lambda$0(scope, composer, changed);
    }

    public static Unit confirmButtonLabel(ButtonScope scope, Composer composer, int changed) {
        return lambda_1743641560$lambda$0(scope, composer, changed);
    }

    public static Unit noOpenSessionsText(CardScope scope, Composer composer, int changed) {
        return lambda__278208784$lambda$0(scope, composer, changed);
    }

    public static Unit newUserButtonText(Composer composer, int changed) {
        return lambda_633477452$lambda$0(composer, changed);
    }

    /**
     * Instance getters, reached through INSTANCE, return the wrappers built in the static block.
     * Every call returns the same object, and each getter's number matches both its field and that
     * field's key.
     */
    public final Function3 getLambda$_1100422168$app() {
        return _lambda$_1100422168;
    }

    public final Function2 getLambda$_112285705$app() {
        return _lambda$_112285705;
    }

    public final Function3 getLambda$_1162944591$app() {
        return _lambda$_1162944591;
    }

    public final Function3 getLambda$_1553490855$app() {
        return _lambda$_1553490855;
    }

    public final Function3 getLambda$_179608870$app() {
        return _lambda$_179608870;
    }

    public final Function2 getLambda$_2039979809$app() {
        return _lambda$_2039979809;
    }

    public final Function3 getLambda$_278208784$app() {
        return _lambda$_278208784;
    }

    public final Function3 getLambda$_712015808$app() {
        return _lambda$_712015808;
    }

    public final Function3 getLambda$_726839496$app() {
        return _lambda$_726839496;
    }

    public final Function2 getLambda$_749575103$app() {
        return _lambda$_749575103;
    }

    public final Function3 getLambda$_839576421$app() {
        return _lambda$_839576421;
    }

    public final Function2 getLambda$1212243597$app() {
        return lambda$1212243597;
    }

    public final Function3 getLambda$1457057830$app() {
        return lambda$1457057830;
    }

    public final Function3 getLambda$1743641560$app() {
        return lambda$1743641560;
    }

    public final Function2 getLambda$1961735097$app() {
        return lambda$1961735097;
    }

    public final Function3 getLambda$2129495729$app() {
        return lambda$2129495729;
    }

    public final Function3 getLambda$400625314$app() {
        return lambda$400625314;
    }

    public final Function3 getLambda$45159386$app() {
        return lambda$45159386;
    }

    public final Function3 getLambda$504453047$app() {
        return lambda$504453047;
    }

    public final Function3 getLambda$606527023$app() {
        return lambda$606527023;
    }

    public final Function2 getLambda$633477452$app() {
        return lambda$633477452;
    }

    public final Function2 getLambda$772562896$app() {
        return lambda$772562896;
    }

    public final Function3 getLambda$781897704$app() {
        return lambda$781897704;
    }

    public final Function3 getLambda$82962794$app() {
        return lambda$82962794;
    }

    public final Function2 getLambda$924724696$app() {
        return lambda$924724696;
    }

    /**
     * This is the last getter. There is one getter per field, 26 in all, and none of them builds
     * anything.
     */
    public final Function3 getLambda$929895193$app() {
        return lambda$929895193;
    }
}
