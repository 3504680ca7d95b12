/*
 * Five field kinds; getEntries returns an EnumEntries built once from values() when the enum
 * loads.
 */
package app.obtetix.android.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FieldType {
    TEXT,
    URL,
    PHONE,
    CHOICE,
    PARENT;

    private static final EnumEntries<FieldType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FieldType> getEntries() {
        return $ENTRIES;
    }
}
