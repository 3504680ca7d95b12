package app.obtetix.domain

/** Crédito: nome, uso e licença. */
data class Credit(val name: String, val use: String, val license: String = "")
