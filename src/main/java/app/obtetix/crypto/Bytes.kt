package app.obtetix.crypto

import java.util.Base64

// ── Bytes: apagar, comparar, subchaves, Base64, hex ─────────────

/** Zera os bytes (chaves que não devem ficar na memória). */
fun wipe(bytes: ByteArray) = bytes.fill(0)

@JvmName("wipeReceiver")
fun ByteArray.wipe() = wipe(this)

/** Comparação em tempo constante: percorre tudo, sem sair no primeiro byte diferente. */
fun ByteArray.sameAs(other: ByteArray): Boolean {
    if (size != other.size) return false
    var diff = 0
    for (i in indices) diff = diff or (this[i].toInt() xor other[i].toInt())
    return diff == 0
}

/** Subchave de 32 bytes: BLAKE2b com [key] como chave, sobre o [label] de [parts]. */
fun subkey(key: ByteArray, vararg parts: String): ByteArray = Sodium.blake2b(label(*parts), KEY_BYTES, key)

/**
 * Rótulo de domínio para AD e subchaves: "obtetix/v1/" + as partes separadas por "/", em UTF-8
 * (o mesmo formato que domain/Files monta à mão para os anexos).
 */
fun label(vararg parts: String): ByteArray = ("obtetix/v1/" + parts.joinToString("/")).encodeToByteArray()

fun toB64(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

@JvmName("toB64Receiver")
fun ByteArray.toB64(): String = toB64(this)

/** Base64 inválido dá IllegalArgumentException. */
fun fromB64(text: String): ByteArray = Base64.getDecoder().decode(text)

@JvmName("fromB64Receiver")
fun String.fromB64(): ByteArray = fromB64(this)

/** Hex em minúsculas. */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
