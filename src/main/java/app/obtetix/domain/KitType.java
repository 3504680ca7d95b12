/*
 * Lists the kinds of preparedness kit, each with a stored key, a display label and an icon. of
 * maps a stored key back to a constant. It scans the constants in declaration order for an exact
 * key match and falls back to OTHER, so it never yields null. The static of forwards to the single
 * Companion.
 */
package app.obtetix.domain;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** Preparedness kit type. */
public enum KitType {
    /**
     * Keys are plain ASCII with underscores, such as "primeiros_socorros"; labels are for display
     * and are never matched.
     */
    BAG("mochila", "Mochila de fuga (72 horas)", "\uD83C\uDF92"),
    FIRST_AID("primeiros_socorros", "Primeiros socorros", "\u26D1\uFE0F"),
    CAR("carro", "Kit do carro", "\uD83D\uDE97"),
    BLACKOUT("apagao", "Kit de apagão", "\uD83D\uDD26"),
    OTHER("outro", "Outro kit", "\uD83E\uDDF0");

    private static final EnumEntries<KitType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /** Kit type stored under the given key, or OTHER when none matches. */
        public KitType of(String key) {
            Iterator<KitType> iterator = KitType.getEntries().iterator();
            KitType kitType = null;
            while (iterator.hasNext()) {
                KitType value = iterator.next();
                // Exact, null-tolerant comparison: of("carro") returns CAR, while of("Kit do
                // carro") or of(null) falls through to OTHER.
                if (Intrinsics.areEqual(value.getKey(), key)) {
                    kitType = value;
                    break;
                }
            }
            KitType type = kitType;
            if (type == null) {
                return KitType.OTHER;
            }
            return type;
        }
    }


    /**
     * The only Companion instance; the marker argument is not used.
     */
    public static final KitType.Companion Companion = new KitType.Companion(null);

    private final String key;

    private final String label;

    private final String icon;

    KitType(String key, String label, String icon) {
        this.key = key;
        this.label = label;
        this.icon = icon;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getIcon() {
        return this.icon;
    }

    public static EnumEntries<KitType> getEntries() {
        return ENTRIES;
    }

    /** Static form of Companion.of, as Kotlin callers write it: KitType.of(key). */
    public static KitType of(String key) {
        return Companion.of(key);
    }
}
