/*
 * Immutable value holding an optional auto-correct flag, a keyboard type and an IME action, where
 * 0 and -1 mark the type and action as unset. It converts these values to ImeOptions by filling
 * unset fields with defaults. Equality and hashing use the three stored fields.
 */
package unnamed;

public final class KeyboardOptions {

    /**
     * A mask of 127 sets bits 2, 4 and 8, so DEFAULT has autoCorrectEnabled null, keyboardType 0
     * and imeAction -1, which means everything is unset; its two int arguments are ignored.
     */
    public static final KeyboardOptions DEFAULT = new KeyboardOptions(0, 0, 127);
    public final Boolean autoCorrectEnabled;
    public final int keyboardType;
    public final int imeAction;

    /**
     * Bits of {@code mask} select defaults: 2 leaves autoCorrectEnabled unset,
     * 4 uses keyboard type 0 and 8 uses IME action -1.
     */
    public KeyboardOptions(int keyboardType, int imeAction, int mask) {
        final Boolean disabled = Boolean.FALSE;
        // This constructor only ever produces null or FALSE for autoCorrectEnabled, never TRUE.
        this.autoCorrectEnabled = (mask & 2) != 0 ? null : disabled;
        this.keyboardType = (mask & 4) != 0 ? 0 : keyboardType;
        this.imeAction = (mask & 8) != 0 ? -1 : imeAction;
    }

    /**
     * Unset values become defaults: a null auto-correct flag becomes true, keyboard type 0 becomes
     * 1 and IME action -1 becomes 1. For example, DEFAULT.toImeOptions(true) yields
     * ImeOptions(true, 0, true, 1, 1, PlatformOptions.DEFAULT).
     */
    public final ImeOptions toImeOptions(boolean singleLine) {
        final Object defaultOptions = ImeOptions.DEFAULT;
        boolean autoCorrect;
        int keyboardTypeValue;
        int imeActionValue;
        final Boolean autoCorrectEnabled = this.autoCorrectEnabled;
        if (autoCorrectEnabled != null) {
            autoCorrect = autoCorrectEnabled;
        }
        else {
            autoCorrect = true;
        }
        // Keyboard type 0 is treated as unset and maps to 1 below; any other value passes through
        // unchanged.
        KeyboardType type = new KeyboardType(this.keyboardType);
        if (this.keyboardType == 0) {
            type = null;
        }
        if (type != null) {
            keyboardTypeValue = type.value;
        }
        else {
            keyboardTypeValue = 1;
        }
        ImeAction action = new ImeAction(this.imeAction);
        // IME action -1 is treated as unset and maps to 1; any other value, including 0, passes
        // through unchanged.
        if (this.imeAction == -1) {
            action = null;
        }
        if (action != null) {
            imeActionValue = action.value;
        }
        else {
            imeActionValue = 1;
        }
        return new ImeOptions(singleLine, 0, autoCorrect, keyboardTypeValue, imeActionValue, PlatformOptions.DEFAULT);
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b;
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyboardOptions)) {
            return false;
        }
        final KeyboardOptions keyboardOptions = (KeyboardOptions)o;
        // The nullable flag is compared through ObjectsUtils.areEqual, so two instances with an
        // unset flag are equal when their type and action match.
        if (ObjectsUtils.areEqual(this.autoCorrectEnabled, keyboardOptions.autoCorrectEnabled) && this.keyboardType == keyboardOptions.keyboardType && this.imeAction == keyboardOptions.imeAction) {
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        final Boolean autoCorrectEnabled = this.autoCorrectEnabled;
        int n2;
        // An unset auto-correct flag contributes 0 to the hash, consistent with equals treating
        // two nulls as equal.
        if (autoCorrectEnabled != null) {
            n2 = autoCorrectEnabled.hashCode();
        }
        else {
            n2 = 0;
        }
        final int result = IntHashUtils.hashStep(this.keyboardType, (-31 + n2) * 31, 31);
        return IntHashUtils.hashStep(this.imeAction, result, 29791);
    }

    @Override
    public final String toString() {
        // Capitalization and the trailing fields are printed as fixed text because this class
        // stores no values for them.
        final String keyboardTypeText = KeyboardType.toString(keyboardType);
        final String imeActionText = ImeAction.toString(imeAction);
        final StringBuilder sb = new StringBuilder("KeyboardOptions(capitalization=Unspecified, autoCorrectEnabled=");
        sb.append(autoCorrectEnabled);
        sb.append(", keyboardType=");
        sb.append(keyboardTypeText);
        sb.append(", imeAction=");
        return StringBuilderUtils.appendAndBuild(sb, imeActionText, ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)");
    }
}
