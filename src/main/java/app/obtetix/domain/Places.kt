package app.obtetix.domain

/**
 * Lugares: registros `lugar` com nome, coordenadas, endereço e notas.
 */
class Places(private val inv: Inventory) {

    /**
     * Sorted by order first, then by the folded name as a tie-breaker.
     */
    suspend fun list(): List<PlaceView> =
        inv.records("lugar", PlaceData.serializer())
            .map { (id, rec) -> PlaceView(id, rec.first) }
            .sortedWith(compareBy({ it.data.order }, { fold(it.data.name) }))

    /**
     * Loads and sorts every place on each lookup; returns null when no place has this id.
     */
    suspend fun get(id: String): PlaceView? = list().find { it.id == id }

    /** Cria ([id] nulo) ou atualiza um lugar. Valida o nome. */
    suspend fun save(id: String?, data: PlaceData): PlaceView {
        if (data.name.isBlank()) throw IllegalArgumentException("Informe o nome do lugar.")
        val (lat, lon) = Coordinates.parse(data.lat, data.lon)
        // Text is trimmed, then cut to 80, 200 and 1000 characters, so a 90-character name keeps
        // its first 80.
        val clean = data.copy(
            name = data.name.trim().take(80),
            lat = Coordinates.fmt(lat), // normaliza o formato da coordenada
            lon = Coordinates.fmt(lon),
            address = data.address.trim().take(200),
            notes = data.notes.trim().take(1000),
            updated_by = inv.userName(),
        )
        val rec = inv.saveRecord("lugar", PlaceData.serializer(), clean, id)
        // Returns the cleaned data rather than the caller's input.
        return PlaceView(rec.id, clean)
    }

    /** Expurga o registro do lugar. */
    suspend fun delete(id: String) = inv.removeRecord(id)
}
