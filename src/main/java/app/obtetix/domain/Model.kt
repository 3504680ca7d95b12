/** Shared lookup tables of the domain model: units, storage locations and default nutrition groups. */
@file:JvmName("ModelKt")

package app.obtetix.domain

/**
 * Keys are the stored unit codes and values are the labels. Lookups must use the exact code,
 * for example "l" for Litro and "kg" for Quilograma.
 */
val UNITS: Map<String, String> = mapOf(
    "un" to "Unidade", "cx" to "Caixa", "pct" to "Pacote", "lata" to "Lata", "garrafa" to "Garrafa",
    "comp" to "Comprimido", "caps" to "Cápsula", "ml" to "Mililitro", "l" to "Litro", "g" to "Grama",
    "kg" to "Quilograma",
)

/**
 * Short labels of the storage locations. STORAGES and STORAGE_SHORT use the same four keys. A new
 * storage location must be added to both maps, or one of the lookups will miss it.
 */
val STORAGE_SHORT: Map<String, String> = mapOf(
    "ambiente" to "ambiente", "fresco" to "fresco e seco", "geladeira" to "2–8 °C", "freezer" to "freezer",
)

/** Full labels of the storage locations. */
val STORAGES: Map<String, String> = mapOf(
    "ambiente" to "Temperatura ambiente", "fresco" to "Local fresco e seco",
    "geladeira" to "Geladeira (2–8 °C)", "freezer" to "Freezer (≤ -18 °C)",
)

/**
 * Built-in nutrition groups used by default. Group ids are matched exactly, and several differ by
 * one letter ("adulta" and "adulto", "idosa" and "idoso"). In every entry, each numeric pair has
 * its second value at or above the first, for example 1000 and 1200, or "1.00" and "1.30".
 */
val DEFAULT_GROUPS: List<NutritionGroup> = listOf(
    NutritionGroup("crianca-1-3", "Criança de 1 a 3 anos", 1000, 1200, "1.00", "1.30"),
    NutritionGroup("crianca-4-8", "Criança de 4 a 8 anos", 1200, 1500, "1.30", "1.60"),
    NutritionGroup("crianca-9-13", "Criança de 9 a 13 anos", 1500, 1900, "1.60", "2.00"),
    NutritionGroup("adolescente-f", "Adolescente de 14 a 18 anos (feminino)", 1800, 2000, "1.60", "2.00"),
    NutritionGroup("adolescente-m", "Adolescente de 14 a 18 anos (masculino)", 2200, 2600, "2.00", "2.50"),
    NutritionGroup("adulta", "Adulta de 19 a 59 anos", 1800, 2000, "1.60", "2.00"),
    NutritionGroup("adulto", "Adulto de 19 a 59 anos", 2200, 2500, "2.00", "2.50"),
    NutritionGroup("idosa", "Idosa (60 anos ou mais)", 1600, 1800, "1.60", "2.00"),
    NutritionGroup("idoso", "Idoso (60 anos ou mais)", 2000, 2200, "2.00", "2.50"),
)
