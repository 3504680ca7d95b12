package app.obtetix.domain;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Por que um item muda de quantidade - o motivo de cada movimento, com um rotulo legivel para
 * cada um.
 */
public final class MovementType
{
    private MovementType()
    {
    }

    /** Entrada no estoque. */
    public static final String IN = "entrada";

    /** Uso ou consumo normal. */
    public static final String CONSUME = "consumo"; // normal use/consumption
    /** Descarte deliberado. */
    public static final String DISCARD = "descarte";
    /** Ajuste de inventario: correcao de uma contagem. */
    public static final String ADJUST = "ajuste";

    /** Transferencia de um item para outro local. */
    public static final String TRANSFER = "transferencia";

    /** Rotulo legivel por tipo de movimento, para a UI. */
    public Map<String, String> getLabels()
    {
        return labels;
    }

    /**
     * Every constant above needs an entry here; a type without one gets null from a lookup, so the
     * UI has no label for it.
     */
    public static final Map<String, String> labels = MapsKt.mapOf(
            new Pair(IN, "Entrada"),
            new Pair(CONSUME, "Consumo / uso"),
            new Pair(DISCARD, "Descarte"),
            new Pair(ADJUST, "Ajuste de inventário"),
            new Pair(TRANSFER, "Transferência de local")
    );

    /**
     * getLabels reads the static map, which is initialised before this instance because it is
     * declared earlier.
     */
    public static final MovementType INSTANCE = new MovementType();
}
