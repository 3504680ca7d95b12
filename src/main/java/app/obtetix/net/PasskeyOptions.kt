package app.obtetix.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** challengeId + opções da passkey em JSON. */
@Serializable
data class PasskeyOptions(val challengeId: String, val options: JsonObject)
