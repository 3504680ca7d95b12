/*
 * Exercises the shopping flow through the Compose UI. Each test signs in and seeds products or
 * batches straight through container. It then drives the screens with the click, type and waitFor
 * helpers of UiTestBase. Finally it reads container.api to confirm that the UI's actions reached
 * the stored batches and suppliers. The first test follows a list from creation through pricing
 * and checkout to the spending page; the second fills in a missing batch cost from the home
 * screen's notice.
 */
package app.obtetix.android.ui

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.obtetix.android.UiTestBase
import app.obtetix.android.data.BatchCreate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Shopping: a list with the stock's suggestions bought at a new store; spending; the cost of a lot without one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h1600dp")
class ShoppingTest : UiTestBase() {

    /**
     * All values go as strings. With the default minimum of 0, a product with no stock is not
     * below its minimum, so Café must be added by hand later, while Leite, given a minimum of 2,
     * shows up as a suggestion.
     */
    private fun product(name: String, min: String = "0"): String = runBlocking {
        container.createProduct(mapOf("name" to name, "kind" to "alimento", "unit" to "un", "min_stock" to min)).id
    }

    /**
     * Waits up to 60 seconds for any node whose text contains the fragment, for counters and
     * prices that sit inside longer labels; it returns nothing, so unlike waitFor it cannot be
     * chained to an action.
     */
    private fun part(text: String) = compose.waitUntil(60_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun listWithSuggestionsBoughtAtANewStoreEntersTheStockAndTheSpending() {
        signedIn()
        val leite = product("Leite", min = "2")
        product("Café")
        waitFor("Compras")
        click("Compras")
        waitFor("+ Nova lista")
        click("+ Nova lista")
        // A list without a name is refused.
        waitFor("Criar")
        // Requiring a click action picks the button rather than another node with the same text.
        compose.onNode(hasText("Criar") and hasClickAction()).assertIsNotEnabled()
        type("Nome", "Semana")
        click("Criar")

        waitFor("Leite") // the suggestion (stock below the minimum)
        click("+ Adicionar")
        type("Item (ex.: arroz, detergente)", "Café")
        waitFor("Café (un)")
        click("Café (un)")
        // 0/2 counts the suggested Leite plus the added Café, neither of them in the cart yet.
        part("0/2 no carrinho")
        click("Fechar")
        waitFor("Café")

        // A price that is no number is refused; the change that then succeeds clears the message.
        click("Leite")
        // The click just before opened the row's price field; the word typed here is committed by
        // clicking the row again, which brings up the invalid-number message.
        type("R$ por un", "dezoito")
        click("Leite")
        part("Número inválido")
        click("Leite")
        // performTextReplacement swaps out the rejected word instead of appending to it; the comma
        // is the decimal separator, and the row then shows R$ 4,50.
        waitFor("R$ por un").performTextReplacement("4,50")
        click("Leite")
        part("R$ 4,50")
        // Waits until the error text is gone, not merely until the new price appears.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Número inválido", substring = true)).fetchSemanticsNodes().isEmpty() }
        // The check box on the row of "Leite".
        val row = compose.onNode(hasText("Leite", substring = true) and hasClickAction()).fetchSemanticsNode().boundsInRoot.center.y
        // Check boxes carry no text, so the one whose vertical bounds contain the centre of the
        // clickable Leite row is picked by position; if none matched, indexOfFirst gives -1 and
        // the indexing that follows fails.
        compose.onAllNodes(isToggleable()).fetchSemanticsNodes().indexOfFirst { row in it.boundsInRoot.top..it.boundsInRoot.bottom }
            .let { compose.onAllNodes(isToggleable())[it].performClick() }
        // 1/2: one of the two items is now in the cart.
        part("1/2 no carrinho")

        click("Concluir compra")
        // A name typed in the new-store field, rather than a chosen store, makes checkout record a
        // new supplier.
        type("ou nova loja", "Mercado Novo")
        click("Concluir")
        part("✓ concluída")

        // single() asserts exactly one batch for Leite. The server returns the cost with a dot,
        // 4.50, where the UI took a comma.
        val batch = runBlocking { container.api.batches(leite).results.single() }
        assertEquals("4.50", batch.unitCost)
        assertEquals("Mercado Novo", runBlocking { container.api.suppliers().results.single { it.id == batch.supplier }.name })

        click("Início")
        waitFor("gastos este mês")
        // The spending card is opened through its clickable node; the page then groups spending by
        // store and counts one purchase there.
        compose.onNode(hasText("gastos este mês") and hasClickAction()).performClick()
        waitFor("Por loja")
        waitFor("Mercado Novo")
        part("1 compra(s)")
    }

    @Test fun setTheCostOfALotWithoutOne() {
        signedIn()
        val id = product("Feijão")
        // A batch of 3 is created with no unit cost, so the home screen counts one batch without a
        // cost.
        runBlocking { container.api.createBatch(BatchCreate(id, "3", purchaseDate = LocalDate.now().toString())) }
        waitFor("Início")
        part("1 lote(s) sem custo")
        compose.onNode(hasText("1 lote(s) sem custo", substring = true) and hasClickAction()).performClick()
        waitFor("Feijão")
        type("Custo por un (R$)", "12,50")
        click("Salvar")
        waitFor("✓ R$ 12,50 por un")
        // After saving, the notice counts zero, and the stored unitCost reads 12.50 with a dot.
        part("0 lote(s) sem custo.")
        assertEquals("12.50", runBlocking { container.api.batches(id).results.single().unitCost })
    }
}
