package app.obtetix.android.data

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.Normalizer
import java.util.Locale

/** Moeda canônica em DECIMAL STRING ("45.50") → "R$ 45,50" (formato pt-BR); "—" se nula ou inválida. */
fun brl(s: String?): String =
    s?.toBigDecimalOrNull()?.let { "R$ " + String.format(Locale.US, "%,.2f", it)
        .replace(",", "_").replace(".", ",").replace("_", ".") } ?: "—"

/** Limiar (%) do alerta de alta de preço usado por [priceAlertPct]. */
const val PRICE_ALERT_PCT = 15

/**
 * Alerta de ALTA DE PREÇO: compara o preço digitado (decimal string, vírgula aceita) com o
 * último pago ([PriceRef]). Retorna a alta em % (arredondada, HALF_UP) só se ≥ [PRICE_ALERT_PCT]%
 * acima da referência; null abaixo do limiar, sem referência ou com valor inválido.
 */
fun priceAlertPct(priceDraft: String?, ref: PriceRef?): Int? {
    // A comma decimal such as "45,50" parses as 45.50. Blank or invalid text returns null.
    val draft = priceDraft?.trim()?.replace(',', '.')?.toBigDecimalOrNull() ?: return null
    // The reference must be strictly positive because it is the divisor below. A zero, negative,
    // missing or unparseable last price returns null instead of dividing by zero.
    val last = ref?.price?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: return null
    // A price drop makes this negative, so the percentage falls below the threshold and no alert
    // is raised.
    val diff = draft.subtract(last)
    // round(diff/last * 100) — limiar: conta a partir de PRICE_ALERT_PCT% (inclusive).
    val v = diff.multiply(BigDecimal(100)).divide(last, 0, RoundingMode.HALF_UP).toInt()
    // For example, last 40.00 and draft 46.00 give 600/40 = 15, so 15 is returned. A draft of
    // 45.79 gives 14.475, which rounds to 14 and returns null.
    return v.takeIf { it >= PRICE_ALERT_PCT }
}

/** Normaliza pra busca/chip: minúsculas + sem acento. */
fun fold(s: String): String =
    Normalizer.normalize(s.lowercase(), Normalizer.Form.NFD)
        .replace(Regex("\\p{Mn}+"), "")

/** Aplica um [ShopItemPatch] a um [ShopItem]; texto em branco no patch limpa o campo. */
internal fun ShopItem.withPatch(p: ShopItemPatch): ShopItem = copy(
    checked = p.checked ?: checked,
    quantity = if (p.quantity != null) p.quantity.ifBlank { null } else quantity,
    boughtQuantity = if (p.boughtQuantity != null) p.boughtQuantity.ifBlank { null } else boughtQuantity,
    unitPrice = if (p.unitPrice != null) p.unitPrice.ifBlank { null } else unitPrice,
    notes = p.notes ?: notes,
    // Marcar como COMPRADO (checked true) marca o item como MEU. Desmarcar mantém o anterior.
    checkedByMe = if (p.checked == true) true else checkedByMe,
)

/** Diff entre dois itens → patch PARCIAL com os valores de [prev] nos campos que diferem de [next].
 *  Texto nulo conta como "". */
internal fun changesFrom(prev: ShopItem, next: ShopItem): ShopItemPatch = ShopItemPatch(
    checked = prev.checked.takeIf { it != next.checked },
    quantity = (prev.quantity ?: "").takeIf { it != (next.quantity ?: "") },
    boughtQuantity = (prev.boughtQuantity ?: "").takeIf { it != (next.boughtQuantity ?: "") },
    unitPrice = (prev.unitPrice ?: "").takeIf { it != (next.unitPrice ?: "") },
    notes = (prev.notes != next.notes).let { if (it) prev.notes else null },
)

/** `YYYY-MM-DD` → `DD/MM` curto; outros formatos voltam inalterados. */
internal fun shortDate(d: String): String =
    d.split("-").let { if (it.size == 3) "${it[2].takeLast(2)}/${it[1]}" else d }
