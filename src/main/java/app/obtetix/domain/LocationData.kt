package app.obtetix.domain

import kotlinx.serialization.Serializable

/** Espaço físico, opcionalmente dentro de outro. */
@Serializable
data class LocationData(
    val name: String,
    val parent: String? = null,
    val storage: String = "ambiente",
    val notes: String = "",
)
