package app.obtetix.domain;

import java.util.Iterator;

import lombok.Getter;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tipo de lugar cadastrado pela familia, com chave, rotulo e icone.
 *
 * Os icones sao glifos-emoji.
 */
public enum PlaceKind
{
    MEETING("encontro", "Ponto de encontro", "📍"),
    SHELTER("abrigo", "Abrigo", "🏠"),
    HEALTH("saude", "Saúde (hospital, posto)", "🏥"),
    WATER("agua", "Água", "💧"),
    SUPPLY("suprimentos", "Suprimentos", "📦"),
    ESCAPE("rota", "Rota de saída / ponto de passagem", "🚗"),
    OTHER("outro", "Outro", "⭐");

    private static final EnumEntries<PlaceKind> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    /**
     * of() matches the key, not the constant name, so renaming a constant keeps lookups working
     * but changing a key does not.
     */
    private final String key;
    @Getter
    private final String label;
    @Getter
    private final String icon;

    PlaceKind(String key, String label, String icon)
    {
        this.key = key;
        this.label = label;
        this.icon = icon;
    }

    public static EnumEntries<PlaceKind> getEntries()
    {
        return ENTRIES;
    }

    /** Static form of Companion.of, as Kotlin callers write it: PlaceKind.of(key). */
    public static PlaceKind of(String key)
    {
        return Companion.of(key);
    }

    public String getKey()
    {
        return key;
    }

    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }

        private Companion()
        {
        }

        /** O tipo com a chave dada, ou {@link #OTHER} se nenhum tiver essa chave. */
        public PlaceKind of(String key)
        {
            // A null key fails here with a NullPointerException before the search.
            key.getClass();
            Iterator<PlaceKind> iterator = PlaceKind.getEntries().iterator();
            while (iterator.hasNext())
            {
                PlaceKind kind = iterator.next();
                if (Intrinsics.areEqual(kind.getKey(), key))
                    return kind;
            }
            // Unknown keys fall back to OTHER, so this never returns null, unlike Resource.of.
            return PlaceKind.OTHER;
        }
    }
}
