/*
 * Serves each EstoqueApi request from the local `inv` and `rec` objects and builds the results in
 * process, not over the network. `productByBarcode` keeps the Retrofit `Response` shape, so a miss
 * comes back as a 404 error value rather than an exception. `productDetails` turns one product and
 * each of its batches into ordered lists of labelled rows. Name lookups for categories, paths and
 * suppliers are fetched once per call and shared by every row and lot.
 */
package app.obtetix.android.data

import app.obtetix.domain.Dec
import app.obtetix.domain.Kind
import app.obtetix.domain.STORAGES
import app.obtetix.domain.UNITS
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class LocalEstoqueApi : EstoqueApi {

    /**
     * A null lookup returns an error response with code 404 and a JSON `detail` body, so callers
     * test `isSuccessful` instead of catching.
     */
    override suspend fun productByBarcode(code: String): Response<Product> {
        val view = inv.productByBarcode(code)
            ?: return Response.error(404, "{\"detail\":\"Não encontrado.\"}".toResponseBody())
        return Response.success(dto(view, categoryNames()))
    }

    override suspend fun productDetails(id: String): ProductDetails {
        val view = inv.product(id) ?: notFound()
        val data = view.data
        val categories = categoryNames()
        val rows = buildList<DetailRow> {
            // Null or blank values add no row, so optional fields simply disappear; the order of
            // the `add` calls is the display order.
            fun add(label: String, value: String?) {
                if (!value.isNullOrBlank()) this.add(DetailRow(label, value))
            }
            add("Tipo", Kind.of(data.kind).label)
            add("Categoria", data.category?.let { categories[it] })
            add("Marca", data.brand)
            add("Fabricante", data.manufacturer)
            add("Código de barras", data.barcode)
            // Falls back to the raw unit code when `UNITS` has no entry for it.
            add("Unidade", UNITS[data.unit] ?: data.unit)
            // A minimum stock whose parsed string is exactly "0" is treated as unset and produces
            // no row.
            Dec.parse(data.min_stock).toString().let {
                add("Estoque mínimo", it.takeIf { s -> s != "0" })
            }
            add("Armazenamento", STORAGES[data.storage])
            add("Usar em até (após aberto)", data.use_within_days_after_opening?.let { days -> "${days.toInt()} dias" })
            add("Princípio ativo", data.active_ingredient)
            add("Concentração", data.strength)
            add("Forma farmacêutica", data.dosage_form)
            add("Registro Anvisa", data.anvisa_registration)
            // `takeIf` gives null when the flag is false, so only true flags show "Sim".
            add("Exige receita", "Sim".takeIf { data.requires_prescription })
            add("Controlado", "Sim".takeIf { data.is_controlled })
            add("Alergênicos", data.allergens)
            val kcal = inv.kcalPer100(data)
            // Shown only when `kcalPer100` is non-null, with the `kcalSource` text in parentheses.
            add("kcal por 100", kcal?.toString()?.let { "$it (${inv.kcalSource(data)})" })
            add("Conteúdo por unidade", data.net_content?.let { "$it ${data.content_unit}" })
            add("Descrição", data.description)
            add("Observações", data.notes)
        }
        val paths = paths()
        val suppliers = supplierNames()
        // Scans every batch and keeps those whose `product` equals `id`. An id missing from
        // `paths` or `suppliers` yields null, which drops that row.
        val lots = inv.batches().filter { it.data.product == id }.map { view ->
            val batch = view.data
            LotDetails(
                view.id,
                batch.lot_number,
                view.status,
                Anexos.url(batch.invoice_file),
                batch.invoice_file?.let { invoiceType(it) },
                buildList<DetailRow> {
                    fun add(label: String, value: String?) {
                        if (!value.isNullOrBlank()) this.add(DetailRow(label, value))
                    }
                    // Current versus initial quantity, e.g. "3 de 10".
                    add("Quantidade", "${view.quantity} de ${Dec.parse(batch.initial_quantity)}")
                    add("Compra", brDate(batch.purchase_date))
                    add("Validade", batch.expiry_date?.let { brDate(it) })
                    add("Validade real", view.effectiveExpiry?.let { brDate(it.toString()) })
                    add("Aberto em", batch.opened_at?.let { brDate(it) })
                    add("Fabricação", batch.manufacture_date?.let { brDate(it) })
                    add("Local", batch.location?.let { paths[it] })
                    add("Fornecedor", batch.supplier?.let { suppliers[it] })
                    // Replaces the dot with a comma, e.g. "12.50" becomes "R$ 12,50".
                    add("Custo unitário", batch.unit_cost?.let { "R$ " + Dec.parse(it).fixed(2).replace('.', ',') })
                    add("Nota fiscal", batch.invoice_number)
                    add("Nº de série", batch.serial_number)
                    add("Patrimônio", batch.asset_tag)
                    add("Garantia até", batch.warranty_until?.let { brDate(it) })
                    add("Próxima manutenção", batch.next_maintenance?.let { brDate(it) })
                    add("Observações", batch.notes)
                },
            )
        }
        return ProductDetails(rows, lots)
    }

    /**
     * Arguments are reordered into KindCount's key, label, hint, count order.
     */
    override suspend fun productKinds(): List<KindCount> =
        inv.kindCounts().map { (kind, count, hint) -> KindCount(kind.key, kind.label, hint, count) }

    override suspend fun productRecipes(id: String): RecipeList = RecipeList(rec.forProduct(id).map { summary(it) })
}
