package app.obtetix.crypto

import kotlinx.serialization.json.Json

/** JSON dos dados que viajam selados (as entregas de chave, [Grant]). */
internal val JSON = Json { ignoreUnknownKeys = true }
