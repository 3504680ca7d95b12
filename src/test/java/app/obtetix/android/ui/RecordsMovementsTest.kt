package app.obtetix.android.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import app.obtetix.android.UiTestBase
import app.obtetix.android.data.BatchCreate
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Records (a supplier and a category) used in a batch, whose movement opens its product. */
@RunWith(RobolectricTestRunner::class)
// w320dp: a dialog holding a text field never settles on wider windows under Robolectric (robolectric#8460).
@Config(qualifiers = "w320dp-h1600dp")
class RecordsMovementsTest : UiTestBase() {

    private fun addRecord(entry: String, name: String) {
        // The family screen loads its members above the entries each time it opens: tap once they are in.
        waitFor("ana@example.com (você)")
        click(entry)
        // The floating button's label is kept out of the button's merged semantics (Material3).
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Novo"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Novo"), useUnmergedTree = true).performClick()
        type("Nome *", name)
        click("Salvar")
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Nome *")).fetchSemanticsNodes().isEmpty() }
        waitFor(name)
        compose.onNodeWithContentDescription("Voltar").performClick()
    }

    private fun idOf(kind: String, name: String) = runBlocking { container.api.records(kind) }.results
        .first { it["name"]!!.jsonPrimitive.content == name }["id"]!!.jsonPrimitive.content

    @Test fun recordsUsedInABatchShowInTheMovementsLog() {
        signedIn()
        click("Família")
        addRecord("Lojas e fornecedores", "Mercado Bom")
        addRecord("Categorias", "Grãos")

        val supplier = idOf("suppliers", "Mercado Bom")
        val batch = runBlocking {
            val product = container.api.createProduct(
                mapOf("name" to "Dipirona".toRequestBody(), "kind" to "medicamento".toRequestBody(), "category" to idOf("categories", "Grãos").toRequestBody()),
                null,
            )
            container.api.createBatch(BatchCreate(product.id, "5", purchaseDate = "2026-12-01", supplier = supplier))
        }
        assertEquals(supplier, batch.supplier)

        // A location inside another is listed after it.
        runBlocking {
            val despensa = container.api.createRecord("locations", buildJsonObject { put("name", "Despensa") })
            container.api.createRecord("locations", buildJsonObject { put("name", "Prateleira alta"); put("parent", despensa["id"]!!) })
        }
        assertEquals(
            listOf("Despensa", "Despensa › Prateleira alta"),
            runBlocking { container.api.records("locations") }.results.map { it["full_name"]!!.jsonPrimitive.content },
        )
        assertEquals("Grãos", runBlocking { container.api.product(batch.product) }.categoryName)

        waitFor("ana@example.com (você)")
        click("Movimentações")
        waitFor("Dipirona")
        click("Dipirona")
        waitFor("Lotes em estoque")
    }
}
