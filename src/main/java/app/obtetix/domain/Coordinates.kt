package app.obtetix.domain

import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Distância geodésica (fórmula de Haversine) e a leitura de coordenadas digitadas
 * de várias formas (decimal, graus/min/seg, par único, link de mapa).
 */
object Coordinates {
    /** Distância aproximada em metros entre [lat]/[lon] e [fromLat]/[fromLon]. */
    fun distance(lat: Double, lon: Double, fromLat: Double, fromLon: Double): Double {
        val earthRadius = 6_371_000.0
        val dLat = rad(fromLat - lat)
        val dLon = rad(fromLon - lon)
        val haversine = (sin(dLat / 2) * sin(dLat / 2) +
            cos(rad(lat)) * cos(rad(fromLat)) * sin(dLon / 2) * sin(dLon / 2))
        return 2 * earthRadius * asin(sqrt(haversine))
    }

    private fun rad(degrees: Double) = degrees * PI / 180.0

    fun distanceText(meters: Double): String = when {
        // Rounds to the nearest 10 m, so 437 m shows as "440 m".
        meters < 1_000 -> "${(meters / 10.0).roundToLong() * 10} m"
        meters < 100_000 -> {
            // For example, 12345 m gives 123 tenths, shown as "12,3 km".
            val tenths = (meters / 100.0).roundToLong()
            "${tenths / 10},${tenths % 10} km"
        }
        else -> "${(meters / 1_000.0).roundToLong()} km"
    }

    /** Mostra o número com 6 casas decimais. */
    fun fmt(value: Double): String {
        // The sign is kept apart from the digits, so -15.7938889 gives -15793889 and then
        // "-15.793889".
        val scaled = (value * 1e6).roundToLong()
        val sign = if (scaled < 0) "-" else ""
        val magnitude = kotlin.math.abs(scaled)
        return sign + magnitude / 1_000_000 + "." + (magnitude % 1_000_000).toString().padStart(6, '0')
    }

    /**
     * Lê a coordenada a partir dos campos digitados. Devolve o par (lat, lon) ou lança
     * [DomainException] com o motivo. O segundo campo pode vir vazio se o usuário colar o par inteiro.
     */
    fun parse(latText: String, lonText: String = ""): Pair<Double, Double> {
        // Aceita o par inteiro colado num campo só, inclusive link de mapa ou geo:.
        val combined = "$latText $lonText".trim()
        val parsed: Pair<Double, Double> = fromUrl(combined)
            ?: fromDms(combined)
            ?: (if (lonText.isBlank()) splitPair(latText) else decimal(latText) to decimal(lonText))

        val (lat, lon) = parsed
        if (lat.isNaN() || lon.isNaN() || kotlin.math.abs(lat) > 90 || kotlin.math.abs(lon) > 180) {
            throw DomainException("Coordenadas inválidas: a latitude vai de -90 a 90 e a longitude de -180 a 180.")
        }
        if (lat == 0.0 && lon == 0.0) {
            throw DomainException("Coordenadas 0, 0 (no meio do oceano): confira os números.")
        }
        return lat to lon
    }

    private fun decimal(text: String): Double {
        val cleaned = text.trim().replace(" ", "")
        if (cleaned.isEmpty()) throw DomainException("Informe a latitude e a longitude.")
        // Aceita vírgula ou ponto como separador decimal.
        return cleaned.replace(',', '.').toDoubleOrNull()
            ?: throw DomainException("Coordenada inválida: \"$text\".")
    }

