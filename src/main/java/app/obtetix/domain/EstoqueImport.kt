/*
 * Reads an exported JSON text, checks its format marker and version, then writes categories,
 * locations, stores, products, lots, movements, correction adjustments and quotes through
 * Inventory.saveRecord in that order, and finally the people counts. References between records
 * are resolved by recomputing the same prefixed key with the local id helper rather than by
 * keeping a lookup table. The lot pass fills a map of exported quantities. The movement pass uses
 * that map as a filter and builds per-lot sums, and the adjustment pass reads both. Photos and
 * invoices go through the optional Files, and the returned ImportReport carries the counts and
 * warnings.
 */
package app.obtetix.domain

import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Importador do formato de exportação do app Estoque: lê o JSON exportado
 * por lá e recria tudo no Obtetix.
 *
 * - Tolerante: vários campos podem faltar na exportação; ausências viram
 *   default.
 * - Idempotente: cada registro importado ganha um [Inventory.singleId] próprio
 *   (id original do Estoque sob o prefixo "estoque:<tipo>:"). Reimportar
 *   atualiza em vez de duplicar.
 * - Consumo histórico: as movimentações importadas mantêm o tipo original;
 *   depois soma as importadas por lote e grava um AJUSTE de correção pela
 *   diferença até a quantidade exportada, de modo que o saldo importado fica
 *   idêntico ao informado.
 * - Pessoas: restaura só as faixas de quem-usa do Estoque.
 */
