/*
 * Tests the nutrition, recipe and preparedness screens on a 320dp-wide screen after signedIn().
 * The stock helper puts products and batches in through the family inventory, then each test
 * reaches its screen through the Preparo tab, acts through dialogs and forms, and checks both the
 * shown figures and the data read back from the account (plan, files, inventory, kits). Stock
 * values are chosen so the derived days and amounts can be traced by hand.
 */
package app.obtetix.android.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.core.content.FileProvider
import app.obtetix.android.UiTestBase
import app.obtetix.domain.BatchData
import app.obtetix.domain.ProductData
import java.io.ByteArrayInputStream
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Nutrition, recipes and preparedness (plan, autonomy, kits, guides), from the program's start. */
@RunWith(RobolectricTestRunner::class)
// w320dp: at w411dp a dialog holding a text field never lets Compose idle under Robolectric (robolectric#8460).
@Config(qualifiers = "w320dp-h1600dp")
class PrepTest : UiTestBase() {

    /** A product with [quantity] in stock, through the family's inventory. */
    private fun stock(data: ProductData, quantity: String): String = runBlocking {
        val inv = container.account.inventory
        // A null id makes saveProduct create a new product; its id then ties the received batch to
        // it.
        val id = inv.saveProduct(null, data).id
        inv.receive(BatchData(product = id, initial_quantity = quantity, purchase_date = "2026-01-10"))
        id
    }

    private fun openPrep(card: String) {
        click("Preparo")
        waitFor(card)
        click(card)
    }

