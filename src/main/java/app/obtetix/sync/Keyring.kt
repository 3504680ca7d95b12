package app.obtetix.sync

import app.obtetix.crypto.CryptoException
import app.obtetix.crypto.FamilyKey

/**
 * Resolve a chave da familia de cada epoca a partir da chave atual, abrindo os elos de rotacao
 * para tras e guardando em cache as chaves ja abertas.
 *
 * Uma epoca maior que a atual lanca [NewerEpoch].
 */
class Keyring(
    val current: FamilyKey,
    private val links: Map<Int, ByteArray> = emptyMap(),
) {
    class NewerEpoch(val epoch: Int) :
        Exception("a chave da família mudou (época $epoch); atualize as chaves")

    // The current key is cached from the start, so requests for its epoch never touch links.
    private val cache = mutableMapOf(current.epoch to current)

    @Throws(CryptoException::class, NewerEpoch::class)
    fun key(epoch: Int): FamilyKey {
        cache[epoch]?.let { return it }
        if (epoch > current.epoch) throw NewerEpoch(epoch)
        if (epoch < 1) throw CryptoException("época inválida")
        // parte da menor epoca ja aberta acima da pedida
        // With epochs 5 and 3 cached, a request for 2 walks from 3 rather than from 5.
        var key = cache.filterKeys { it > epoch }.minBy { it.key }.value
        while (key.epoch > epoch) {
            // Links are looked up by the epoch of the newer key; a missing one stops the walk, but
            // keys opened so far stay cached.
            val link = links[key.epoch] ?: throw CryptoException("falta o elo da época ${key.epoch}")
            key = key.openPrevious(link)
            // Each opened key is cached, so later requests for any epoch passed on the way are
            // answered directly.
            cache[key.epoch] = key
        }
        return key
    }
}