class EstoqueImport(
    private val inv: Inventory,
    private val files: Files?,
) {
    /**
     * ignoreUnknownKeys lets ProductData and BatchData decode straight from raw export objects
     * that carry extra fields, and isLenient accepts relaxed JSON such as unquoted strings.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    /** @throws IllegalArgumentException se o arquivo não for uma exportação válida do Estoque. */
    suspend fun run(text: String, onProgress: (String) -> Unit = {}): ImportReport {
        // Only the food lookup in the product pass adds entries here; the list is returned
        // unchanged in the report.
        val warnings = ArrayList<String>()

        // A parse failure and a root that is not an object both become null, so both produce the
        // same "not JSON" message below.
        val root = runCatching { json.parseToJsonElement(text).jsonObject }.getOrNull()

        if (root == null) {
            throw IllegalArgumentException("Arquivo inválido: não é JSON.")
        }
        if (str(root, "formato") != "estoque-exportacao") {
            throw IllegalArgumentException("Este arquivo não é uma exportação do Estoque.")
        }
        // A missing or non-integer versao counts as 0 and is accepted; only values above 1 are
        // rejected.
        val versao = root["versao"]?.jsonPrimitive?.intOrNull ?: 0
        if (versao > 1) {
            throw IllegalArgumentException("Exportação de uma versão mais nova do Estoque. Atualize o Obtetix.")
        }

        // A missing key gives an empty list, but a present key that is not an array, or an element
        // that is not an object, throws from jsonArray or jsonObject.
        fun objs(key: String): List<JsonObject> =
            root[key]?.jsonArray?.map { it.jsonObject } ?: emptyList()

        // Returns bytes, MIME type (octet-stream by default) and name (empty by default), or null
        // when the entry is absent, has no base64, fails to decode or is out of bounds; null means
        // no file is stored.
        fun fileOf(f: JsonObject, k: String): Triple<ByteArray, String, String>? {
            val obj = f[k] as? JsonObject ?: return null
            val b64 = str(obj, "base64") ?: return null
            val bytes = runCatching { Base64.getDecoder().decode(b64) }.getOrNull() ?: return null
            // Arquivos vazios ou acima de 10 MiB são ignorados.
            if (bytes.isEmpty() || bytes.size > Files.MAX) return null
            return Triple(bytes, str(obj, "mime") ?: "application/octet-stream", str(obj, "nome").orEmpty())
        }
        /** Chave estável do Estoque → id correspondente neste banco. */
        fun id(kind: String, originalId: String?): String? =
            originalId?.takeIf { it.isNotBlank() }?.let { inv.singleId("estoque:$kind:$it") }

        // — Categorias e locais —
        onProgress("Categorias, locais e lojas")
        val categorias = objs("categorias")
        categorias.forEach { c ->
            inv.saveRecord(
                "categoria", CategoryData.serializer(),
                CategoryData(
                    name = (str(c, "name") ?: "").take(80),
                    kind = str(c, "kind") ?: "outro",
                ),
                id("categoria", str(c, "id")),
            )
        }

        val locais = objs("locais")
        // storage is kept only when it equals a key of STORAGES, otherwise it falls back to
        // "ambiente"; parent goes through the same id mapping as the location itself.
        locais.forEach { l ->
            inv.saveRecord(
                "local", LocationData.serializer(),
                LocationData(
                    name = (str(l, "name") ?: "").take(80),
                    parent = id("local", str(l, "parent")),
                    storage = STORAGES.keys.firstOrNull { it == str(l, "storage") } ?: "ambiente",
                    notes = str(l, "notes") ?: "",
                ),
                id("local", str(l, "id")),
            )
        }

        // — Lojas —
        val lojas = objs("lojas")
        lojas.forEach { l ->
            inv.saveRecord(
                "loja", SupplierData.serializer(),
                SupplierData(
                    name = (str(l, "name") ?: "").take(120),
                    cnpj = str(l, "cnpj") ?: "",
                    phone = str(l, "phone") ?: "",
                    website = str(l, "website") ?: "",
                    notes = str(l, "notes") ?: "",
                ),
                id("loja", str(l, "id")),
            )
        }

        // — Produtos —
        var fotos = 0
        // Snapshot taken before the loop, so it only sees products that existed before this run;
        // that is how photos from an earlier import are detected.
        val productExistentes = inv.products(true).associateBy { it.id }
        val foodTable = inv.foodTable()
        val produtos = objs("produtos")
        produtos.forEachIndexed { i, p ->
            onProgress("Produtos (${i + 1} de ${produtos.size})")
            // A product without a non-blank id makes this throw, aborting the run after the
            // earlier sections were already saved.
            val localId = id("produto", str(p, "id"))!!
            val categoriaId = id("categoria", str(p, "category"))
            val locEstoque = id("local", str(p, "default_location"))
            // Strips id, foto and food_reference_name so the rest decodes as ProductData, then
            // replaces category, photo and default_location with remapped values.
            val data = json.decodeFromJsonElement(
                ProductData.serializer(),
                JsonObject(p.filterKeys { it !in setOf("id", "foto", "food_reference_name") }),
            ).copy(category = categoriaId, photo = null, photo_file = null, default_location = locEstoque)
            val foodRef = p["food_reference"]?.jsonPrimitive?.longOrNull
            val foodName = str(p, "food_reference_name").orEmpty()
            // With ref 42 present in the table and no exported name, or a name equal after fold,
            // 42 is kept; if 42 is absent or its name differs, the table is searched by folded
            // name and a warning is added when nothing matches; no ref gives null.
            val foodId = when {
                foodRef != null && foodTable.get(foodRef) != null &&
                    (foodName.isBlank() || fold(foodTable.get(foodRef)!!.name) == fold(foodName)) -> foodRef
                foodRef != null -> foodTable.all.find { fold(it.name) == fold(foodName) }
                    ?.id.also { found ->
                        if (found == null) warnings += "${data.name}: alimento \"$foodName\" não está na tabela; ficou sem."
                    }
                else -> null
            }
            // Foto: mantém a já vinculada em uma importação anterior (não
            // duplica arquivo a cada execução).
            val foto = productExistentes[localId]?.data?.photo_file
                ?: fileOf(p, "foto")?.let { (b, mime, nome) ->
                    files?.add(b, mime, nome)?.also { fotos++ }
                }
            // photo is always cleared and photo_file is either the earlier one or the newly stored
            // file.
            inv.saveRecord(
                "produto", ProductData.serializer(),
                data.copy(food_reference = foodId, photo_file = foto), localId,
            )
        }

        // — Lotes + consumo histórico —
        var notas = 0
        val loteExistentes = inv.batches().associateBy { it.id }
        val lotes = objs("lotes")
        // Saldo informado por lote, para gerar o ajuste de correção depois.
        val quantidadePorLote = LinkedHashMap<String, Pair<String, Dec>>() // batchId → (produtoId, qty exportada)
        lotes.forEachIndexed { i, l ->
            onProgress("Lotes (${i + 1} de ${lotes.size})")
            // Like products, a lot needs a non-blank id, and its product reference must resolve
            // too, or the !! throws.
            val localId = id("lote", str(l, "id"))!!
            val data = json.decodeFromJsonElement(
                BatchData.serializer(),
                JsonObject(l.filterKeys { it !in setOf("id", "quantity", "nota") }),
            ).let {
                it.copy(
                    product = id("produto", str(l, "product"))!!,
                    supplier = id("loja", str(l, "supplier")),
                    invoice = null,
                    invoice_file = null,
                    location = id("local", str(l, "location")),
                )
            }
            // Same snapshot rule as product photos: an invoice stored by an earlier import is
            // reused instead of adding the file again.
            val nota = loteExistentes[localId]?.data?.invoice_file
                ?: fileOf(l, "nota")?.let { (b, mime, nome) -> files?.add(b, mime, nome)?.also { notas++ } }
            inv.saveRecord("lote", BatchData.serializer(), data.copy(invoice_file = nota), localId)
            // The exported "quantity" is used when it parses; otherwise the lot's initial_quantity
            // stands in as the target balance.
            quantidadePorLote[localId] = data.product to (Dec.parseOrNull(str(l, "quantity")) ?: Dec.parse(data.initial_quantity))
        }

        // — Movimentações —
        onProgress("Histórico de movimentações")
        val consumo = LinkedHashMap<String, Dec>() // movimentação aplicada por lote
        var movimentacoes = 0
        objs("movimentacoes").forEach { m ->
            val tipo = str(m, "type") ?: return@forEach
            if (tipo == "entrada") return@forEach // a entrada já está em initial_quantity
            val loteId = id("lote", str(m, "batch")) ?: return@forEach
            // Movements pointing at lots that are not in this file are ignored.
            if (loteId !in quantidadePorLote) return@forEach
            val qty = Dec.parseOrNull(str(m, "quantity")) ?: return@forEach
            // A missing "at" exits inside the argument list, before saveRecord runs and before the
            // sum below.
            inv.saveRecord(
                "movimentacao", MovementData.serializer(),
                MovementData(
                    batch = loteId,
                    product = id("produto", str(m, "product"))!!,
                    type = tipo,
                    quantity = qty.toString(),
                    reason = str(m, "reason").orEmpty(),
                    from_location = id("local", str(m, "from_location")),
                    to_location = id("local", str(m, "to_location")),
                    user = str(m, "user").orEmpty(),
                    at = str(m, "at") ?: return@forEach,
                ),
                id("movimentacao", str(m, "id")),
            )
            // Per-lot running sum of the saved quantities, read by the adjustment pass.
            consumo[loteId] = (consumo[loteId] ?: Dec.ZERO) + qty
            movimentacoes++
        }

        // — Ajustes de correção: fecha a diferença até a quantidade exportada —
        var ajustes = 0
        // Walks the lots in file order, because LinkedHashMap keeps insertion order.
        quantidadePorLote.forEach { (loteId, v) ->
            val initial = Dec.parse(
                lotes.first { id("lote", str(it, "id")) == loteId }.let { str(it, "initial_quantity") ?: "0" },
            )
            // Initial quantity is re-read from the raw lot object, defaulting to "0". Example:
            // exported 6, initial 10 and summed movements 3 give diff = 6 − 13 = −7, which is
            // saved as an ajuste of −7.
            val diff = v.second - (initial + (consumo[loteId] ?: Dec.ZERO))
            // Lots whose balance already matches get no adjustment record.
            if (diff == Dec.ZERO) return@forEach
            // The id is fixed per lot, so reimporting overwrites the same adjustment; its
            // timestamp comes from the export's gerado_em passed through utc.
            inv.saveRecord(
                "movimentacao", MovementData.serializer(),
                MovementData(
                    batch = loteId,
                    product = v.first,
                    type = "ajuste",
                    quantity = diff.toString(),
                    reason = "Ajuste da importação do Estoque",
                    user = inv.userName(),
                    at = utc(str(root, "gerado_em")) ?: "2000-01-01T12:00:00Z",
                ),
                inv.singleId("estoque:ajuste:$loteId"),
            )
            ajustes++
        }

        // — Cotações —
        onProgress("Cotações e moradores")
        val cotacoes = objs("cotacoes")
        // Both product and supplier must resolve to ids, or the !! throws.
        cotacoes.forEach { c ->
            inv.saveRecord(
                "cotacao", QuoteData.serializer(),
                QuoteData(
                    product = id("produto", str(c, "product"))!!,
                    supplier = id("loja", str(c, "supplier"))!!,
                    date = str(c, "date") ?: "",
                    unit_price = str(c, "unit_price") ?: "",
                    url = str(c, "url") ?: "",
                    notes = str(c, "notes") ?: "",
                    user = str(c, "user") ?: "",
                ),
                id("cotacao", str(c, "id")),
            )
        }

        // — Pessoas: restaura só as faixas numéricas —
        val pessoas = objs("grupos").mapNotNull { g ->
            val key = str(g, "key") ?: return@mapNotNull null
            // A group without a key is skipped, and a missing or non-integer people value counts
            // as 0.
            key to (g["people"]?.jsonPrimitive?.intOrNull ?: 0)
        }.toMap()
        // setPeople runs only when at least one group has a positive count, so an export of all
        // zeros leaves the current people setting untouched.
        if (pessoas.values.any { it > 0 }) inv.setPeople(pessoas)

        // Categories, locations, stores, products, lots and quotes are counted as listed in the
        // file; movements and adjustments are counted as saved.
        return ImportReport(
            categorias.size, locais.size, lojas.size,
            produtos.size, lotes.size, movimentacoes,
            ajustes, cotacoes.size, fotos, notas,
            warnings,
        )
    }

    /**
     * Returns null for a missing key, a non-primitive value or JSON null; numbers and booleans
     * come back as their literal text.
     */
    private fun str(f: JsonObject, k: String): String? =
        (f[k] as? JsonPrimitive)?.let { if (it is JsonNull) null else it.content }

    /** Corta o instante nos 19 primeiros caracteres (sem fração nem offset) e marca como UTC. */
    private fun utc(s: String?): String? = s?.let {
        // Keeps the yyyy-MM-ddTHH:mm:ss prefix as is: any offset is dropped without shifting the
        // clock digits before the Z is appended.
        it.take(19) + "Z"
    }
}
