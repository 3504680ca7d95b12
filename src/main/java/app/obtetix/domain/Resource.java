/*
 * Lists the five household resources the app tracks, each with a lookup key, a display label, an
 * emoji icon, a unit of measure and two free-text hints: what a common package counts as in that
 * unit, and a typical daily use. Callers get a resource back from its stored key through of, which
 * scans the entries in declaration order and returns null for an unknown key, so every caller has
 * to handle a missing resource.
 */
package app.obtetix.domain;

import java.util.Iterator;

import lombok.Getter;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recurso acompanhado pela familia, com unidade de medida, uma dica de quanto vale cada unidade
 * e uma dica de consumo diario.
 */
public enum Resource
{
    /**
     * The hints are display text only and are never parsed, so a 13 kg cylinder shows as "= 13"
     * only because the unit here is kg.
     */
    GAS("gas", "Gás de cozinha", "🔥", "kg",
            "botijão P13 = 13", "família de 4 gasta ~0,4 kg/dia"),
    FUEL("combustivel", "Combustível (gerador, fogareiro, carro)", "⛽", "L",
            "galão de 20 L = 20", "gerador pequeno: ~0,7 L/hora"),
    ENERGY("energia", "Energia guardada (powerbank, bateria)", "🔋", "Wh",
            "powerbank 20.000 mAh ≈ 74", "2 celulares por dia ≈ 30 Wh"),
    BATTERIES("pilhas", "Pilhas", "🪫", "pilhas",
            "pacote com 4 = 4", "rádio e lanterna: ~1 pilha/dia"),
    LIGHT("iluminacao", "Velas e iluminação", "🕯️", "horas",
            "vela comum ≈ 6", "4 horas por noite");

    /**
     * Static fields initialise after the enum constants, so values() already holds all five
     * entries when this list is built.
     */
    private static final EnumEntries<Resource> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    private final String key;
    @Getter
    private final String label;
    @Getter
    private final String icon;
    @Getter
    private final String unit;
    @Getter
    private final String perUnitHint;
    @Getter
    private final String dailyHint;

    Resource(String key, String label, String icon, String unit, String perUnitHint, String dailyHint)
    {
        this.key = key;
        this.label = label;
        this.icon = icon;
        this.unit = unit;
        this.perUnitHint = perUnitHint;
        this.dailyHint = dailyHint;
    }

    public static EnumEntries<Resource> getEntries()
    {
        return ENTRIES;
    }

    /** Static form of Companion.of, as Kotlin callers write it: Resource.of(key). */
    public static Resource of(String key)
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

        /** O recurso com a chave dada, ou {@code null} se nenhum tiver essa chave. */
        public Resource of(String key)
        {
            // This is a linear scan over five entries that compares keys with Intrinsics.areEqual,
            // so a null key matches no entry and ends in null instead of throwing.
            Iterator<Resource> iterator = Resource.getEntries().iterator();
            while (iterator.hasNext())
            {
                Resource resource = iterator.next();
                if (Intrinsics.areEqual(resource.getKey(), key))
                    return resource;
            }
            // An unknown key, for example one saved as "pilha" instead of "pilhas", gives null
            // here, not a default resource.
            return null;
        }
    }
}
