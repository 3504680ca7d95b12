package app.obtetix.android

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import app.obtetix.android.data.AuthState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start: welcome, sign-up with the recovery words, family setup, the shell; lock and unlock. */
@RunWith(RobolectricTestRunner::class)
class StartTest : UiTestBase() {

    @Test fun signUpShowsTheWordsThenFamilySetupThenTheShell() {
        click("Criar conta")
        type("E-mail", "ana@example.com")
        type("Senha", PASSWORD)
        type("Repita a senha", PASSWORD)
        click("Servidor: server.example")
        compose.onNode(hasText("Servidor") and hasSetTextAction()).performTextReplacement(server.baseUrl)
        click("Criar conta")

        waitFor("Suas 24 palavras de recuperação")
        val words = container.account.pendingWords.value!!
        assertEquals(24, words.size)
        waitFor("24. ${words[23]}")
        click("Anotei as 24 palavras em papel")
        click("Continuar")

        type("Nome da família", "Casa")
        click("Criar família")
        waitFor("Sair")
        waitFor("Início")
        assertEquals(AuthState.LoggedIn, container.session.state.value)
        assertEquals("Casa", container.account.familyName())
        assertEquals(server.baseUrl, container.store.serverUrl)
    }

    @Test fun afterARestartTheLockScreenTakesOnlyTheRightPassword() {
        signedIn()
        restart()
        waitFor("Entrar com outra conta")
        assertEquals(AuthState.Locked, container.session.state.value)

        click("Desbloquear")
        waitFor("Digite a senha.")
        type("Senha", "outra-senha-qualquer")
        click("Desbloquear")
        waitFor("senha errada")
        assertEquals(AuthState.Locked, container.session.state.value)

        compose.onNode(hasText("Senha") and hasSetTextAction()).performTextReplacement(PASSWORD)
        click("Desbloquear")
        waitFor("Início")
        assertEquals(AuthState.LoggedIn, container.session.state.value)
    }
}
