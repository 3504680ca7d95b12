package app.obtetix.android.ui

import android.location.Location
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Error, location and wanted flag are Compose state, so screens redraw when they change. The
 * request action is a plain field, replaced by rememberMyLocation on each composition.
 */
class MyLocation {
    // The error starts null and the wanted flag starts false.
    var error by mutableStateOf<String?>(null)
    var location by mutableStateOf<Location?>(null)
    var wanted by mutableStateOf(false)
    var request: () -> Unit = {}
}
