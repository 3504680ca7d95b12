package app.obtetix.android.ui

import androidx.compose.runtime.DisposableEffectResult
import org.osmdroid.views.MapView
import unnamed.mx0
import unnamed.nx0

/**
 * Chamado quando o mapa sai da composição: percorre os overlays e chama `b()` no mapa.
 */
class OverlayCleanup(private val map: MapView) :
    DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves composition or its keys change. Overlays are
     * walked first and b() runs last.
     */
    override fun dispose() {
        val overlayManager = map.overlayManager as nx0
        overlayManager.s
        for (overlay in mx0(overlayManager)) {
            // cada overlay só é percorrido; nada é feito com ele
        }
        map.b()
    }
}
