package app.obtetix.domain

/** Throws a DomainException whose message is shown to the user (in Portuguese). */
internal fun fail(message: String): Nothing = throw DomainException(message)
