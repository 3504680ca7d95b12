package app.obtetix.android.ui

import android.content.Context
import app.obtetix.domain.PlaceView

/** Abre as direções até o local. */
internal fun directionsAction(context: Context, p: PlaceView): () -> Unit =
    {
        openDirections(context, p)
    }
