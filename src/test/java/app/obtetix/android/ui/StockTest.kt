/*
 * Drives the stock screens under Robolectric. A product is seeded through container, openProduct
 * navigates to its page, and loaded waits for the page's progress bar to vanish so clicks do not
 * land on a shifting list. The first test records an entry expiring today with a two-page PDF
 * invoice, returned through a faked file-picker result. It then checks the stored batch, pages
 * through the invoice viewer and finds the batch on the dashboard and in the expiring list. The
 * second test uses and then discards stock through the withdraw dialog and checks the order of the
 * movement history.
 */
package app.obtetix.android.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import app.obtetix.android.UiTestBase
import app.obtetix.android.data.BatchCreate
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.LocalDate

/** Stock: register an entry (with expiry and a PDF invoice, then opened), the dashboard and the "vencendo" list; use and discard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-port") // a dialog with a text field never idles at w411dp-h1600dp (robolectric#8460)
class StockTest : UiTestBase() {

    /**
     * Creates the one product both tests use, in unit un; openProduct finds it by the same name.
     */
    private fun leite(): String = runBlocking {
        container.createProduct(mapOf("name" to "Leite", "kind" to "alimento", "unit" to "un")).id
    }

    /**
     * Goes from the products tab to the full list and opens the product, ending with loaded so
     * callers can click at once.
     */
    private fun openProduct() {
        waitFor("Produtos")
        click("Produtos")
        waitFor("📋 Todos os produtos")
        click("📋 Todos os produtos")
        waitFor("Leite")
        click("Leite")
        loaded()
    }

    /** The product's page has finished loading: its list no longer shifts under a click (the loading bar is gone). */
    private fun loaded() = compose.waitUntil(60_000) {
        // Any node carrying progress-bar range info counts as still loading; the wait ends only
        // when none remains, or fails after 60 seconds.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().isEmpty()
    }

    @Test fun registerAnEntryExpiringTodaySeenOnTheDashboardAndInVencendo() {
        signedIn()
        val id = leite()
        openProduct()
        waitFor("Entrada")
        click("Entrada")
        // The quantity's label carries the product's unit once the form has loaded the product.
        waitFor("Quantidade comprada * (un)")
        // hasSetTextAction picks the editable field rather than a plain text node with the same
        // label.
        val quantity = compose.onNode(hasText("Quantidade comprada * (un)") and hasSetTextAction())
        // Clearing the prefilled quantity must leave the submit button disabled; this is checked
        // before the real quantity of 4 is typed.
        quantity.performTextClearance()
        compose.onNode(hasText("Registrar entrada") and hasClickAction()).assertIsNotEnabled()
        quantity.performTextInput("4")

        click("Escolher data")
        // The picker's today button is matched by substring on its English label, and OK confirms
        // it, so the expiry becomes today's date.
        compose.onNode(hasText("Today", substring = true) and hasClickAction()).performClick()
        click("OK")

        // The invoice comes from the device's file picker, answered here as the picker would.
        val pdf = File(app.cacheDir, "photos/nota.pdf").apply {
            // The photos folder may not exist yet in a fresh cache, so it is created before save.
            parentFile!!.mkdirs()
            PDDocument().use { doc -> repeat(2) { doc.addPage(PDPage()) }; doc.save(this) }
        }
        compose.onNode(hasText("📎 Arquivo") and hasClickAction()).performScrollTo().performClick()
        compose.activityRule.scenario.onActivity {
            // The attach click just before started the picker for a result; Robolectric recorded
            // that request, and it is read back here.
            val asked = shadowOf(it).nextStartedActivityForResult
            val picked = FileProvider.getUriForFile(it, "${it.packageName}.fileprovider", pdf)
            // Answers that exact request with RESULT_OK and the content URI, as the system picker
            // would, so the screen's result callback receives the file.
            shadowOf(it).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(picked))
        }
        waitFor("📎 nota.pdf")
        compose.onNode(hasText("Registrar entrada") and hasClickAction()).performScrollTo().performClick()
        // 4 un is the entry's quantity, since the product started with no stock.
        waitFor("Estoque: 4 un")

        val batch = runBlocking { container.api.batches(id).results.single() }
        // An expiry of today and an invoice type of pdf confirm that the date picker and the
        // attachment reached the stored batch.
        assertEquals(LocalDate.now().toString(), batch.expiryDate)
        assertEquals("pdf", batch.invoiceType)

        // The invoice opens from the batch's details, page by page.
        loaded()
        // The page reloads after the entry, which is why loaded runs first: it keeps this click
        // from landing on a list that is still moving.
        click("Ver detalhes e lotes")
        // The invoice link may be off screen or not yet in the list, so the scroll is retried
        // until performScrollToNode stops throwing.
        compose.waitUntil(60_000) { runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("🧾 Ver nota fiscal")) }.isSuccess }
        click("🧾 Ver nota fiscal")
        waitFor("1 / 2")
        // Waits for the rendered page image, described as Nota fiscal, before the arrow pages to 2
        // of 2.
        compose.waitUntil(60_000) { compose.onAllNodes(hasContentDescription("Nota fiscal")).fetchSemanticsNodes().isNotEmpty() }
        click("▶")
        waitFor("2 / 2")
        click("Fechar")

        // Back twice: from the product page to the product search, then to the dashboard listing
        // what expires within 30 days.
        compose.onNode(hasContentDescription("Voltar")).performClick()
        waitFor("Buscar produtos")
        compose.onNode(hasContentDescription("Voltar")).performClick()
        waitFor("Vencem nos próximos 30 dias")
        waitFor("Leite")
        click("Vencendo")
        // The expiring list holds one batch, the one entered today.
        waitFor("1 lote(s), do que vence primeiro para o último.")
        waitFor("Leite")
    }

    @Test fun useAndDiscardThroughTheDialog() {
        signedIn()
        val id = leite()
        // A batch of 5 is seeded straight through the API, so the page opens with stock 5.
        runBlocking { container.api.createBatch(BatchCreate(id, "5", purchaseDate = "2026-01-10")) }
        openProduct()
        waitFor("Estoque: 5 un")

        // Usar takes 2 of the 5, leaving 3.
        click("Usar")
        type("Quantidade", "2")
        click("Confirmar")
        waitFor("Estoque: 3 un")
        // The dialog has closed once no Quantidade field remains; waiting for this keeps the next
        // type call off the closing dialog's field.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Quantidade")).fetchSemanticsNodes().isEmpty() }

        // The per-batch withdraw button opens the same dialog. Choosing Descarte turns the
        // withdrawal into a discard with an optional reason, taking 1 of the 3 and leaving 2.
        compose.onNode(hasContentDescription("Retirar deste lote") and hasClickAction()).performClick()
        type("Quantidade", "1")
        click("Descarte")
        type("Motivo (opcional)", "estragou")
        click("Confirmar")
        waitFor("Estoque: 2 un")

        val moves = runBlocking { container.api.movements(id).results }
        // Movements come newest first: the discard, the use, then the seeded entry, so first() is
        // the discard carrying the reason.
        assertEquals(listOf("descarte", "consumo", "entrada"), moves.map { it.type })
        assertEquals("estragou", moves.first().reason)
    }
}
