package app.obtetix.sync

import kotlinx.serialization.Serializable

/** Resposta de push: quais foram aceitos e quais conflitaram. */
@Serializable
data class PushResult(val accepted: List<SeqRef>, val conflicts: List<SeqRef>)
