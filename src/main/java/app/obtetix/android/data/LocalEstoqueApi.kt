package app.obtetix.android.data

import app.obtetix.domain.Anvisa
import app.obtetix.domain.DomainException
import app.obtetix.domain.FileRef
import app.obtetix.domain.Files
import app.obtetix.domain.Inventory
import app.obtetix.domain.PricePoint
import app.obtetix.domain.Recipes
import app.obtetix.domain.ShopListView
import app.obtetix.domain.Shopping
import app.obtetix.domain.Spending
import unnamed.ac1
import unnamed.c82
import unnamed.f82
import unnamed.fm1
import unnamed.iy
import unnamed.k82
import unnamed.ku2
import unnamed.n72
import unnamed.o72
import unnamed.w62

class LocalEstoqueApi(
    private val acc: AccountManager,
    private val http: fm1,
    private val server: fm1,
    private val json: w62,
) : EstoqueApi {
    private val anv: Anvisa get() = acc.anvisa ?: ac1.w("Escolha ou crie uma família primeiro.")

    private fun notFound(): Nothing = throw DomainException("Não encontrado.")

    /** Overlays [patch] on [base]; string cells of the patch are coerced to their column's JSON type. */
    private fun merge(base: f82, patch: f82): f82 {
        // Patch keys replace base keys, and keys missing from the patch keep their base value.
        val merged = base.s.toMutableMap()
        for ((k, v) in patch.s) {
            merged[k] = when {
                // Only string cells passing this check are coerced; every other patch value is
                // copied unchanged.
                v is k82 && v.c() -> coerce(k, v.b())
                else -> v
            }
        }
        return f82(merged)
    }
    private val inv: Inventory get() = acc.inventory ?: ac1.w("Escolha ou crie uma família primeiro.")

    private fun files(): Files = acc.files ?: ac1.w("Escolha ou crie uma família primeiro.")

    private val spend: Spending get() = acc.spending ?: ac1.w("Escolha ou crie uma família primeiro.")

    private val shop: Shopping get() = acc.shoppingLists ?: ac1.w("Escolha ou crie uma família primeiro.")

    private val rec: Recipes get() = acc.recipes ?: ac1.w("Escolha ou crie uma família primeiro.")

    private suspend fun addFile(upload: ku2): FileRef {
        val picked = upload.a
        val sink = iy()
        sink.C(picked.c, picked.d)
        val bytes = sink.n(sink.W)
        val mime = picked.b?.let { "${it.b}/${it.c}" } ?: "application/octet-stream"
        // A file with no reported type falls back to application/octet-stream and is rejected
        // here. The whole upload is read before this check runs.
        if (mime != "application/pdf" && !mime.startsWith("image/")) {
            ac1.w("Envie uma foto ou um PDF.")
        }
        return files().add(bytes, mime)
    }

    private fun canEdit() {
        // Only the role "leitura" is refused; any other value, including null, may edit.
        if (acc.role == "leitura") {
            ac1.w("Você tem acesso somente de leitura nesta família.")
        }
    }


    private fun canShop() = canEdit()

    /** Display path of every location by id, falling back to the location's own name. */
    private suspend fun paths(): Map<String, String> {
        val all = inv.locations()
        return all.associate { it.first to (inv.locationPath(it.first) ?: it.second.name) }
    }

    private suspend fun categoryNames(): Map<String, String> =
        inv.categories().associate { it.first to it.second.name }

    private suspend fun ShopListView.dto(resolvePaths: Boolean = true): ShopList {
        // An unknown supplier id yields a null supplier_name.
        val supplierName = data.supplier?.let { sid -> inv.suppliers().find { it.first == sid }?.second?.name }
        return ShopList(
            id = id,
            name = data.name,
            status = data.status,
            created_at = data.created_at,
            finished_at = data.finished_at,
            supplier_name = supplierName,
            totals = totals(),
            items = if (resolvePaths) items.map { it.dto() } else emptyList(),
            version = version,
            author = Person(id = data.owner_id, name = data.owner),
            shortages = emptyList(),
            mine = data.owner_id == acc.saved?.keys?.userId || acc.role == "admin",
        )
    }

    private fun invoiceType(ref: FileRef): String = if (ref.isPdf()) "pdf" else "image"

    private fun PricePoint.ref() = PriceRef(supplier, price.fixed(2), date.toString(), source)

    /** Converts a text cell to the JSON type its column expects; empty nullable cells become null. */
    private fun coerce(col: String, s: String): n72 {
        // An empty cell in a nullable column becomes JSON null before any parsing. An empty cell
        // in any other column keeps its text path, so a boolean column gets false and other
        // columns get an empty string.
        if (s.isEmpty() && col in NULLABLE) return c82
        return when (col) {
            in INTS -> s.toIntOrNull(10)?.let { o72.b(it) } ?: c82
            "food_reference" -> s.toLongOrNull()?.let { o72.b(it) } ?: c82
            in BOOLS -> o72.a(s == "true" || s == "1")
            else -> o72.c(s)
        }
    }

    private companion object {
        val NULLABLE =
            setOf(
                "category",
                "barcode",
                "kcal_per_100",
                "net_content",
                "food_reference",
                "use_within_days_after_opening",
                "expiry_date",
                "opened_at",
                "manufacture_date",
                "warranty_until",
                "next_maintenance",
                "unit_cost",
                "supplier",
                "location",
                "package_size",
                "default_location",
                "photo",
                "invoice",
                "resource",
                "resource_amount",
            )

        val INTS = setOf("use_within_days_after_opening")
        val BOOLS = setOf("requires_prescription", "is_controlled", "is_active")
    }
}
