package app.obtetix.android.data

import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.SocketTimeoutException
import java.text.NumberFormat
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

private val BR_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
private val BR_DATETIME: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")

/** Padrão textual aceito para código de barras. */
val BARCODE_REGEX: Regex = Regex("^[A-Za-z0-9._-]{1,64}$")

/** Lida com as três formas de erro devolvidas pela API. */
private fun JsonElement.flatten(): String =
    when (this) {
        is JsonPrimitive ->
            (if (this is JsonNull) null else this.content).orEmpty()
        is JsonArray ->
            joinToString(" ") { it.flatten() }
        is JsonObject ->
            this["detail"]?.flatten()
                ?: entries.joinToString("\n") { entry ->
                    val message = entry.value.flatten()
                    // Erros gerais e de código saem sem o nome do campo
                    if (entry.key in setOf("non_field_errors", "otp", "code")) {
                        // These keys show the message alone, without a field prefix.
                        message
                    } else {
                        // Keys with no mapped name are shown raw.
                        val field = FIELD_NAMES[entry.key] ?: entry.key
                        "$field: $message"
                    }
                }
    }

/** Extrai a mensagem devolvida pela API a partir do corpo da resposta que falhou. */
fun httpMessage(
    code: Int,
    rawBody: String?,
): String {
    // A missing or non-JSON body yields null instead of throwing.
    val parsed =
        rawBody?.let { runCatching { Json.decodeFromString(JsonElement.serializer(), it) }.getOrNull() }
    // A non-blank API message wins over the status defaults. A body that flattens to blank falls
    // through to them.
    parsed?.flatten()?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
    return when (code) {
        401 -> "Sessão expirada. Entre novamente."
        403 -> "Você não tem permissão para isso."
        404 -> "Não encontrado."
        429 -> "Muitas tentativas. Aguarde alguns minutos."
        else -> "Erro no servidor ($code)."
    }
}

/** Data do servidor (ISO) em pt-BR; "—" quando vazia ou inválida. */
fun brDate(iso: String?): String =
    iso?.let { runCatching { LocalDate.parse(it.take(10)).format(BR_DATE) }.getOrNull() } ?: "—"

/** Instante do servidor (ISO com fuso) em pt-BR, no fuso do aparelho; "—" se inválido. */
fun brDateTime(iso: String?): String =
    iso?.let {
        runCatching {
            // Requires an offset in the text. Input without one fails and shows "—".
            OffsetDateTime.parse(it)
                .atZoneSameInstant(ZoneId.systemDefault())
                .format(BR_DATETIME)
        }.getOrNull()
    } ?: "—"

/** Rótulo legível de uma categoria (com fallback pro código cru). */
fun kindLabel(code: String): String = KINDS.firstOrNull { it.first == code }?.second ?: code

/** Categorias: código e rótulo. */
val KINDS: List<Pair<String, String>> =
    listOf(
        "medicamento" to "Medicamento",
        "alimento" to "Alimento",
        "hidratacao" to "Hidratação",
        "equipamento" to "Equipamento",
        "seguranca" to "Segurança",
        "higiene" to "Higiene pessoal",
        "limpeza" to "Limpeza",
        "outro" to "Outro",
    )

/** Unidades: código e rótulo. */
val UNITS: List<Pair<String, String>> =
    listOf(
        "un" to "Unidade",
        "cx" to "Caixa",
        "pct" to "Pacote",
        "lata" to "Lata",
        "garrafa" to "Garrafa",
        "comp" to "Comprimido",
        "caps" to "Cápsula",
        "ml" to "Mililitro",
        "l" to "Litro",
        "g" to "Grama",
        "kg" to "Quilograma",
    )

/**
 * Several server keys share the "Quantidade" label.
 */
private val FIELD_NAMES =
    mapOf(
        "name" to "Nome",
        "barcode" to "Código de barras",
        "photo" to "Foto",
        "initial_quantity" to "Quantidade",
        "quantity" to "Quantidade",
        "expiry_date" to "Validade",
        "min_stock" to "Estoque mínimo",
        "new_quantity" to "Quantidade",
        "invoice_file" to "Nota fiscal",
        "category" to "Categoria",
        "cnpj" to "CNPJ",
    )

/** Mensagem legível para uma falha; quedas de conexão e timeouts viram textos fixos. */
fun userMessage(t: Throwable): String =
    when (t) {
        is SSLException ->
            "Não foi possível confirmar a identidade do servidor (certificado). " +
                "Confira o endereço ou instale a versão mais recente do app."
        is SocketTimeoutException -> "O servidor demorou para responder. Tente de novo."
        is IOException -> "Sem conexão com o servidor. O app continua funcionando; sincroniza quando a internet voltar."
        else -> t.message ?: "Erro inesperado."
    }

/** [userMessage] in the call form most screens use: `e.userMessage()`. */
@JvmName("userMessageOf")
fun Throwable.userMessage(): String = userMessage(this)

/** Formato canônico de quantidade: zeros à direita cortados, vírgula decimal. */
fun qty(raw: String?): String {
    val n = raw?.toBigDecimalOrNull() ?: return "0"
    // Zero is normalized explicitly so any zero such as "0.000" always prints as "0".
    // toPlainString avoids exponents: "1000" strips to 1E+3 but still prints "1000", and "1000.50"
    // prints "1000,5".
    return (if (n.signum() == 0) BigDecimal.ZERO else n.stripTrailingZeros())
        .toPlainString()
        .replace('.', ',')
}

/**
 * Interpreta uma quantidade digitada (aceita vírgula ou ponto). `null` se inválida;
 * [allowZero] libera 0 em vez de exigir positivo.
 */
fun parseQty(
    raw: String,
    allowZero: Boolean = false,
): String? {
    // Trims first, then accepts a comma as the decimal mark: "1,5" becomes 1.5. A grouped entry
    // like "1.000,5" has two dots and returns null.
    val n = raw.trim().replace(',', '.').toBigDecimalOrNull() ?: return null
    // Negatives are always rejected. Zero passes only with allowZero.
    if (n < BigDecimal.ZERO || (!allowZero && n.signum() == 0)) return null
    // Returns dot-decimal text and keeps the typed scale, so "2,50" becomes "2.50".
    return n.toPlainString()
}

/** Quantidade com agrupador de milhar pt-BR para exibição (ex.: 125.400). */
fun thousands(raw: String?): String {
    val n = raw?.toBigDecimalOrNull() ?: return "—"
    // HALF_UP rounds away from zero on ties, so "125400.5" shows 125.401 and "-2.5" shows -3.
    val whole = n.setScale(0, RoundingMode.HALF_UP).toBigInteger()
    return NumberFormat.getIntegerInstance(Locale.forLanguageTag("pt-BR")).format(whole)
}

/**
 * Executa [block], devolvendo qualquer falha como [Result.failure]; cancelamento é repassado.
 */
suspend fun <T> safe(block: suspend () -> T): Result<T> {
    return try {
        Result.success(block())
    } catch (e: CancellationException) {
        // Must stay ahead of the Exception catch, otherwise coroutine cancellation would be
        // swallowed and returned as an ordinary failure.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
