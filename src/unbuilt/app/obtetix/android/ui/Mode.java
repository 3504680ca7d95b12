/*
 * Four constants; getEntries returns one va1 built from values() at class load.
 */
package app.obtetix.android.ui;

import unnamed.va1;
import unnamed.wp2;

enum Mode {
    WELCOME,
    LOGIN,
    SIGNUP,
    RECOVER;

    private static final va1 $ENTRIES = wp2.p(values());

    public static va1 getEntries() {
        return $ENTRIES;
    }
}