    /** Tenta ler "latitude" e "longitude" separadas num campo só ("-15.79, -47.88", "15.79;47.88" ou "-15.79 -47.88"). */
    private fun splitPair(value: String): Pair<Double, Double> {
        val text = value.trim()
        val parts = when {
            ';' in text -> text.split(';')
            // A comma splits the pair only when there is exactly one comma and a dot is present,
            // so "-15,79 -47,88" splits on whitespace instead.
            text.count { it == ',' } == 1 && '.' in text -> text.split(',')
            else -> text.split(Regex("\\s+"))
        }
        val tokens = parts.map { it.trim() }.filter { it.isNotEmpty() }
        if (tokens.size == 2) return decimal(tokens[0]) to decimal(tokens[1])
        throw DomainException("Informe a latitude e a longitude (ex.: -15.793889, -47.882778).")
    }

    // Regex fixas (graus°minutos'segundos" + hemisfério) e vários formatos comuns de link de mapa.
    private val DMS = Regex("""(\d+(?:[.,]\d+)?)\s*°\s*(?:(\d+(?:[.,]\d+)?)\s*['′]\s*)?(?:(\d+(?:[.,]\d+)?)\s*(?:"|″|'')\s*)?([NSLOWE])""", RegexOption.IGNORE_CASE)
    private val URL_AT = Regex("""@(-?\d+(?:\.\d+)?),(-?\d+(?:\.\d+)?)""")
    private val URL_Q = Regex("""[?&](?:q|query|ll|destination)=(-?\d+(?:\.\d+)?)(?:,|%2C)(-?\d+(?:\.\d+)?)""")
    private val URL_GEO = Regex("""geo:(-?\d+(?:\.\d+)?),(-?\d+(?:\.\d+)?)""")

    /** Tenta ler latitude/longitude de um link de mapa ou geo:, sem rede. */
    private fun fromUrl(text: String): Pair<Double, Double>? {
        // Text that is not a link returns null without an error, so the DMS and decimal readers
        // still get a turn.
        if (!text.startsWith("http") && !text.startsWith("geo:")) return null
        // Prioridade: centro da câmera (@) > parâmetro q/query/ll/destination > geo: genérico.
        val match = URL_AT.find(text) ?: URL_Q.find(text) ?: URL_GEO.find(text)
        if (match != null) {
            val (lat, lon) = match.destructured
            return lat.toDouble() to lon.toDouble()
        }
        throw DomainException("Não achei as coordenadas no link. No Google Maps, toque e segure no lugar e copie os números.")
    }

    /** Tenta ler coordenada(s) em graus/minutos/segundos (ex.: 15°48'32"S 47°52'58"W). */
    private fun fromDms(text: String): Pair<Double, Double>? {
        val values = DMS.findAll(text).toList()
        // Needs exactly two DMS matches. Any other count returns null so the text falls through to
        // decimal parsing.
        if (values.size != 2) return null
        fun part(m: MatchResult): Pair<Double, Char> {
            val (deg, min, sec, hemi) = m.destructured
            val hemisphere = hemi.uppercase()[0]
            // Empty minute or second groups count as zero. For example, 15°48'32" gives 15 + 48/60
            // + 32/3600 ≈ 15.808889.
            val value = deg.dmsAt("0") + min.dmsAt("0") / 60.0 + sec.dmsAt("0") / 3_600.0
            // Sul e Oeste (O ou W) são negativos.
            return (if (hemisphere == 'O' || hemisphere == 'S' || hemisphere == 'W') -value else value) to hemisphere
        }
        // Exactly one of the two values decides the axis: a first value marked N or S is the
        // latitude, and any other letter (L, O, E, W) makes the first value the longitude.
        val (first, second) = part(values[0]) to part(values[1])
        val (firstValue, firstHemisphere) = first
        val (secondValue, _) = second
        // Se o primeiro valor for Norte/Sul ele é a latitude; senão, é a longitude.
        val lat = if (firstHemisphere == 'N' || firstHemisphere == 'S') firstValue else secondValue
        val lon = if (firstHemisphere == 'N' || firstHemisphere == 'S') secondValue else firstValue
        return lat to lon
    }

    private fun String.dmsAt(fallback: String) = replace(',', '.').ifEmpty { fallback }.toDouble()
}
