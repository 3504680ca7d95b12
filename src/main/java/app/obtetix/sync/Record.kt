package app.obtetix.sync

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/** Registro genérico de sync. */
@Serializable
data class Record(
    val id: String,
    val type: String,
    val data: JsonObject,
    val hlc: String,
    val deleted: Boolean = false,
    val author: String = ""
)

/**
 * O JSON usado para serializar os registros do sync. One instance serves both seal and open in
 * RecordCodec, so a record is always read back with the settings it was written with.
 */
val recordJson = Json {
    ignoreUnknownKeys = true
    encodeDefaults = false
}
