package app.obtetix.domain

import kotlinx.serialization.Serializable

/** Documento: nome, titular, número, observações e uma cópia em arquivo (opcional). */
@Serializable
data class DocumentData(
    val name: String,
    val owner: String = "",
    val number: String = "",
    val notes: String = "",
    val file: FileRef? = null,
)
