/*
 * Drives the signed-in app through Compose on a 320dp-wide Robolectric screen, finding nodes by
 * their visible Portuguese text, and checks each outcome both on screen and through the
 * container's api or account. Each test starts from signedIn(); the account tests reach their
 * screen through openAccount. Two tests act as a second device by signing the container out and
 * signing up or logging in again in the same process. The texts helper waits up to 60 s for
 * matching nodes and returns their full texts, which the tests then click or parse.
 */
package app.obtetix.android.ui

import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.Lifecycle
import app.obtetix.android.BuildConfig
import app.obtetix.android.UiTestBase
import app.obtetix.android.data.BatchCreate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Anvisa alerts, the family (invite, a read-only member), the account's password and words, the update check. */
@RunWith(RobolectricTestRunner::class)
// 320dp wide: a Compose dialog with a text field never idles under Robolectric when wider (robolectric#8460).
@Config(qualifiers = "w320dp-h1600dp")
class FamilyAccountTest : UiTestBase() {

    /** The texts on screen that contain [part], once there is at least one. */
    private fun texts(part: String): List<String> {
        // Without this wait the fetch below could return an empty list before the screen has
        // loaded; if nothing appears within 60 s, waitUntil throws.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(part, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // A node can hold several texts and a node without a Text property adds none, so the list
        // can be longer than the number of matched nodes and holds whole texts, not just [part].
        return compose.onAllNodes(hasText(part, substring = true)).fetchSemanticsNodes()
            .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
    }

    private fun openAccount() {
        signedIn()
        click("Família")
        click("Minha conta")
        // Typing starts only once this button is present, that is, once the account screen has
        // loaded.
        waitFor("Salvar nome")
    }

    @Test fun anAlertOfTheFeedThatMatchesAProductIsListedMarkedAndShownOnTheProduct() {
        signedIn()
        val id = runBlocking {
            val id = container.createProduct(mapOf("name" to "Dipirona sódica", "kind" to "medicamento", "unit" to "cp")).id
            // The lot number D26-044 is the one the feed's alert cites, so the refresh below can
            // link the alert to this product.
            container.api.createBatch(BatchCreate(id, "20", purchaseDate = "2026-12-01", lotNumber = "D26-044"))
            container.account.refreshAnvisa(force = true)
            id
        }
        texts("Anvisa")
        // The word appears in more than one node; only the clickable one opens the alerts.
        compose.onNode(hasText("Anvisa", substring = true) and hasClickAction()).performClick()
        waitFor("No estoque: Dipirona sódica")
        waitFor("lote D26-044 citado")
        click("É o meu")
        // After "É o meu" the alert moves under the reviewed heading with a count of 1; its exact
        // full text is fetched so that click targets that single node.
        click(texts("Já conferidos (1)").single())
        waitFor("Não use. Separe o produto e registre o descarte no lote.")
        // The on-screen choice is stored on the server as status "afetado" for this product's
        // match.
        assertEquals("afetado", runBlocking { container.api.anvisa(product = id) }.matches.single().status)

        click("No estoque: Dipirona sódica")
        waitFor("⛔ Afetado por medida da Anvisa: não use; registre o descarte.")
    }

    @Test fun aReadOnlyInviteJoinedOnASecondDeviceGivesAMemberWhoCannotEdit() {
        signedIn()
        click("Família")
        // The admin's way into the admin area, at the foot of the family screen, below the members once loaded.
        waitFor("ana@example.com (você)")
        // The admin entry sits below the member list, so it is scrolled into view before the
        // click.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Administração"))
        click("Administração")
        waitFor("Tentativas de login")
        click("Família")
        waitFor("ana@example.com (você)")
        click("Somente leitura")
        click("Gerar convite")
        // single() fails if more than one text contains the invite path, so exactly one link must
        // be on screen.
        val link = texts("/convite#").single()
        click("Enviar…")
        // The share goes through a chooser; the shared intent sits in its EXTRA_INTENT, and its
        // text must end with the link shown on screen.
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))

        // The second device: this one's account leaves, another one signs up and joins by the link.
        runBlocking {
            container.signOut()
            container.account.signup("bia@example.com", PASSWORD)
            // With no pending words and no family in the session, the app goes straight to the
            // screen where an invite message can be pasted, which the next step types into.
            container.account.pendingWords.value = null
            container.session.enter(false)
        }
        type("Mensagem de convite", link)
        click("Entrar na família")
        waitFor("Início")
        click("Família")
        waitFor("bia@example.com (você)")
        assertTrue(texts("Somente leitura").size >= 2)
        // For a read-only member the invite and admin entries are absent from the screen, and the
        // server also refuses: canEdit is false and creating a product throws.
        assertTrue(compose.onAllNodes(hasText("Convidar alguém")).fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodes(hasText("Administração")).fetchSemanticsNodes().isEmpty())
        assertFalse(runBlocking { container.api.me() }.canEdit)
        assertThrows(Exception::class.java) { runBlocking { container.createProduct(mapOf("name" to "Arroz")) } }
    }

    @Test fun aNewPasswordLogsInAndTheOldOneIsRefused() {
        openAccount()
        // The new password is 23 characters, above the 10-character minimum the field's label
        // states.
        type("Senha nova (mínimo 10 caracteres)", NEW_PASSWORD)
        type("Repita a senha nova", NEW_PASSWORD)
        click("Trocar senha")
        // The current password is asked for only after "Trocar senha", in a confirming dialog.
        type("Senha atual", PASSWORD)
        click("Confirmar")
        waitFor("Senha trocada.")
        runBlocking {
            container.signOut()
            assertThrows(Exception::class.java) { runBlocking { container.account.login("ana@example.com", PASSWORD) } }
            container.account.login("ana@example.com", NEW_PASSWORD)
        }
        // The family name read after logging in with the new password shows the family's data is
        // still readable.
        assertEquals("Casa", container.account.familyName())
    }

    @Test fun newRecoveryWordsRecoverTheAccount() {
        openAccount()
        click("Gerar novas palavras de recuperação")
        type("Senha atual", PASSWORD)
        click("Confirmar")
        waitFor("Suas 24 palavras de recuperação")
        // Only texts shaped like "N. word" are kept, sorted by their number as an integer, so word
        // 10 follows word 9 rather than word 1.
        val words = texts(". ").mapNotNull { Regex("^(\\d+)\\. (\\S+)$").find(it) }
            .sortedBy { it.groupValues[1].toInt() }.map { it.groupValues[2] }
        assertEquals(24, words.size)
        click("Anotei as 24 palavras em papel")
        click("Continuar")
        waitFor("Salvar nome")
        runBlocking {
            container.signOut()
            // The words are joined by single spaces and a new password is set in the same call.
            container.account.recover("ana@example.com", words.joinToString(" "), NEW_PASSWORD)
        }
        assertEquals("Casa", container.account.familyName())
    }

    @Test fun theUpdateCheckReadsTheNewerVersionOfTheServer() {
        signedIn()
        click("Família")
        click("Sobre e créditos")
        click("Versão ${BuildConfig.VERSION_NAME}")
        waitFor("Atualizar o Obtetix")
        texts("2026.12.15-stub")
        // Allowing installs from this app goes through the system setting, so the next started
        // activity is that settings screen.
        click("Permitir")
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)

        // Back from the device's setting, allowed: the verified file goes to the installer (stand-in).
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Stepping back through STARTED to RESUMED replays the return from the setting; with
        // installs now allowed, the app hands the package to the installer.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type)
        waitFor("Atualização")
    }

    private companion object {
        const val NEW_PASSWORD = "outra-senha-bem-longa-2"
    }
}
