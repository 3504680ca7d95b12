/*
 * Tests the family places screen: a device position is set through Robolectric's location shadow,
 * then a place is added from a pasted coordinate pair, checked for its distance, edited and
 * deleted, and a bad entry is refused. The part and formClosed helpers wait up to 60 s. Each
 * change is also read back from account.places so the stored state matches the screen.
 */
package app.obtetix.android.ui

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import app.obtetix.android.UiTestBase
import app.obtetix.domain.Coordinates
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Family places: a place from a pasted pair with its distance, edited and deleted; bad coordinates refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class PlacesTest : UiTestBase() {

    private fun openPlaces() {
        signedIn()
        click("Família")
        click("Lugares da família")
        waitFor("+ Novo lugar")
    }

    private fun part(text: String) = compose.waitUntil(60_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits until the form (its "Nome *" field) has left the screen. */
    private fun formClosed() = compose.waitUntil(60_000) {
        // The typed name also appears in the form's own field, so waiting for the form to close
        // keeps the later check for that name from passing before the save.
        compose.onAllNodes(hasText("Nome *")).fetchSemanticsNodes().isEmpty()
    }

    @Test fun addPlaceFromPastedPairSeeDistanceEditAndDelete() {
        // The device's position, as the host's location service gives it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -15.80; longitude = -47.88; time = System.currentTimeMillis()
        })
        openPlaces()
        click("+ Novo lugar")
        type("Nome *", "Praça")
        // Both numbers go into the Latitude field as one pasted pair; the form splits it into
        // latitude and longitude.
        type("Latitude", "-15.793889, -47.882778")
        click("Salvar")
        formClosed()
        part("Praça")
        // The expected text comes from the same Coordinates functions, so the test checks that the
        // screen shows this distance, not a fixed figure.
        waitFor(Coordinates.distanceText(Coordinates.distance(-15.80, -47.88, -15.793889, -47.882778)))
        click("Ver no mapa")
        waitFor("Esconder mapa")

        click("Editar")
        // hasSetTextAction picks the editable field, and replacement clears the old name instead
        // of adding to it.
        compose.onNode(hasText("Nome *") and hasSetTextAction()).performTextReplacement("Praça Central")
        click("Salvar")
        formClosed()
        part("Praça Central")
        // One place, renamed: editing updates the place rather than adding a second one.
        assertEquals(listOf("Praça Central"), runBlocking { container.account.places.list() }.map { it.data.name })

        click("Editar")
        // Deleting takes two taps: the form's delete button, then the confirming "Apagar".
        click("Apagar lugar")
        click("Apagar")
        waitFor("Nenhum lugar ainda. Cadastre o ponto de encontro da família.")
        assertEquals(0, runBlocking { container.account.places.list() }.size)
    }

    @Test fun invalidCoordinatesAreRefusedWithTheFormsMessage() {
        openPlaces()
        click("+ Novo lugar")
        type("Nome *", "Praça")
        type("Latitude", "perto da escola")
        click("Salvar")
        waitFor("Informe a latitude e a longitude (ex.: -15.793889, -47.882778).")
        // The refused form saves nothing.
        assertEquals(0, runBlocking { container.account.places.list() }.size)
    }
}
