package app.obtetix.crypto

import java.util.UUID

/** Entrada do resto do app na cripto: subir o libsodium, ids e chaves aleatórias. */
object Crypto {

    /** Sobe o libsodium; antes de qualquer operação com chaves. */
    suspend fun init() = Sodium.init()

    /** Id novo, no formato UUID (36 caracteres com '-'). */
    fun randomId(): String = UUID.randomUUID().toString()

    /** Chave simétrica nova de 32 bytes. */
    fun randomKey(): ByteArray = Sodium.random(KEY_BYTES)

    /**
     * Id fixo para um [name] dentro da família, no formato de [randomId]: todos os aparelhos
     * chegam ao mesmo id para o mesmo registro único (perfil, nutrição...).
     */
    fun stableId(
        familyId: String,
        name: String,
    ): String = UUID.nameUUIDFromBytes(label("id", familyId, name)).toString()
}
