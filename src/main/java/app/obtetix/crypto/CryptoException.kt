package app.obtetix.crypto

/** Falha de cripto: dado adulterado, chave errada ou de outra conta, palavras que não fecham. */
class CryptoException(message: String) : Exception(message)
