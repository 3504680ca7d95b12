package app.obtetix.android

import android.app.QueuedWork
import app.obtetix.android.data.AuthState
import app.obtetix.stubs.android.AndroidKeyStoreProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.util.Base64
import java.util.Properties
import javax.crypto.spec.SecretKeySpec

/**
 * The program, started by hand (not a test: surefire's *Test pattern leaves it out):
 *
 *     mvn -B -o test-compile surefire:test@default-test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * It starts the stand-in server on https://localhost:8443, then ObtetixApp and MainActivity as
 * Android starts them, and writes what the screen shows to target/run-app/start.png. With no
 * account on the device it then goes on as a person would: creates the account ana@example.com
 * (password [PASSWORD]) against that server, writes the 24 words screen (words.png), creates the
 * family "Casa" and writes the shell (shell.png). The device's state (the app's data folder and
 * the keystore's keys) is kept in target/run-app/device, so the next run finds the stored account
 * and start.png shows the lock screen. The stand-in server keeps its state in memory only.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RunApp : UiTestBase() {
    private val folder = File("target/run-app")
    private val kept = File(folder, "device")
    private val keys = File(kept, "keystore")
    override val serverPort = 8443

    /** The app's data folder as Robolectric names it, from the package it gives the app. */
    private val dataDir: File by lazy {
        val config = Properties()
        javaClass.getResourceAsStream("/com/android/tools/test_config.properties")?.use { config.load(it) }
        val pkg = config.getProperty("android_custom_package") ?: "app.obtetix.android"
        RuntimeEnvironment.getTempDirectory().createIfNotExists("$pkg-dataDir").toFile()
    }

    override fun restoreDevice() {
        File(kept, "data").takeIf { it.isDirectory }?.copyRecursively(dataDir, overwrite = true)
        if (keys.exists()) keys.readLines().filter { it.isNotBlank() }.forEach { line ->
            val (alias, key) = line.split(' ')
            AndroidKeyStoreProvider.keys[alias] = SecretKeySpec(Base64.getDecoder().decode(key), "AES")
        }
    }

    override fun keepDevice() {
        check(app.dataDir.canonicalFile == dataDir.canonicalFile) { "app data in ${app.dataDir}, not in $dataDir" }
        QueuedWork.waitToFinish()
        File(kept, "data").deleteRecursively()
        dataDir.copyRecursively(File(kept, "data"))
        keys.writeText(AndroidKeyStoreProvider.keys.entries.joinToString("") { (alias, key) ->
            "$alias ${Base64.getEncoder().encodeToString(key.encoded)}\n"
        })
    }

    @Test fun run() {
        waitFor("Obtetix")
        shot("start.png")
        if (container.session.state.value != AuthState.LoggedOut) return

        container.store.serverUrl = server.baseUrl
        click("Criar conta")
        type("E-mail", "ana@example.com")
        type("Senha", PASSWORD)
        type("Repita a senha", PASSWORD)
        click("Criar conta")
        waitFor("Anotei as 24 palavras em papel")
        shot("words.png")
        click("Anotei as 24 palavras em papel")
        click("Continuar")
        type("Nome da família", "Casa")
        click("Criar família")
        waitFor("Início")
        runCatching { waitFor("Vencidos", 20_000) }
        shot("shell.png")
    }

    private fun shot(name: String) {
        compose.waitForIdle()
        screenshot(File(folder, name))
        println("RunApp: ${container.session.state.value} -> ${File(folder, name)}")
    }
}
