/*
 * Tests the product screens after signedIn(): the create form with a barcode, the detail page's
 * stock and history, and the scanner's manual code entry. The feijao helper builds a product with
 * 5 units received and 2 consumed through the container's api, so the detail page must show 3 in
 * stock. Results are checked on screen and, where the screen alone would not prove it, through the
 * api.
 */
package app.obtetix.android.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertTextContains
import app.obtetix.android.UiTestBase
import app.obtetix.android.data.BatchCreate
import app.obtetix.android.data.ConsumeRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Products: the form with a barcode, the product detail (stock, history), the scanner's manual entry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ProductsTest : UiTestBase() {

    /** A product with 5 in, 2 used, made through the data layer the screens use. */
    private fun feijao(): String = runBlocking {
        val id = container.createProduct(
            mapOf("name" to "Feijão", "kind" to "alimento", "unit" to "un", "barcode" to "7890000000017"),
        ).id
        container.api.createBatch(BatchCreate(id, "5", purchaseDate = "2026-01-10"))
        // 5 in minus 2 used leaves the 3 units the detail page is expected to show.
        container.api.consume(id, ConsumeRequest("2", "almoço"))
        id
    }

    @Test fun createProductWithBarcodeThroughTheForm() {
        signedIn()
        waitFor("Produtos")
        click("Produtos")
        // The FAB's label stays out of its merged node (Material3's extended FAB): found unmerged.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Novo"), true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Novo"), true).performClick()
        waitFor("Código de barras")
        type("Nome", "Arroz integral")
        type("Código de barras", "7891234567890")
        // The save button can be below the visible area, so it is scrolled to before clicking.
        compose.onNode(hasText("Salvar e registrar entrada") and hasClickAction()).performScrollTo().performClick()
        compose.waitUntil(60_000) {
            // Waits until the server finds the product by its barcode, which proves the form's
            // save reached the server; body() is null when nothing is found.
            runBlocking { container.api.productByBarcode("7891234567890") }.body()?.name == "Arroz integral"
        }
    }

    @Test fun productDetailShowsStockAndHistory() {
        signedIn()
        feijao()
        waitFor("Produtos")
        click("Produtos")
        waitFor("📋 Todos os produtos")
        click("📋 Todos os produtos")
        waitFor("Feijão")
        click("Feijão")
        waitFor("Estoque: 3 un")
        waitFor("Entrada · 5 un")
        waitFor("Consumo / uso · 2 un")

        // "Início" from a page opened from the dashboard shows the dashboard itself.
        click("Início")
        waitFor("Produtos")
        // Once no back button is shown, the dashboard is the root screen and not a page stacked on
        // the product detail.
        compose.waitUntil(60_000) { compose.onAllNodes(hasContentDescription("Voltar")).fetchSemanticsNodes().isEmpty() }
    }

    @Test fun scannerManualEntryOpensKnownProductOrTheFormWithAnUnknownCode() {
        signedIn()
        feijao()
        click("Escanear")
        waitFor("Permitir câmera")
        // The code field is located by the sample code it displays; a known barcode opens that
        // product's detail.
        type("7891234567890", "7890000000017")
        click("Buscar")
        waitFor("Estoque: 3 un")

        // System back returns from the product to the scanner screen.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("Buscar")
        compose.onNode(hasSetTextAction()).performTextReplacement("7899999999999")
        click("Buscar")
        waitFor("Código de barras")
        // An unknown code opens the new-product form with the code already filled in.
        compose.onNode(hasText("Código de barras") and hasSetTextAction()).assertTextContains("7899999999999")
        // The unknown code creates nothing: only the bean product exists.
        assertEquals(1, runBlocking { container.api.products().count })
    }
}
