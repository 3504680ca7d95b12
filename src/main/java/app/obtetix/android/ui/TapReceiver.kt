package app.obtetix.android.ui

import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.GeoPoint

/** Repassa o toque simples no mapa como par latitude/longitude. */
class TapReceiver(private val onTap: (Pair<Double, Double>) -> Unit) : MapEventsReceiver {
    /**
     * Returning false leaves long presses unconsumed, so other map receivers can still handle
     * them.
     */
    override fun longPressHelper(p: GeoPoint): Boolean = false

    override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
        onTap(Pair(p.latitude, p.longitude))
        // True marks the tap as consumed.
        return true
    }
}
