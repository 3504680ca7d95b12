package app.obtetix.android.ui;

import unnamed.va1;
import unnamed.wp2;

public enum FieldType {
    TEXT,
    URL,
    PHONE,
    CHOICE,
    PARENT;

    /**
     * Built once from values(), so its order follows declaration order. Reordering the constants
     * reorders this list.
     */
    private static final va1 $ENTRIES = wp2.p(values());

    public static va1 getEntries() {
        return $ENTRIES;
    }
}
