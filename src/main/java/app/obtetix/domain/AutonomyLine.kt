package app.obtetix.domain

/** Linha do relatório de autonomia. */
data class AutonomyLine(
    val key: String,
    val icon: String,
    val label: String,
    val stock: Dec,
    val unit: String,
    val perDay: Dec?,
    val days: Dec?,
    val missing: Dec?,
    val note: String = "",
    /** Nomes dos produtos que compõem este estoque. */
    val products: List<String> = emptyList(),
)
