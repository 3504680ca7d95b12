/*
 * Four account actions, with their entry list built once when the class loads.
 */
package app.obtetix.android.ui;

import unnamed.EnumEntries;
import unnamed.Helpers;

enum Action {
    EMAIL,
    PASSWORD,
    WORDS,
    SIGN_OUT;

    private static final EnumEntries $ENTRIES;
    static {
        // values() returns a fresh array on each call, so the entries are wrapped once here and
        // the same object is returned afterward.
        $ENTRIES = Helpers.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
