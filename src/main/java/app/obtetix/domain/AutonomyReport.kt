package app.obtetix.domain

/**
 * Relatório de autonomia da casa: quantos dias cada item dura para [people]
 * pessoas, comparado à meta de [goalDays] dias.
 *
 * Além das linhas, expõe o que está abaixo da meta e o que ainda falta
 * cadastrar.
 */
data class AutonomyReport(
    val goalDays: Int,
    val people: Int,
    val water: AutonomyLine,
    val food: AutonomyLine,
    val resources: List<AutonomyLine>,
    val medicines: List<AutonomyLine>,
    /** Itens com cadastro incompleto. */
    val incomplete: List<String>,
) {
    /** Água, comida, recursos e remédios, nessa ordem. */
    val all: List<AutonomyLine> get() = listOf(water, food) + resources + medicines

    /**
     * O que não chega aos [goalDays], do mais curto pro maior. Linha sem dias
     * calculados nunca entra.
     */
    val belowGoal: List<AutonomyLine> get() = all
        .filter { it.days != null && it.days < Dec.of(goalDays) }
        .sortedBy { d -> d.days!! }

    /**
     * A casa para quando o primeiro entre beber e comer zera. Sem dias
     * calculados para os dois, fica null.
     */
    val houseDays: Dec? get() {
        // If either supply has no computed days, the result is null rather than a figure based on
        // the other supply alone.
        if (water.days == null || food.days == null) return null
        // Both values are non-null here, so the shorter supply always wins. For example, water
        // lasting 3 days and food lasting 10 gives 3.
        return listOfNotNull(water.days, food.days).min()
    }
}
