package app.obtetix.android

import android.graphics.Bitmap
import android.hardware.biometrics.BiometricManager
import android.graphics.Canvas
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.obtetix.android.data.AppContainer
import app.obtetix.stubs.android.installAndroidKeyStore
import app.obtetix.stubs.server.ObtetixServer
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import java.io.File

/**
 * Shared setup of the UI tests: the device's keystore (stand-in) and the stand-in server, then the
 * program as Android starts it (ObtetixApp, then MainActivity) through the compose rule.
 */
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class UiTestBase {
    lateinit var server: ObtetixServer
    open val serverPort = 0

    /** Runs first, before anything starts the app; the state a device keeps between runs goes here. */
    open fun restoreDevice() {}

    /** Runs last, after the activity has closed. */
    open fun keepDevice() {}

    @get:Rule(order = 0)
    val device = object : ExternalResource() {
        override fun before() {
            restoreDevice()
            installAndroidKeyStore()
            // As the host: no biometric hardware and no screen lock (Robolectric's default says there are).
            Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
            server = ObtetixServer(File("stubs/server"), serverPort).start()
            // FileProvider keeps each authority's folders for the JVM; each test has its own data folder.
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        }

        override fun after() {
            keepDevice()
            server.stop()
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    val app: ObtetixApp get() = ApplicationProvider.getApplicationContext()
    val container: AppContainer get() = app.container

    /** The one node that shows [text] (or has it as content description) once it is on screen. */
    fun waitFor(text: String, timeout: Long = 60_000): SemanticsNodeInteraction {
        val matcher = hasText(text) or hasContentDescription(text)
        try {
            compose.waitUntil(timeout) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) {
            System.err.println("DEBUG waiting for $text:\n" + compose.onAllNodes(isRoot()).printToString(100))
            screenshot(File("target/debug-${text.take(12)}.png"))
            throw e
        }
        return compose.onNode(matcher)
    }

    fun click(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    fun type(label: String, text: String) = waitFor(label).let { compose.onNode(hasText(label) and hasSetTextAction()).performTextInput(text) }

    /**
     * An account with a family on this device, pointed at the stand-in server, and the session
     * entered, as the login and family screens leave it.
     */
    fun signedIn(email: String = "ana@example.com", family: String = "Casa") = runBlocking {
        container.store.serverUrl = server.baseUrl
        container.account.signup(email, PASSWORD)
        container.account.pendingWords.value = null
        container.account.createFamily(family)
        container.session.enter(true)
    }

    /** The program started anew: the process builds its container again and the activity starts over. */
    fun restart() {
        compose.activityRule.scenario.onActivity { app.onCreate() }
        compose.activityRule.scenario.recreate()
    }

    /** What the screen shows, drawn from the window's views into a PNG. */
    fun screenshot(file: File) = compose.activityRule.scenario.onActivity { a ->
        val view = a.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        const val PASSWORD = "senha-bem-longa-1"
    }
}
