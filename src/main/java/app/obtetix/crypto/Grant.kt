package app.obtetix.crypto

import kotlinx.serialization.Serializable

/**
 * Chave de uma família numa dada epoch, identificada por ([familyId], [epoch]).
 */
@Serializable
data class Grant(
    val familyId: String,
    val epoch: Int,
    val key: String,
)
