package app.obtetix.crypto

object Accounts {

    /**
     * The AD names the unlock path and the user, so a password envelope won't open as a recovery
     * envelope or under another user id.
     */
    private fun adPassword(userId: String) = label("user-secret", "password", userId)

    private fun adRecovery(userId: String) = label("user-secret", "recovery", userId)

    /**
     * Cria uma conta: derivação da senha, par de chaves do usuário, envelopes por senha e por
     * recuperação. A KEK da senha é apagada da memória ao terminar; a chave secreta do usuário não é.
     */
    fun create(
        userId: String,
        password: String,
        kdf: KdfParams = KdfParams.generate(),
    ): NewAccount {
        val passwordKeys = PasswordKeys.derive(password, kdf)
        val userPair = UserKeyPair.generate()
        val recovery = RecoveryKey.generate()

        // The same secret key is sealed twice, once per unlock path, so either path alone recovers
        // it.
        val accountKeys =
            AccountKeys(
                userId = userId,
                kdf = kdf,
                publicKey = toB64(userPair.publicKey),
                secretByPassword =
                    toB64(
                        Envelope.seal(passwordKeys.kek, userPair.secretKey, adPassword(userId)),
                    ),
                secretByRecovery =
                    toB64(
                        Envelope.seal(recovery.wrapKey, userPair.secretKey, adRecovery(userId)),
                    ),
            )

        val result =
            NewAccount(
                keys = accountKeys,
                authKey = passwordKeys.authKey,
                recoveryAuth = recovery.authToken,
                recovery = recovery,
                keyPair = userPair,
            )
        // Safe to wipe here because the result holds authKey, not the KEK.
        wipe(passwordKeys.kek) // a KEK não é guardada
        return result
    }

    /**
     * Recria o envelope pela senha com parâmetros de KDF novos. Devolve as chaves atualizadas e a
     * chave de autenticação da nova senha.
     */
    fun changePassword(
        account: AccountKeys,
        secret: UserKeyPair,
        newPassword: String,
    ): Pair<AccountKeys, ByteArray> {
        // Fresh KDF parameters on every change. The recovery envelope is left as is, so the
        // recovery key keeps working.
        val newKdf = KdfParams.generate()
        val keys = PasswordKeys.derive(newPassword, newKdf)
        val updated =
            account.copy(
                kdf = newKdf,
                secretByPassword =
                    toB64(
                        Envelope.seal(keys.kek, secret.secretKey, adPassword(account.userId)),
                    ),
            )
        wipe(keys.kek)
        return Pair(updated, keys.authKey)
    }

    /** Regenera a chave de recuperação. Exige a chave secreta já aberta. */
    fun newRecovery(
        account: AccountKeys,
        secret: UserKeyPair,
    ): Triple<AccountKeys, RecoveryKey, ByteArray> {
        // Only the recovery envelope is replaced, so the old recovery key stops opening this
        // account while the password path is unchanged.
        val newRecovery = RecoveryKey.generate()
        val updated =
            account.copy(
                secretByRecovery =
                    toB64(
                        Envelope.seal(newRecovery.wrapKey, secret.secretKey, adRecovery(account.userId)),
                    ),
            )
        return Triple(updated, newRecovery, newRecovery.authToken)
    }

    /** Abre a chave secreta do usuário com a senha: deriva a KEK e abre o envelope. */
    fun unlock(
        account: AccountKeys,
        password: String,
    ): UserKeyPair {
        val keys = PasswordKeys.derive(password, account.kdf)
        return try {
            val secret =
                Envelope.open(
                    keys.kek,
                    fromB64(account.secretByPassword),
                    adPassword(account.userId),
                )
            // A public-key mismatch from openChecked is a CryptoException too, so it is also
            // reported as a wrong password.
            openChecked(account, secret)
        } catch (e: CryptoException) {
            // AEAD falho = KEK errada = senha errada (tag inválida não revela qual parte errou).
            throw CryptoException("senha errada")
        } finally {
            // Runs on success and on failure, so the derived keys never outlive this call.
            keys.wipe()
        }
    }

    /**
     * No KDF step here: the recovery key's wrapKey opens the envelope directly. Any
     * CryptoException, including a public-key mismatch, is reported as a foreign recovery key.
     */
    fun unlockWithRecovery(
        account: AccountKeys,
        recoveryKey: RecoveryKey,
    ): UserKeyPair {
        try {
            val secret =
                Envelope.open(
                    recoveryKey.wrapKey,
                    fromB64(account.secretByRecovery),
                    adRecovery(account.userId),
                )
            return openChecked(account, secret)
        } catch (e: CryptoException) {
            throw CryptoException("a chave de recuperação não é desta conta")
        }
    }

    /**
     * A chave secreta com um envelope válido não basta: ela precisa ser a da chave pública da
     * conta. Divergência é tratada como adulteração.
     */
    private fun openChecked(
        account: AccountKeys,
        secret: ByteArray,
    ): UserKeyPair {
        val pair = UserKeyPair.fromSecret(secret)
        if (!pair.publicKey.sameAs(fromB64(account.publicKey))) {
            // The rejected secret is wiped before throwing, so it is not left in memory.
            pair.wipe()
            throw CryptoException("a chave pública da conta não confere")
        }
        return pair
    }
}
