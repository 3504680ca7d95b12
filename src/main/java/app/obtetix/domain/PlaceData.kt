package app.obtetix.domain

import kotlinx.serialization.Serializable

/**
 * Ponto de referência (por padrão do tipo "encontro").
 *
 * lat/lon guardados como texto.
 */
@Serializable
data class PlaceData(
    val name: String,
    val kind: String = "encontro",
    val lat: String,
    val lon: String,
    val address: String = "",
    val notes: String = "",
    val order: Int = 0,
    val updated_by: String = "",
)
