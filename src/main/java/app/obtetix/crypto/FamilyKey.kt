package app.obtetix.crypto

/**
 * Chave simétrica de UMA época de uma família.
 *
 * Família e época entram no AD: um registro selado na época 2 não abre como se fosse da época 3
 * nem em outra família. Entregas viram [Grant]s em envelope de selo anônimo para a chave pública
 * do destinatário.
 */
class FamilyKey(
    val familyId: String,
    val epoch: Int,
    internal val key: ByteArray,
) {

    /**
     * Binding the record id as well means a ciphertext can't be moved to another record of the
     * same family and epoch.
     */
    private fun ad(recordId: String) = label("record", familyId, epoch.toString(), recordId)

    fun seal(
        recordId: String,
        plaintext: ByteArray,
    ): ByteArray = Envelope.seal(key, plaintext, ad(recordId))

    fun open(
        recordId: String,
        ciphertext: ByteArray,
    ): ByteArray = Envelope.open(key, ciphertext, ad(recordId))

    /** Envelope de selo anônimo para o destinatário abrir a chave com [openGrant]. */
    fun grantTo(recipientPublicKey: ByteArray): ByteArray {
        // The raw key travels Base64-encoded inside the payload. Only the recipient's secret key
        // opens the anonymous seal.
        val grant = Grant(familyId, epoch, toB64(key))
        val payload = JSON.encodeToString(Grant.serializer(), grant).encodeToByteArray()
        return Sodium.seal(payload, recipientPublicKey)
    }

    /** Próxima época com chave nova. */
    fun next() = generate(familyId, epoch + 1)

    /**
     * Envelope da chave anterior sob esta. Só a época imediatamente anterior.
     */
    fun previousLink(previous: FamilyKey): ByteArray {
        // A bad argument throws IllegalArgumentException, not CryptoException.
        require(previous.familyId == familyId && previous.epoch == epoch - 1) {
            "só a época imediatamente anterior"
        }
        // Each link opens only the epoch just before it, so the newest key walks back one epoch at
        // a time.
        return Envelope.seal(key, previous.key, linkAd())
    }

    /** Abre a chave da época anterior a partir do link de [previousLink]. */
    fun openPrevious(link: ByteArray): FamilyKey {
        val previousKey = Envelope.open(key, link, linkAd())
        // 32 bytes is the size generate uses.
        if (previousKey.size != KEY_BYTES) throw CryptoException("chave inválida")
        return FamilyKey(familyId, epoch - 1, previousKey)
    }

    fun wipe() = wipe(key)

    private fun linkAd() = label("epoch-link", familyId, epoch.toString())

    companion object {
        fun generate(
            familyId: String,
            epoch: Int = 1,
        ) = FamilyKey(familyId, epoch, Sodium.random(KEY_BYTES))

        internal fun fromGrant(grant: Grant): FamilyKey =
            FamilyKey(grant.familyId, grant.epoch, fromB64(grant.key))

        /** Abre uma entrega recebida, confirmando que é da família e época esperadas. */
        fun openGrant(
            grantEnvelope: ByteArray,
            recipient: UserKeyPair,
            expectedFamilyId: String,
            expectedEpoch: Int,
        ): FamilyKey {
            val grant =
                try {
                    val payload = Sodium.sealOpen(grantEnvelope, recipient.publicKey, recipient.secretKey)
                    JSON.decodeFromString(Grant.serializer(), payload.decodeToString())
                } catch (e: IllegalArgumentException) {
                    throw CryptoException("entrega de chave inválida")
                }
            // Family and epoch are read from inside the sealed payload, so a valid grant for
            // another family or epoch is refused.
            if (grant.familyId != expectedFamilyId || grant.epoch != expectedEpoch) {
                throw CryptoException("a chave recebida é de outra família ou época")
            }
            val key = fromB64(grant.key)
            if (key.size != KEY_BYTES) throw CryptoException("chave inválida")
            return FamilyKey(grant.familyId, grant.epoch, key)
        }
    }
}
