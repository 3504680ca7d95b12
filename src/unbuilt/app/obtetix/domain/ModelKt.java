/*
 * Holds fixed lookup tables for the domain model: unit codes to Portuguese names, storage keys to
 * short and full labels, and a built-in list of nutrition groups. Each getter returns the same
 * stored object on every call.
 */
package app.obtetix.domain;

import java.util.List;
import java.util.Map;

import unnamed.KeyValue;
import unnamed.ListFactory;
import unnamed.MapFactory;

/** Shared lookup tables of the domain model: units, storage locations and default nutrition groups. */
public final class ModelKt {
    /**
     * Eleven unit codes mapped to display names; for example "comp" maps to "Comprimido" and "l"
     * to "Litro".
     */
    private static final Map<String, String> UNITS = MapFactory.mapOf(new KeyValue("un", "Unidade"), new KeyValue("cx", "Caixa"), new KeyValue("pct", "Pacote"), new KeyValue("lata", "Lata"), new KeyValue("garrafa", "Garrafa"), new KeyValue("comp", "Comprimido"), new KeyValue("caps", "Cápsula"), new KeyValue("ml", "Mililitro"), new KeyValue("l", "Litro"), new KeyValue("g", "Grama"), new KeyValue("kg", "Quilograma"));

    /** Short labels of the storage locations. */
    private static final Map<String, String> STORAGE_SHORT = MapFactory.mapOf(new KeyValue("ambiente", "ambiente"), new KeyValue("fresco", "fresco e seco"), new KeyValue("geladeira", "2–8 °C"), new KeyValue("freezer", "freezer"));

    /** Full labels of the storage locations. */
    private static final Map<String, String> STORAGES = MapFactory.mapOf(new KeyValue("ambiente", "Temperatura ambiente"), new KeyValue("fresco", "Local fresco e seco"), new KeyValue("geladeira", "Geladeira (2–8 °C)"), new KeyValue("freezer", "Freezer (≤ -18 °C)"));

    /** Built-in nutrition groups used by default. */
    private static final List<NutritionGroup> DEFAULT_GROUPS = ListFactory.listOf(new NutritionGroup(
            "crianca-1-3", "Criança de 1 a 3 anos", 1000, 1200, "1.00", "1.30", 0, 64, null), new NutritionGroup("crianca-4-8", "Criança de 4 a 8 anos", 1200, 1500, "1.30", "1.60", 0, 64, null), new NutritionGroup("crianca-9-13", "Criança de 9 a 13 anos", 1500, 1900, "1.60", "2.00", 0, 64, null), new NutritionGroup("adolescente-f", "Adolescente de 14 a 18 anos (feminino)", 1800, 2000, "1.60", "2.00", 0, 64, null), new NutritionGroup("adolescente-m", "Adolescente de 14 a 18 anos (masculino)", 2200, 2600, "2.00", "2.50", 0, 64, null), new NutritionGroup("adulta", "Adulta de 19 a 59 anos", 1800, 2000, "1.60", "2.00", 0, 64, null), new NutritionGroup("adulto", "Adulto de 19 a 59 anos", 2200, 2500, "2.00", "2.50", 0, 64, null), new NutritionGroup("idosa", "Idosa (60 anos ou mais)", 1600, 1800, "1.60", "2.00", 0, 64, null), new NutritionGroup("idoso", "Idoso (60 anos ou mais)", 2000, 2200, "2.00", "2.50", 0, 64, null));

    /**
     * Nine groups with distinct ids. In every entry the two integers ascend (1000 then 1200 for
     * the youngest group), and so do the two decimal strings ("1.00" then "1.30"). The last three
     * arguments are the same for all nine.
     */
    public static final List<NutritionGroup> getDEFAULT_GROUPS() {
        return DEFAULT_GROUPS;
    }

    /**
     * Same four keys as STORAGE_SHORT, so a key valid in one is valid in the other; for
     * "geladeira" this map gives the full label, while STORAGE_SHORT gives "2–8 °C".
     */
    public static final Map<String, String> getSTORAGES() {
        return STORAGES;
    }

    public static final Map<String, String> getSTORAGE_SHORT() {
        return STORAGE_SHORT;
    }

    public static final Map<String, String> getUNITS() {
        return UNITS;
    }
}
