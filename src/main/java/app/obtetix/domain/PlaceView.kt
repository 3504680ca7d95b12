package app.obtetix.domain

/** Ponto de referência com seu id; lat/lon convertidos para Double. */
data class PlaceView(
    val id: String,
    val data: PlaceData,
) {
    val lat: Double get() = data.lat.toDouble()
    val lon: Double get() = data.lon.toDouble()
}
