package app.obtetix.sync

import app.obtetix.crypto.CryptoException
import app.obtetix.crypto.FamilyKey
import app.obtetix.crypto.Padding

/**
 * Converte um [Record] em bytes selados e de volta: JSON, [Padding] e selagem com a
 * chave da familia, amarrada ao id do registro.
 */
object RecordCodec {

    fun seal(record: Record, key: FamilyKey): ByteArray {
        // Uses the shared record JSON, the same instance open() parses with.
        val bytes = recordJson.encodeToString(Record.serializer(), record).encodeToByteArray()
        // Padding comes before sealing, and open undoes the steps in reverse: unseal, then unpad.
        return key.seal(record.id, Padding.pad(bytes))
    }

    @Throws(CryptoException::class)
    fun open(id: String, bytes: ByteArray, key: FamilyKey): Record {
        val rec = try {
            val json = Padding.unpad(key.open(id, bytes)).decodeToString()
            recordJson.decodeFromString(Record.serializer(), json)
        } catch (e: IllegalArgumentException) {
            // Any IllegalArgumentException from unpadding, decoding or parsing becomes a
            // CryptoException; other exceptions pass through unchanged.
            throw CryptoException("registro com formato inválido")
        }
        // o id de dentro do registro precisa bater com o id sob o qual ele foi aberto
        if (rec.id == id) return rec
        else throw CryptoException("registro não confere com o id")
    }
}
