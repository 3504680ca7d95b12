package app.obtetix.crypto

import java.util.Base64

/**
 * Convite para uma família. O segredo só viaja no [code] (o fragmento do link, depois do '#', que
 * o navegador não manda ao servidor). O servidor guarda o [inviteId] e o payload: a chave da
 * família selada com uma subchave do segredo, amarrada ao id do convite.
 */
class Invite private constructor(
    val inviteId: String,
    private val secret: ByteArray,
) {

    /** "<inviteId>.<segredo em Base64 URL>". */
    val code: String
        get() = inviteId + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(secret)

    /** A chave da família, selada para quem tiver o código. */
    fun payloadFor(key: FamilyKey): ByteArray {
        val grant = Grant(key.familyId, key.epoch, toB64(key.key))
        val payload = JSON.encodeToString(Grant.serializer(), grant).encodeToByteArray()
        return Envelope.seal(wrapKey(), payload, ad())
    }

    /** Abre o payload de [payloadFor]; de outro convite ou adulterado: CryptoException. */
    @Throws(CryptoException::class)
    fun open(payload: ByteArray): FamilyKey {
        val grant =
            try {
                JSON.decodeFromString(Grant.serializer(), Envelope.open(wrapKey(), payload, ad()).decodeToString())
            } catch (e: IllegalArgumentException) {
                throw CryptoException("convite inválido")
            }
        if (fromB64(grant.key).size != KEY_BYTES) throw CryptoException("chave inválida")
        return FamilyKey.fromGrant(grant)
    }

    private fun wrapKey() = subkey(secret, "invite", "wrap")

    private fun ad() = label("invite", inviteId)

    companion object {
        fun create(inviteId: String) = Invite(inviteId, Sodium.random(KEY_BYTES))

        /** Aceita o link "<base>/convite#<código>" ou só o código. */
        @Throws(CryptoException::class)
        fun parse(linkOrCode: String): Invite {
            val code = linkOrCode.trim().substringAfterLast('#')
            val id = code.substringBeforeLast('.', "")
            val secret = runCatching { Base64.getUrlDecoder().decode(code.substringAfterLast('.')) }.getOrNull()
            if (id.isEmpty() || secret == null || secret.size != KEY_BYTES) {
                throw CryptoException("convite inválido")
            }
            return Invite(id, secret)
        }
    }
}
