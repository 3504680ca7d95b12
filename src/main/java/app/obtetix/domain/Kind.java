/*
 * Enumerates the kinds a catalog item can have, each carrying a stored key, a display label and an
 * icon. To read a stored key back, of scans the constants in declaration order for an exact key
 * match and returns OTHER when nothing matches, so it never returns null. The lookup lives in the
 * nested Companion, and the static of forwards to its single instance.
 */
package app.obtetix.domain;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** Kind of item in the catalog, with its stored key, label and icon. */
public enum Kind {
    /**
     * Keys are distinct, unaccented lowercase strings, while labels carry accents; of compares
     * keys only.
     */
    MEDICINE("medicamento", "Medicamento", "\uD83D\uDC8A"),
    FOOD("alimento", "Alimento", "\uD83E\uDD6B"),
    HYDRATION("hidratacao", "Hidratação", "\uD83D\uDCA7"),
    EQUIPMENT("equipamento", "Equipamento", "\uD83D\uDD26"),
    SAFETY("seguranca", "Segurança", "\uD83D\uDEE1\uFE0F"),
    HYGIENE("higiene", "Higiene pessoal", "\uD83E\uDDFC"),
    CLEANING("limpeza", "Limpeza", "\uD83E\uDDFD"),
    OTHER("outro", "Outro", "\uD83D\uDCE6");

    private static final EnumEntries<Kind> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /** Kind stored under the given key, or OTHER when none matches. */
        public Kind of(String key) {
            Iterator<Kind> iterator = Kind.getEntries().iterator();
            Kind kind = null;
            while (iterator.hasNext()) {
                Kind value = iterator.next();
                // Intrinsics.areEqual accepts null, so of(null) matches nothing and ends in OTHER;
                // of("hidratacao") gives HYDRATION, but of("Hidratação") gives OTHER because
                // labels are never compared.
                if (Intrinsics.areEqual(value.getKey(), key)) {
                    kind = value;
                    break;
                }
            }
            Kind type = kind;
            if (type == null) {
                return Kind.OTHER;
            }
            return type;
        }
    }


    /**
     * Created with a null marker through the public constructor, which ignores it and delegates to
     * the private one.
     */
    public static final Kind.Companion Companion = new Kind.Companion(null);

    private final String key;

    private final String label;

    private final String icon;

    Kind(String key, String label, String icon) {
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

    public static EnumEntries<Kind> getEntries() {
        return ENTRIES;
    }

    /** Static form of Companion.of, as Kotlin callers write it: Kind.of(key). */
    public static Kind of(String key) {
        return Companion.of(key);
    }
}
