package app.obtetix.android.data

import kotlinx.serialization.Serializable

/** Número de pessoas de um grupo, pelo id. */
@Serializable
data class GroupPeople(val id: Long, val people: Int)
