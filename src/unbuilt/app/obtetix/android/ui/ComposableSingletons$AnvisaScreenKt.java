/*
 * Holds six prebuilt render objects for fixed pieces of the Anvisa screen: a separator, a search
 * hint, a not-found message and three button captions. Each static field is created once at class
 * load as an ri0 that wraps an si0 or cg chosen by a byte, and the getters hand out those same
 * objects. The public static entry points forward to private content methods. Each content method
 * casts the composer to co1, tests bits of the int argument, and then either passes fixed
 * arguments on or calls U on the composer.
 */
package app.obtetix.android.ui;

import unnamed.cg;
import unnamed.co1;
import unnamed.dk3;
import unnamed.dq4;
import unnamed.f44;
import unnamed.ge2;
import unnamed.kk0;
import unnamed.li4;
import unnamed.lt3;
import unnamed.ri0;
import unnamed.si0;
import unnamed.vm1;
import unnamed.wm1;

public final class ComposableSingletons$AnvisaScreenKt {
    public static final ComposableSingletons$AnvisaScreenKt INSTANCE = new ComposableSingletons$AnvisaScreenKt();
    /**
     * Each ri0 gets its own distinct int and the same false flag. Within one wrapper class, the
     * byte given to si0 or cg (4 to 8 here, 26 for the hint) is the only constructor argument that
     * differs.
     */
    private static wm1 renderSeparatorLambda = new ri0(-2092807066, false, new si0((byte) 4));
    /**
     * This field is typed vm1 rather than wm1. Its content method is the only one in this file
     * that takes no scope parameter.
     */
    private static vm1 renderPlaceholderHintLambda = new ri0(-262079263, false, new cg((byte) 26));
    private static wm1 renderNotFoundLambda = new ri0(440534370, false, new si0((byte) 5));
    private static wm1 renderIsMineLambda = new ri0(659336970, false, new si0((byte) 6));
    private static wm1 renderNotMineLambda = new ri0(-957313396, false, new si0((byte) 7));
    private static wm1 renderReopenLambda = new ri0(-377346381, false, new si0((byte) 8));

    // Static entry points invoked by the shared lambda classes.
    public static dq4 renderReopen(lt3 scope, kk0 composer, int i) {
        return reopenContent(scope, composer, i);
    }

    public static dq4 renderIsMine(lt3 scope, kk0 composer, int i) {
        return isMineContent(scope, composer, i);
    }

    public static dq4 renderNotFound(ge2 scope, kk0 composer, int i) {
        return notFoundContent(scope, composer, i);
    }

    public static dq4 renderSeparator(ge2 scope, kk0 composer, int i) {
        return separatorContent(scope, composer, i);
    }

    public static dq4 renderPlaceholderHint(kk0 composer, int i) {
        return placeholderHintContent(composer, i);
    }

    public static dq4 renderNotMine(lt3 scope, kk0 composer, int i) {
        return notMineContent(scope, composer, i);
    }

    private static final dq4 separatorContent(ge2 scope, kk0 composer, int i) {
        // getClass() is called only for its null check. The scope is otherwise unused, so a null
        // scope throws NullPointerException here instead of passing unnoticed.
        scope.getClass();
        // The cast throws ClassCastException if the kk0 passed in is not a co1.
        co1 composerImpl = (co1) composer;
        // The second argument is false only when bit 4 is set and bit 0 is clear. For example, i =
        // 16 gives 16 & 17 = 16, so false, while i = 0 or i = 17 gives true. The low bit of i is
        // passed as the first argument.
        if (composerImpl.R(i & 1, (i & 17) != 16)) {
            dk3.c(f44.a, 0L, 0L, 0, 0.0f, composerImpl, 6);
        } else {
            // This branch runs when R returns false, and nothing else is emitted.
            composerImpl.U();
        }
        // Both branches return the same dq4.a, so a caller cannot tell which one ran.
        return dq4.a;
    }

    private static final dq4 placeholderHintContent(kk0 composer, int i) {
        co1 composerImpl = (co1) composer;
        // With no scope parameter, the test uses mask 3 instead of 17. i = 2 gives false, and i =
        // 0, 1 or 3 gives true.
        if (composerImpl.R(i & 1, (i & 3) != 2)) {
            // The hint reads "e.g.: dipyrone, brand, registration". The 6 and 262142 after
            // composerImpl are the same constants used by most text calls in these files.
            li4.b("Ex.: dipirona, marca, registro", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 notFoundContent(ge2 scope, kk0 composer, int i) {
        scope.getClass();
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, (i & 17) != 16)) {
            // The message means "Nothing found."
            li4.b("Nada encontrado.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 isMineContent(lt3 scope, kk0 composer, int i) {
        scope.getClass();
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, (i & 17) != 16)) {
            // The caption means "It's mine"; it follows the same mask-17 pattern as the separator.
            li4.b("É o meu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 notMineContent(lt3 scope, kk0 composer, int i) {
        scope.getClass();
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, (i & 17) != 16)) {
            // The caption means "It's not mine".
            li4.b("Não é o meu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    private static final dq4 reopenContent(lt3 scope, kk0 composer, int i) {
        scope.getClass();
        co1 composerImpl = (co1) composer;
        if (composerImpl.R(i & 1, (i & 17) != 16)) {
            // The caption means "Reopen".
            li4.b("Reabrir", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.U();
        }
        return dq4.a;
    }

    /**
     * Each getter returns the shared static object, so every caller receives the same instance.
     */
    public final wm1 getRenderSeparatorLambda() {
        return renderSeparatorLambda;
    }

    public final vm1 getRenderPlaceholderHintLambda() {
        return renderPlaceholderHintLambda;
    }

    public final wm1 getRenderNotFoundLambda() {
        return renderNotFoundLambda;
    }

    public final wm1 getRenderIsMineLambda() {
        return renderIsMineLambda;
    }

    public final wm1 getRenderNotMineLambda() {
        return renderNotMineLambda;
    }

    public final wm1 getRenderReopenLambda() {
        return renderReopenLambda;
    }
}
