package app.obtetix.sync

/** Registro guardado localmente: conteúdo + metadados de sincronização. */
data class Stored(
    val record: Record,
    /** Sequência do servidor conhecida para o registro. */
    val serverSeq: Long,
    /** true = alteração local ainda não confirmada pelo servidor. */
    val dirty: Boolean,
)
