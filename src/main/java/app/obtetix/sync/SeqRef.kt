package app.obtetix.sync

import kotlinx.serialization.Serializable

/** Confirmação/conflito de um record por `(id, seq)`. */
@Serializable
data class SeqRef(val id: String, val seq: Long)
