package app.obtetix.crypto

/**
 * Uma conta recém-criada por [Accounts.create]: as chaves para o servidor ([keys]), a [authKey] da
 * senha e o [recoveryAuth] da recuperação (os dois vão ao cadastro), a chave de [recovery] (as 24
 * palavras, mostradas uma vez) e o par de chaves já aberto ([keyPair]).
 */
class NewAccount(
    val keys: AccountKeys,
    val authKey: ByteArray,
    val recoveryAuth: ByteArray,
    val recovery: RecoveryKey,
    val keyPair: UserKeyPair,
) {
    companion object {
        /** Conta nova com um id de usuário novo. */
        fun create(password: String): NewAccount = Accounts.create(Crypto.randomId(), password)
    }
}
