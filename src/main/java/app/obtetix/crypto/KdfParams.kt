package app.obtetix.crypto

import kotlinx.serialization.Serializable

/**
 * Parâmetros da derivação de chave a partir de senha (Argon2id13).
 * Valores abaixo dos mínimos são recusados.
 */
@Serializable
data class KdfParams(
    val salt: String, // b64
    val opsLimit: Long = OPS_LIMIT,
    val memLimit: Int = MEM_LIMIT,
    val algorithm: String = ALGORITHM,
) {
    init {
        require(algorithm == ALGORITHM) { "algoritmo de senha desconhecido" }
        // Also runs on deserialization, so stored parameters below these minimums fail to load.
        require(opsLimit >= OPS_LIMIT && memLimit >= MEM_LIMIT) {
            "parâmetros de senha fracos demais"
        }
    }

    companion object {
        const val ALGORITHM = "argon2id13"
        /** 64 MiB, t=3. */
        const val OPS_LIMIT = 3L
        const val MEM_LIMIT = 64 * 1024 * 1024

        /**
         * Each call draws a new random 16-byte salt and uses the minimum limits.
         */
        fun generate(): KdfParams = KdfParams(salt = toB64(Sodium.random(SALT_BYTES)))
    }
}
