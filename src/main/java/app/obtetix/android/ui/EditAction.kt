package app.obtetix.android.ui

import app.obtetix.domain.PlaceView

/** Ação de editar: abre a edição deste ponto. */
internal fun editAction(onEdit: (String) -> Unit, p: PlaceView): () -> Unit =
    { onEdit(p.id) }
