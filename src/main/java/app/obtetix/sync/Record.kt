package app.obtetix.sync

import kotlinx.serialization.Serializable
import unnamed.f82

/** Registro genérico de sync. */
@Serializable
data class Record(
    val id: String,
    val type: String,
    val data: f82,
    val hlc: String,
    val deleted: Boolean = false,
    val author: String = ""
)