    /** Scrolls the screen's list to the node with [text] (not while a dialog is open). */
    private fun scrollTo(text: String) =
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text, substring = true))

    private fun part(text: String) = compose.waitUntil(60_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Opens the drop-down field [label] and picks [option]. */
    private fun choose(label: String, option: String) {
        // The label can match more than one node; the first is the field, and clicking it opens
        // its menu.
        compose.onAllNodes(hasText(label)).onFirst().performClick()
        waitFor(option)
        // Requiring a click action picks the menu entry rather than any other text equal to the
        // option.
        compose.onNode(hasText(option) and hasClickAction()).performClick()
    }

    @Test fun setThePeopleOfTheHouseholdAndReadTheDaysOfFoodAndWater() {
        signedIn()
        stock(ProductData("Arroz", kind = "alimento", unit = "kg", kcal_per_100 = "360"), "5")
        stock(ProductData("Água mineral", kind = "hidratacao", unit = "l"), "20")
        waitFor("de água em estoque")
        // The water line on the dashboard opens the nutrition page.
        click("de água em estoque")
        waitFor("📖 Tabela nutricional de referência")
        scrollTo("Criança de 1 a 3 anos")
        // Two children of 1 to 3 years: 1000-1200 kcal and 1-1,3 L each a day.
        repeat(2) { compose.onAllNodes(hasContentDescription("Uma pessoa a mais")).onFirst().performClick() }
        scrollTo("Salvar moradores")
        click("Salvar moradores")
        // The days shown depend on the household size, so the test waits until the server holds 2
        // people before reading them.
        compose.waitUntil(60_000) { runBlocking { container.api.nutrition() }.people == 2 }
        scrollTo("dias de comida (ideal)")
        // 5 kg of rice at 360 kcal per 100 g gives 18 000 kcal: at 2 × 1000 kcal that is 9 days
        // minimum, at 2 × 1200 it is 7,5 ideal; 20 L of water at 2 × 1 L gives 10 days, at 2 × 1,3
        // L it gives 7,7 ideal.
        waitFor("dias de comida (ideal) · 9 no mínimo")
        waitFor("7,5")
        waitFor("dias de água (ideal) · 10 no mínimo")
        waitFor("7,7")
    }

    @Test fun openARecipeAndSeeWhichIngredientsTheStockHas() {
        signedIn()
        stock(ProductData("Feijão carioca", kind = "alimento", unit = "kg"), "2")
        openPrep("Receitas")
        waitFor("Arroz com feijão")
        click("Arroz com feijão")
        // The stocked bean product marks Feijão as present and is listed under it; rice was never
        // stocked, so Arroz is marked missing.
        waitFor("✅ Feijão — 2 xícaras")
        part("↳ Feijão carioca · 2 kg")
        waitFor("❌ Arroz — 2 xícaras")
        waitFor("Modo de preparo")
    }

    @Test fun aContactNeedsANameAndADocumentKeepsItsFile() {
        signedIn()
        openPrep("Plano da família")
        waitFor("Nenhum ainda. Inclua pelo menos um contato fora da cidade.")
        click("+ Contato")
        type("Telefone", "61 99999-0000")
        click("Salvar")
        waitFor("Informe o nome do contato.")
        // A contact without a name shows the message and saves nothing.
        assertEquals(0, runBlocking { container.account.plan.contacts() }.size)
        type("Nome", "Tia Rosa")
        click("Salvar")
        waitFor("Ligar")
        part("Tia Rosa")
        assertEquals("61 99999-0000", runBlocking { container.account.plan.contacts() }.single().data.phone)

        scrollTo("+ Documento")
        click("+ Documento")
        type("Documento (RG, CNH, plano de saúde…)", "RG")
        // The file comes from the device's file picker, answered here as the picker would.
        val bytes = "%PDF-1.4\n%%EOF\n".toByteArray()
        // The file sits under cacheDir/photos so that FileProvider can build a content URI for it;
        // getUriForFile throws if the path is outside the provider's configured paths.
        val pdf = File(app.cacheDir, "photos/rg.pdf").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        click("📎 Arquivo")
        compose.activityRule.scenario.onActivity {
            // The picker launch is taken from the activity's record of started-for-result intents,
            // and its result is then delivered back as RESULT_OK with the file's URI.
            val asked = shadowOf(it).nextStartedActivityForResult
            val picked = FileProvider.getUriForFile(it, "${it.packageName}.fileprovider", pdf)
            // The host's read of the picked file (a ParcelFileDescriptor needs java.io opened on JDK 17).
            shadowOf(it.contentResolver).registerInputStream(picked, ByteArrayInputStream(bytes))
            shadowOf(it).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(picked))
        }
        waitFor("📎 rg.pdf")
        click("Salvar")
        waitFor("Ver")
        val doc = runBlocking { container.account.plan.documents() }.single()
        assertEquals("RG", doc.data.name)
        assertEquals("application/pdf", doc.data.file!!.mime)
        // The stored document's file must read back byte for byte as the picked PDF.
        assertArrayEquals(bytes, runBlocking { container.account.files.read(doc.data.file!!) })
    }

    @Test fun markAProductAsAResourceAndReadTheAutonomy() {
        signedIn()
        stock(ProductData("Água mineral", kind = "hidratacao", unit = "l"), "20")
        val gas = stock(ProductData("Botijão P13", unit = "un"), "1")
        openPrep("Autonomia")
        // Before any marking the goal is 30 days with nobody in the household.
        waitFor("Meta: 30 dias · 0 pessoa(s) na casa")
        waitFor("Estoque: 20 L")
        click("Marcar recurso")
        choose("Produto", "Botijão P13")
        choose("Recurso", "🔥 Gás de cozinha")
        type("Quanto vale cada unidade (kg)", "13")
        click("Salvar")
        // 13 kg at the default 0,4 kg a day.
        waitFor("Estoque: 13 kg")
        // One cylinder counted as 13 kg lasts 13 ÷ 0,4 = 32,5 days, above the 30-day goal.
        waitFor("32,5 dias (meta: 30)")
        val product = runBlocking { container.account.inventory.product(gas) }!!
        assertEquals("gas", product.data.resource)
        // The resource and its amount are stored on the product as "gas" and "13".
        assertEquals("13", product.data.resource_amount)
    }

    @Test fun createAKitAddAnItemAndReviewIt() {
        signedIn()
        openPrep("Kits")
        waitFor("Nenhum kit ainda.")
        click("+ Novo kit")
        type("De quem é (opcional)", "Ana")
        click("Criar")
        waitFor("🎒 Mochila de Ana")
        click("+ Item")
        type("Nome", "Lanterna extra")
        // Replacing the text leaves no earlier value in the field mixed with the 2.
        compose.onNode(hasText("Quantidade") and hasSetTextAction()).performTextReplacement("2")
        type("Validade (dd/mm/aaaa)", "31/12/2027")
        click("Adicionar")
        waitFor("2 · validade 31/12/2027")
        click("Conferi tudo hoje")
        // The review date is shown as dd/MM/yyyy and stored in ISO form, which the next checks
        // compare with today.
        part("Conferido em " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))

        val kit = runBlocking { container.account.kits.list() }.single()
        assertEquals(LocalDate.now().toString(), kit.data.last_review)
        val item = kit.data.items.first()
        // The typed date 31/12/2027 is stored in ISO form as 2027-12-31.
        assertEquals(listOf("Lanterna extra", "2", "2027-12-31"), listOf(item.name, item.qty, item.expiry))
    }

    @Test fun searchTheGuidesAndOpenOne() {
        signedIn()
        openPrep("Guias")
        type("Buscar: água, queimadura, apagão…", "queimadura")
        waitFor("Primeiros socorros básicos")
        // The search must also drop guides that don't match, such as the water guide.
        compose.waitUntil(60_000) {
            compose.onAllNodes(hasText("Água: guardar e tornar potável")).fetchSemanticsNodes().isEmpty()
        }
        click("Primeiros socorros básicos")
        waitFor("⛑️ Primeiros socorros básicos")
        waitFor("Queimadura")
        waitFor("• Ponha a área em água corrente fria (não gelada) por cerca de 20 minutos.")
    }
}
